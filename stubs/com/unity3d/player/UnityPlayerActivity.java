// Stand-in for the Unity engine's player activity, which is not available here: a plain activity
// that adds nothing.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unlike Unity's activity, which creates its player view and forwards input to it, this stub keeps
 * the plain Activity behaviour.
 */
public class UnityPlayerActivity extends Activity
{
}

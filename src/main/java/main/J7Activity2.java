/*
 * Unity player activity whose onCreate only defers to the base class.
 */
package main;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class J7Activity2 extends UnityPlayerActivity
{
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
    }

}

// Stand-in for the game-center SDK's entry, which is not available here: init and destroy each
// write a log line.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.util.Log;

public class Matrix
{
    public static void init(Activity activity) {
        Log.d("Matrix", "init " + activity.getClass().getName());
    }

    public static void destroy(Activity activity) {
        Log.d("Matrix", "destroy " + activity.getClass().getName());
    }
}

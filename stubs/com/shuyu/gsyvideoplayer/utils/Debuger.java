// Stand-in for GSYVideoPlayer's Debuger (library not served): the player's log switch. The
// stand-in player logs its state changes through it until the app calls disable().
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static boolean enabled = true;

    /** Turns the player's logging off. */
    public static void disable() {
        enabled = false;
    }

    /** Logs one player message while logging is on. */
    public static void printfLog(String message) {
        if (enabled) {
            Log.d("GSYVideoPlayer", message);
        }
    }
}

// Stand-in for the Baidu game SDK's activity analytics (not rebuilt here): keeps the last lifecycle
// call it got.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics {

    public static String lastCall;

    public ActivityAnalytics(Activity activity) {
    }

    public void onResume() {
        lastCall = "onResume";
    }

    public void onPause() {
        lastCall = "onPause";
    }
}

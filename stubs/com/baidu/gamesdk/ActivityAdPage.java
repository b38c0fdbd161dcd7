// Stand-in for the Baidu game SDK's ad page (ads are not rebuilt here): shows nothing and keeps the
// last lifecycle call it got.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {

    public interface Listener {
        void onClose();
    }

    public static String lastCall;

    public ActivityAdPage(Activity activity, Listener listener) {
    }

    public void onResume() {
        lastCall = "onResume";
    }

    public void onPause() {
        lastCall = "onPause";
    }

    public void onStop() {
        lastCall = "onStop";
    }

    public void onDestroy() {
        lastCall = "onDestroy";
    }
}

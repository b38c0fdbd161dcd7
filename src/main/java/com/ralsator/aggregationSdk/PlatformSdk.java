package com.ralsator.aggregationSdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.ralsator.GamePlatformInfo;
import com.ralsator.aggregationSdk.beans.PlatformInfo;

import prj.chameleon.baidu.BaiduChannelAPI;
import prj.chameleon.channelapi.SingleSDKChannelAPI;

/**
 * The aggregation SDK: drives this build's one channel through the game activity's lifecycle.
 * The game reaches the same channel through getChannel for login, logout, charge and buy.
 */
public class PlatformSdk {

    private static final String TAG = "PlatformSdk";
    /** The exit code with which the channel leaves the exit flow to the game. */
    private static final int EXIT_BY_GAME = 26;
    /**
     * One instance per process, so the channel and its login state outlive any one activity;
     * synchronized so racing first calls share it.
     */
    private static PlatformSdk instance;

    private final SingleSDKChannelAPI.SingleSDK channel = new BaiduChannelAPI();
    private Activity activity;

    public static synchronized PlatformSdk getInstance() {
        if (instance == null) {
            instance = new PlatformSdk();
        }
        return instance;
    }

    public SingleSDKChannelAPI.SingleSDK getChannel() {
        return channel;
    }

    public void onActivityCreate(Activity activity, PlatformInfo info) {
        // Kept for onActivityResult and onKeyDown, which get no activity; null until this runs.
        this.activity = activity;
        channel.config = info;
        channel.mChannel = GamePlatformInfo.enPlatformName;
        // The result is only logged, with this tag and wording that the launch tests match.
        channel.init(activity, false, (code, data) -> Log.i(TAG, "init finished: " + code));
    }

    public void onStart(Activity activity) {
        channel.onStart(activity);
    }

    public void onResume(Activity activity) {
        channel.onResume(activity, null);
    }

    public void onPause(Activity activity) {
        channel.onPause(activity);
    }

    public void onStop(Activity activity) {
        channel.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        channel.onDestroy(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        channel.onActivityResult(activity, requestCode, resultCode, data);
    }

    /** Offers the back key to the channel's exit: true when the channel handles the exit itself. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a code given before exit returns counts: a later or absent callback leaves 0, so
        // true is returned.
        int[] exitCode = {0};
        channel.exit(activity, (code, data) -> exitCode[0] = code);
        return exitCode[0] != EXIT_BY_GAME;
    }
}

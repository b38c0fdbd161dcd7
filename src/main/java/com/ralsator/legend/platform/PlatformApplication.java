/*
 * Fills the channel settings from GamePlatformInfo's constants and stores them in
 * PlatformActivity's static platformInfo when the process starts, before Android creates any
 * activity.
 */
package com.ralsator.legend.platform;

import android.app.Application;

import com.ralsator.GamePlatformInfo;
import com.ralsator.aggregationSdk.beans.PlatformInfo;

/** The program's start: hands this build's platform settings to PlatformActivity. */
public class PlatformApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PlatformInfo info = new PlatformInfo();
        info.appID = GamePlatformInfo.enAppID;
        info.appKey = GamePlatformInfo.enAppKey;
        info.landscape = GamePlatformInfo.enLandscape;
        PlatformActivity.platformInfo = info;
    }
}

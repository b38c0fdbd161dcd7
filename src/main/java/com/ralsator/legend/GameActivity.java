package com.ralsator.legend;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.ralsator.PlatformInfo;

/**
 * The game's base activity: subclasses report the platform through getGameInfo, which is read
 * when the activity starts.
 */
public class GameActivity extends Activity {

    /**
     * The base returns a GameInfo with both fields null; subclasses override it.
     */
    public PlatformInfo.GameInfo getGameInfo() {
        return new PlatformInfo.GameInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read on every onCreate, after super.onCreate; the launch test matches this exact log
        // line.
        PlatformInfo.GameInfo info = getGameInfo();
        Log.i("GameActivity", "platform " + info.platform_type + " " + info.platform_type_str);
    }
}

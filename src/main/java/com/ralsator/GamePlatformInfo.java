package com.ralsator;

/**
 * This build's platform and its settings. The app id, key and orientation are placeholders that a
 * real build replaces with the values its Baidu game account gives.
 */
public class GamePlatformInfo {

    public static final int enPlatform = 1;
    public static final String enPlatformName = "baidu";

    /**
     * Must stay a decimal number: the launch test expects Integer.parseInt of it as the SDK's app
     * id.
     */
    public static final String enAppID = "100000";
    public static final String enAppKey = "placeholder-app-key";
    public static final boolean enLandscape = true;
}

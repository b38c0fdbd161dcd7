package com.ralsator.aggregationSdk.beans;

/** The channel's settings: its app id and key, and whether the game runs in landscape. */
public class PlatformInfo {
    /**
     * A string here, though the tests expect the SDK setting to hold it as a number.
     */
    public String appID;
    public String appKey;
    public boolean landscape;
}

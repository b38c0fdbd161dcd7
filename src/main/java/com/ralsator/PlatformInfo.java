package com.ralsator;

public class PlatformInfo {

    /** What the game knows of the platform it runs on. */
    public static class GameInfo {
        /**
         * Boxed, so it is null unless a subclass sets it.
         */
        public Integer platform_type;
        public String platform_type_str;
    }
}

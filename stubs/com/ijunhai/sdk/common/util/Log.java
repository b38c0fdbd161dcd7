// Stand-in for the aggregation SDK's log helper, which is not served by any registry: writes to
// Android's log.
package com.ijunhai.sdk.common.util;

public class Log {

    private static final String TAG = "ChannelSdk";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }
}

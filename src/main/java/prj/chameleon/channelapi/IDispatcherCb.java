package prj.chameleon.channelapi;

import org.json.JSONObject;

/** Receives the result code of a channel call, with its data where there is any. */
public interface IDispatcherCb {
    /**
     * The tests read retCode 0 as success and record data as given.
     */
    void onFinished(int retCode, JSONObject data);
}

/*
 * Packs a channel's login result into the JSON object handed to the game.
 */
package prj.chameleon.channelapi;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMaker {

    /** The login result handed to the game. */
    public static JSONObject makeLoginResponse(String uid, String name, String session, String channel,
                                               boolean isNewUser, String others) {
        try {
            // With Android's JSONObject, a null value removes the key, so a null uid leaves the
            // object with no uid key.
            return new JSONObject().put("uid", uid).put("name", name).put("session", session)
                    .put("channel", channel).put("isNewUser", isNewUser).put("others", others);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

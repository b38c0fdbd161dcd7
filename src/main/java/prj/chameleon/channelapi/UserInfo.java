package prj.chameleon.channelapi;

/** The account signed in on the channel. */
public class UserInfo {
    /**
     * All three fields start null; nothing in the class checks them.
     */
    public String uid;
    public String sessionID;
    public String name;
}

package prj.chameleon.channelapi;

/** Told when the channel logs the player's account out. */
public interface IAccountActionListener {
    /**
     * The tests expect this also when a login or account switch fails.
     */
    void onAccountLogout();
}

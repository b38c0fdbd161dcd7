/*
 * Declares what each channel SDK supplies to the aggregation layer: settings fields filled before
 * init, abstract account, payment and exit calls, and no-op defaults for login and the lifecycle.
 */
package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;

import com.ralsator.aggregationSdk.beans.PlatformInfo;

public class SingleSDKChannelAPI {

    /** One channel's SDK behind the channel API. The lifecycle hooks do nothing of their own. */
    public abstract static class SingleSDK {

        /**
         * PlatformSdk.onActivityCreate sets config and mChannel before it calls init, so init can
         * read both.
         */
        public PlatformInfo config;
        public String mChannel;
        public UserInfo userInfo;
        public IAccountActionListener accountActionListener;

        public abstract void init(Activity activity, boolean isDebug, IDispatcherCb cb);

        public void login(Activity activity, IDispatcherCb cb, IAccountActionListener accountActionListener) {
            // Login here only keeps the listener, so a channel's later logout events can reach it
            // after this call returns.
            this.accountActionListener = accountActionListener;
        }

        public abstract void logout(Activity activity, IDispatcherCb cb);

        public abstract void charge(Activity activity, String orderId, String roleId, String roleName,
                                    String serverId, String productName, String payInfo, int rate,
                                    int realPayMoney, boolean allowUserChange, String notifyUrl,
                                    IDispatcherCb cb);

        public abstract void buy(Activity activity, String orderId, String roleId, String roleName,
                                 String serverId, String productName, String productID, String payInfo,
                                 int productCount, int realPayMoney, String notifyUrl, IDispatcherCb cb);

        /**
         * PlatformSdk.onKeyDown reads the code after exit returns, so a cb made later leaves the
         * code at 0 and the back key counts as handled by the channel.
         */
        public abstract void exit(Activity activity, IDispatcherCb cb);

        public void onStart(Activity activity) {
        }

        /**
         * PlatformSdk passes null for cb.
         */
        public void onResume(Activity activity, IDispatcherCb cb) {
        }

        public void onPause(Activity activity) {
        }

        public void onStop(Activity activity) {
        }

        public void onDestroy(Activity activity) {
        }

        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        }
    }
}

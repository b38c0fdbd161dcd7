/*
 * Launches PlatformActivity from the manifest's launch intent under Robolectric, then calls
 * PlatformSdk's shared channel as game script would and checks the result codes, the JSON each
 * callback gets and what the Baidu SDK stub recorded. The cb lambda appends each code and data in
 * callback order, so list indexes follow the order of callbacks, and accountListener counts
 * logouts. The stub and the channel keep static state across tests, so resetSdk restores the login
 * and pay results and the switch flag before each one.
 */
package com.ralsator.legend.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.platformsdk.PayOrderInfo;
import com.ralsator.GamePlatformInfo;
import com.ralsator.aggregationSdk.PlatformSdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import prj.chameleon.baidu.BaiduChannelAPI;
import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;

/** Each SDK flow through PlatformActivity as the manifest launches it; the test plays the game's script layer. */
@RunWith(RobolectricTestRunner.class)
public class PlatformActivityTest {

    private final List<Integer> codes = new ArrayList<>();
    private final List<JSONObject> results = new ArrayList<>();
    private final IDispatcherCb cb = (code, data) -> {
        codes.add(code);
        results.add(data);
    };
    private int logouts;
    private final IAccountActionListener accountListener = () -> logouts++;

    @Before
    public void resetSdk() {
        // The channel belongs to the PlatformSdk singleton, so an isSwitch set by one test would
        // otherwise carry into the next.
        BDGameSDK.setLoginResult(-20, null, null);
        BDGameSDK.setPayResult(-30);
        ((BaiduChannelAPI) PlatformSdk.getInstance().getChannel()).isSwitch = false;
    }

    private ActivityController<PlatformActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails unless the manifest's launcher is PlatformActivity; setup then runs create, start,
        // postCreate, resume and visible, so each test begins with the activity resumed.
        assertEquals(PlatformActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PlatformActivity.class, intent).setup();
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void launchReportsPlatformAndInitialisesSdk() {
        launch();
        assertTrue(logged("GameActivity", "platform " + GamePlatformInfo.enPlatform + " baidu"));
        BDGameSDKSetting setting = BDGameSDK.getSetting();
        // The app id string is parsed to an int, the type the setting stores.
        assertEquals(Integer.parseInt(GamePlatformInfo.enAppID), setting.getAppID());
        assertEquals(GamePlatformInfo.enAppKey, setting.getAppKey());
        assertEquals(BDGameSDKSetting.Orientation.LANDSCAPE, setting.getOrientation());
        // The stub answers 0 for a positive id and a non-empty key, and PlatformSdk logs that 0.
        assertTrue(logged("PlatformSdk", "init finished: 0"));
    }

    @Test
    public void emptyAppKeyFailsInitWithToast() {
        // PlatformApplication.onCreate has already stored platformInfo when the test runs, so
        // emptying its key here reaches the launch; the stub answers -10 and PlatformSdk logs 8.
        PlatformActivity.platformInfo.appKey = "";
        launch();
        assertEquals("SDK初始化失败", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("PlatformSdk", "init finished: 8"));
    }

    @Test
    public void lifecycleReachesAnalyticsAndAdPage() {
        ActivityController<PlatformActivity> controller = launch();
        // Setup already resumed the activity; ActivityAnalytics has no stop or destroy hooks, so
        // only the ad page is checked after pause.
        assertEquals("onResume", ActivityAnalytics.lastCall);
        assertEquals("onResume", ActivityAdPage.lastCall);
        controller.pause();
        assertEquals("onPause", ActivityAnalytics.lastCall);
        assertEquals("onPause", ActivityAdPage.lastCall);
        controller.stop();
        assertEquals("onStop", ActivityAdPage.lastCall);
        // The SDK is destroyed at the activity's destroy, not at its stop.
        assertFalse(BDGameSDK.isDestroyed());
        controller.destroy();
        assertEquals("onDestroy", ActivityAdPage.lastCall);
        assertTrue(BDGameSDK.isDestroyed());
    }

    @Test
    public void backKeyLeavesExitToTheActivity() {
        PlatformActivity activity = launch().get();
        // Android's default back handling acts on the key up that follows a tracked key down, so
        // both events are sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginSucceedsCancelsAndFails() throws Exception {
        PlatformActivity activity = launch().get();
        BDGameSDK.setLoginResult(0, "uid-1", "token-1");
        PlatformSdk.getInstance().getChannel().login(activity, cb, accountListener);
        // Login result 0 gives code 0, with the stub's uid and token as uid and session and
        // mChannel as channel; no logout is reported.
        assertEquals(0, (int) codes.get(0));
        assertEquals("uid-1", results.get(0).getString("uid"));
        assertEquals("token-1", results.get(0).getString("session"));
        assertEquals("baidu", results.get(0).getString("channel"));
        assertEquals(0, logouts);

        BDGameSDK.setLoginResult(-20, null, null);
        PlatformSdk.getInstance().getChannel().login(activity, cb, accountListener);
        BDGameSDK.setLoginResult(-21, null, null);
        PlatformSdk.getInstance().getChannel().login(activity, cb, accountListener);
        // -20 maps to 1 and -21 to 4, and each failure also calls the account listener, so logouts
        // is 2.
        assertEquals(List.of(0, 1, 4), codes);
        assertEquals(2, logouts);
    }

    @Test
    public void accountSwitchLogsOutThenReportsTheNewAccount() throws Exception {
        PlatformActivity activity = launch().get();
        // With resetSdk's default of -20 this login is cancelled, giving code 1 and the first
        // logout.
        PlatformSdk.getInstance().getChannel().login(activity, cb, accountListener);
        BDGameSDK.switchAccount();
        BDGameSDK.setLoginResult(-21, null, null);
        BDGameSDK.switchAccount();
        BDGameSDK.setLoginResult(0, "uid-2", "token-2");
        BDGameSDK.switchAccount();
        // Each switch logs out before reporting: -20 gives 1, -21 gives 4 and 0 gives 0 with the
        // new account, so there are four logouts and the new uid and token sit at index 3.
        assertEquals(List.of(1, 1, 4, 0), codes);
        assertEquals(4, logouts);
        assertEquals("uid-2", results.get(3).getString("uid"));
        assertEquals("token-2", results.get(3).getString("session"));

        // The game's login after the switch was answered by the switch; a later one opens the SDK's.
        PlatformSdk.getInstance().getChannel().login(activity, cb, accountListener);
        PlatformSdk.getInstance().getChannel().logout(activity, cb);
        PlatformSdk.getInstance().getChannel().login(activity, cb, accountListener);
        // The login after the switch and the logout each give 0, and the last login reaches the
        // SDK, which still answers the 0 set for the switch.
        assertEquals(List.of(1, 1, 4, 0, 0, 0), codes);
    }

    @Test
    public void sessionExpiryLogsOutAndLogsInAgain() throws Exception {
        PlatformActivity activity = launch().get();
        BDGameSDK.setLoginResult(0, "uid-1", "token-1");
        PlatformSdk.getInstance().getChannel().login(activity, cb, accountListener);
        BDGameSDK.setLoginResult(0, "uid-1", "token-2");
        // The stub clears its signed-in account and fires the session listener; the channel
        // reports one logout and logs in again, so the second result carries token-2.
        BDGameSDK.expireSession();
        assertEquals(List.of(0, 0), codes);
        assertEquals(1, logouts);
        assertEquals("token-2", results.get(1).getString("session"));
    }

    @Test
    public void logoutSucceedsAndForgetsTheAccount() {
        PlatformActivity activity = launch().get();
        BDGameSDK.setLoginResult(0, "uid-1", "token-1");
        PlatformSdk.getInstance().getChannel().login(activity, cb, accountListener);
        PlatformSdk.getInstance().getChannel().logout(activity, cb);
        assertEquals(List.of(0, 0), codes);
        // Only the stub's logout clears the uid, so null here shows the channel called it.
        assertNull(BDGameSDK.getLoginUid());
    }

    @Test
    public void chargeSendsTheOrderAndMapsEachResult() {
        PlatformActivity activity = launch().get();
        // The first pass keeps resetSdk's -30; in order, -30 gives 12, 0 gives 0, -31 gives 11,
        // -32 gives 0 and 7 gives 11.
        for (int sdkCode : new int[] {-30, 0, -31, -32, 7}) {
            if (sdkCode != -30) {
                BDGameSDK.setPayResult(sdkCode);
            }
            PlatformSdk.getInstance().getChannel().charge(activity, "order-1", "role", "hero", "s1", "gems",
                    "info", 10, 600, false, "https://notify.invalid", cb);
        }
        assertEquals(List.of(12, 0, 11, 0, 11), codes);
        PayOrderInfo order = BDGameSDK.getLastOrder();
        // The order id goes in as both the serial and the extra info, the rate as the ratio, and
        // realPayMoney, 600, as the total in cents unchanged.
        assertEquals("order-1", order.getCooperatorOrderSerial());
        assertEquals("order-1", order.getExtInfo());
        assertEquals("gems", order.getProductName());
        assertEquals(10, order.getRatio());
        assertEquals(600, order.getTotalPriceCent());
    }

    @Test
    public void buySendsTheOrderWithoutRatio() {
        PlatformActivity activity = launch().get();
        BDGameSDK.setPayResult(0);
        PlatformSdk.getInstance().getChannel().buy(activity, "order-2", "role", "hero", "s1", "sword", "p1",
                "info", 1, 300, "https://notify.invalid", cb);
        assertEquals(List.of(0), codes);
        PayOrderInfo order = BDGameSDK.getLastOrder();
        assertEquals("order-2", order.getCooperatorOrderSerial());
        assertEquals("sword", order.getProductName());
        // A buy takes no rate, and its order's ratio reads 0.
        assertEquals(0, order.getRatio());
        assertEquals(300, order.getTotalPriceCent());
    }
}

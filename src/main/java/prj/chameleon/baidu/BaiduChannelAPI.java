/*
 * Adapts the Baidu game SDK to the channel API that the game calls. init configures and starts the
 * SDK, registers listeners for the floating-window account switch and for an invalid session, and
 * creates the analytics and ad-page helpers whose lifecycle calls are forwarded later. login
 * stores its dispatcher callback and a response handler in fields, so both listeners can report
 * through the latest login: the switch listener through loginCallback, and the session listener by
 * reopening login with loginResponse. Payments go through MyPayResponse, which turns Baidu result
 * codes into dispatcher codes: 0 success, 11 failure, 12 cancel.
 */
package prj.chameleon.baidu;

import android.app.Activity;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.ijunhai.sdk.common.util.Log;

import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.JsonMaker;
import prj.chameleon.channelapi.SingleSDKChannelAPI;
import prj.chameleon.channelapi.UserInfo;

public class BaiduChannelAPI extends SingleSDKChannelAPI.SingleSDK {

    /**
     * Stays null until the first login, and while null the account-switch listener reports
     * nothing.
     */
    private IDispatcherCb loginCallback;
    /**
     * Kept so the session-invalid listener can reopen the Baidu login with the handler from the
     * latest login call.
     */
    private IResponse<Void> loginResponse;

    private ActivityAnalytics mActivityAnalytics;
    private ActivityAdPage mActivityAdPage;
    /**
     * Set to true by the account-switch listener and reset to false at the end of every login
     * call.
     */
    public boolean isSwitch;



    @Override
    public void init(final Activity activity ,  boolean isDebug, final IDispatcherCb cb) {

        Log.d("baidu init");

        BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
        // appID为必须参数
        int appID = Integer.parseInt(config.appID);
        mBDGameSDKSetting.setAppID(appID);
        // appKey为必须参数。
        mBDGameSDKSetting.setAppKey(config.appKey);
        // Domain设置为BDGameSDKSetting.Domain.RELEASE
        mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
        if (config.landscape) {
            // 游戏以横屏模式运行
            mBDGameSDKSetting
                    .setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
        } else {
            // 游戏以竖屏模式运行
            mBDGameSDKSetting
                    .setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
        }
        BDGameSDK.init(activity, mBDGameSDKSetting, new IResponse<Void>() {
            @Override
            public void onResponse(int i, String s, Void aVoid) {
                // Only 0 and -10 are handled; for any other code cb is never called.
                switch (i) {
                    case 0: // 初始化成功
                        Log.d("baidu init success");
                        cb.onFinished(0, null);
                        break;
                    case -10: // 初始化失败
                        Log.d("baidu init fail");
                        Toast.makeText(activity, "SDK初始化失败", Toast.LENGTH_SHORT)
                                .show();
                        // Code 8 tells the dispatcher that initialisation failed, after the user
                        // sees a short toast.
                        cb.onFinished(8, null);
                        break;
                }
            }
        });

        // 悬浮窗账号切换功能对应账号登出入口
        BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc,
                                   Void extraData) {
                /**
                 * resultCode为切换账号时的返回值说明： -20：代表登录界面关闭，切换账号失败；
                 * -21：代表百度账户登录失败。 0：代表百度账户登录成功，
                 * 此时可获取登录结果，并处理切换账号的结果。
                 */

                if (loginCallback != null) {
                    // Set when an account switch happens; the next login() stores the callback but
                    // does not open the login UI itself, and clears it.
                    isSwitch=true;
                    // Logout is reported before the result, so the game drops the old account even
                    // when the switch is then cancelled or fails.
                    accountActionListener.onAccountLogout();
                    switch (resultCode) {

                        case -20:
                            Log.d("baidu changeAccount cancel");
                            loginCallback.onFinished(1, new JSONObject());
                            break;

                        case -21:
                            Log.d("baidu changeAccount failed");
                            loginCallback.onFinished(4, new JSONObject());
                            break;

                        case 0:
                            Log.d("baidu changeAccount success");
                            // A fresh UserInfo replaces the old one, and Baidu supplies no name,
                            // so name is left empty.
                            userInfo = new UserInfo();
                            userInfo.uid = BDGameSDK.getLoginUid();
                            userInfo.sessionID = BDGameSDK.getLoginAccessToken();
                            userInfo.name = "";//没有提供

                            // Built the same way as in login, so the game handles a switched
                            // account like a normal login.
                            JSONObject object = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name, userInfo.sessionID, mChannel, false, "");
                            loginCallback.onFinished(0, object);
                            break;

                        default:
                            Log.d("baidu changeAccount failed, unknown response code");
                            loginCallback.onFinished(4, new JSONObject());
                            break;
                    }
                }
            }
        });

        // session失效监听
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            @Override
            public void onResponse(int i, String s, Void aVoid) {
                android.util.Log.e("baiduChannel", "worked >>>>>> " + i + " <<<<<< worked");
                // Only code 0 triggers this. The game is told of the logout and the login UI
                // reopens, so its result goes to the cb of the most recent login call.
                if (i == 0) {
                    accountActionListener.onAccountLogout();
                    BDGameSDK.login(loginResponse);
                }
            }
        });
        mActivityAnalytics = new ActivityAnalytics(activity);
        Log.d("init 调用百度广告页");
        mActivityAdPage = new ActivityAdPage(activity, new ActivityAdPage.Listener() {
            @Override
            public void onClose() {

            }
        });
    }


    @Override
    public void login(Activity activity, IDispatcherCb cb, IAccountActionListener accountActionListener) {
        Log.d("baidu login");
        super.login(activity, cb, accountActionListener);

        loginCallback = cb;
        // The handler captures this call's cb and accountActionListener, so a later reuse from the
        // session listener still reports to them.
        loginResponse = new IResponse<Void>() {
            @Override
            public void onResponse(int i, String s, Void aVoid) {
                // 处理登录后的逻辑
                switch (i) {

                    case 0:
                        // 登录成功
                        Log.d("baidu login success");
                        userInfo = new UserInfo();
                        userInfo.uid = BDGameSDK.getLoginUid();
                        userInfo.sessionID = BDGameSDK.getLoginAccessToken();
                        userInfo.name = "";//没有提供
                        JSONObject object =
                                JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name, userInfo.sessionID, mChannel, false, "");
                        cb.onFinished(0, object);
                        break;

                    // Cancel and -21 also report a logout, but the default branch does not.
                    case -20:
                        // 登录取消
                        Log.d("baidu login cancel");
                        accountActionListener.onAccountLogout();
                        cb.onFinished(1, new JSONObject());
                        break;

                    case -21:
                        Log.d("baidu login failed");
                        accountActionListener.onAccountLogout();
                        cb.onFinished(4, new JSONObject());
                        break;

                    default:
                        Log.d("baidu login failed, unknown response code");
                        cb.onFinished(4, new JSONObject());
                        break;
                }
            }
        };
        // Example: after a switch the flag is true, so this call only refreshes loginCallback and
        // loginResponse; the reset below makes the next login open the UI again.
        if (!isSwitch){
            BDGameSDK.login(loginResponse);
        }
        isSwitch = false;

    }

    @Override
    public void logout(Activity activity, IDispatcherCb cb) {
        Log.d("baidu logout");
        BDGameSDK.logout();
        // Success is reported as soon as the SDK logout call returns, with no result from Baidu.
        cb.onFinished(0, null);
    }


    @Override
    public void charge(final Activity activity, String orderId, final String roleId, String roleName, String serverId, String productName, String payInfo, int rate, final int realPayMoney, boolean allowUserChange, final String notifyUrl, final IDispatcherCb cb) {
        Log.d("baidu charge");
        final PayOrderInfo orderInfo = new PayOrderInfo();
        orderInfo.setCooperatorOrderSerial(orderId);//由CP创建订单唯一标识
        orderInfo.setProductName(productName);//商品名称
        // Only charge passes the exchange rate; buy sends the price alone.
        orderInfo.setRatio(rate);//充值比例
        // Example: a realPayMoney of 600 means 600 fen, which is 6.00 in the main unit.
        orderInfo.setTotalPriceCent(realPayMoney);//支付金额，单位：分
        orderInfo.setExtInfo(orderId);// 透传信息，传入CP订单号
        BDGameSDK.pay(orderInfo, notifyUrl, new MyPayResponse(cb, "charge")); //notifyUrl用于服务端异步通知
    }

    @Override
    public void buy(final Activity activity, String orderId, final String roleId, String roleName, String serverId, String productName, String productID, String payInfo, int productCount, int realPayMoney, final String notifyUrl, final IDispatcherCb cb) {
        Log.d("baidu buy");
        final PayOrderInfo orderInfo = new PayOrderInfo();
        orderInfo.setCooperatorOrderSerial(orderId);//由CP创建订单唯一标识
        orderInfo.setProductName(productName);//商品名称
        // Unlike charge, no ratio is set, and neither productID nor productCount is put on the
        // order.
        orderInfo.setTotalPriceCent(realPayMoney);//支付金额，单位：分
        orderInfo.setExtInfo(orderId);// 透传信息，传入CP订单号
        BDGameSDK.pay(orderInfo, notifyUrl, new MyPayResponse(cb, "buy")); //notifyUrl用于服务端异步通知

    }

    @Override
    public void exit(Activity activity, IDispatcherCb cb) {
        // Exit does not call the Baidu SDK; it reports code 26 at once.
        cb.onFinished(26, null);
    }

    @Override
    public void onResume(Activity activity, IDispatcherCb cb) {
        super.onResume(activity, cb);
        // Both helpers are created only in init, so these checks cover resume and pause arriving
        // before init.
        if (mActivityAnalytics != null) {
            Log.d("onResume 调用百度广告页");
            mActivityAnalytics.onResume();
        }

        if (mActivityAdPage != null) {
            mActivityAdPage.onResume();
        }
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        if (mActivityAnalytics != null) {
            Log.d("onPause 调用百度广告页");
            mActivityAnalytics.onPause();
        }
        if (mActivityAdPage != null) {
            mActivityAdPage.onPause();
        }
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        if (mActivityAnalytics != null) {
            Log.d("onStop 调用百度广告页");
            mActivityAdPage.onStop();
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        if (mActivityAdPage != null) {
            mActivityAdPage.onDestroy();
        }
        // The ad page is torn down before the SDK itself is destroyed.
        BDGameSDK.destroy();
    }


    /**
     * Turns a Baidu pay result into a dispatcher code; payType is only used to label the log
     * lines, so charge and buy share this mapping.
     */
    private class MyPayResponse implements IResponse<PayOrderInfo> {

        private final IDispatcherCb cb;
        private final String payType;

        public MyPayResponse(IDispatcherCb callback, String payType) {
            cb = callback;
            this.payType = payType;
        }

        @Override
        public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
            switch (resultCode) {
                case 0:
                    Log.d("baidu " + payType + " success");
                    cb.onFinished(0, null);//充值成功
                    break;

                case -31:
                    Log.d("baidu " + payType + " failed");
                    cb.onFinished(11, null);//充值失败
                    break;

                case -30:
                    Log.d("baidu " + payType + " cancel");
                    cb.onFinished(12, null);//充值取消
                    break;

                case -32:
                    Log.d("baidu " + payType + " submit");
                    // 已提交，按成功回调
                    cb.onFinished(0, null);
                    break;

                // Any code not listed, for example a new one from the SDK, is reported as a
                // payment failure (11).
                default:
                    Log.d("baidu " + payType + " failed, unknown status code");
                    cb.onFinished(11, null);//充值失败
                    break;
            }
        }
    }

}

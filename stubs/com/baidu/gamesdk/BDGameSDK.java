// Stand-in for the Baidu game SDK (sign-in, billing and ads are not rebuilt here). Nobody signs in
// and nothing is paid unless a test's own call says otherwise: login answers -20 (closed) and pay
// -30 (cancelled) by default.
package com.baidu.gamesdk;

import android.app.Activity;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {

    private static BDGameSDKSetting setting;
    private static IResponse<Void> changeAccountListener;
    private static IResponse<Void> sessionInvalidListener;
    private static int loginResult = -20;
    private static String accountUid;
    private static String accountToken;
    private static String loginUid;
    private static String loginToken;
    private static int payResult = -30;
    private static PayOrderInfo lastOrder;
    private static boolean destroyed;

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
        BDGameSDK.setting = setting;
        destroyed = false;
        boolean valid = setting.getAppID() > 0 && setting.getAppKey() != null && !setting.getAppKey().isEmpty();
        response.onResponse(valid ? 0 : -10, "", null);
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void login(IResponse<Void> response) {
        signIn();
        response.onResponse(loginResult, "", null);
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginAccessToken() {
        return loginToken;
    }

    public static void logout() {
        loginUid = null;
        loginToken = null;
    }

    public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        lastOrder = order;
        response.onResponse(payResult, "", order);
    }

    public static void destroy() {
        destroyed = true;
    }

    private static void signIn() {
        loginUid = loginResult == 0 ? accountUid : null;
        loginToken = loginResult == 0 ? accountToken : null;
    }

    // What a test sets and reads to drive the SDK.

    public static void setLoginResult(int resultCode, String uid, String token) {
        loginResult = resultCode;
        accountUid = uid;
        accountToken = token;
    }

    public static void setPayResult(int resultCode) {
        payResult = resultCode;
    }

    /** The player changes account in the floating window, answered as setLoginResult says. */
    public static void switchAccount() {
        signIn();
        changeAccountListener.onResponse(loginResult, "", null);
    }

    public static void expireSession() {
        logout();
        sessionInvalidListener.onResponse(0, "", null);
    }

    public static BDGameSDKSetting getSetting() {
        return setting;
    }

    public static PayOrderInfo getLastOrder() {
        return lastOrder;
    }

    public static boolean isDestroyed() {
        return destroyed;
    }
}

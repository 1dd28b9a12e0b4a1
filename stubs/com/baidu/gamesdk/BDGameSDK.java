// Stand-in for Baidu's game SDK (sign-in and billing service, not rebuilt): signs in a new guest
// account, keeps the listeners that the real SDK calls from its float window, answers every payment
// unpaid (-31) and logs what it is asked.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {
    static final String TAG = "BDGameSDK";

    static String uid;
    static String accessToken;
    static IResponse<Void> changeAccountListener;
    static IResponse<Void> sessionInvalidListener;

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
        Log.i(TAG, "init " + setting);
        response.onResponse(0, "init success", null);
    }

    public static void getAnnouncementInfo(Activity activity) {
        Log.i(TAG, "getAnnouncementInfo");
    }

    public static void login(Activity activity, IResponse<Void> response) {
        uid = Long.toString(System.currentTimeMillis());
        accessToken = UUID.randomUUID().toString();
        Log.i(TAG, "login guest uid=" + uid);
        response.onResponse(0, "login success", null);
    }

    public static String getLoginUid() {
        return uid;
    }

    public static String getLoginAccessToken() {
        return accessToken;
    }

    public static void logout() {
        Log.i(TAG, "logout uid=" + uid);
        uid = null;
        accessToken = null;
    }

    public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
        Log.i(TAG, "setSuspendWindowChangeAccountListener");
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        Log.i(TAG, "setSessionInvalidListener");
        sessionInvalidListener = listener;
    }

    public static void showFloatView(Activity activity) {
        Log.i(TAG, "showFloatView");
    }

    public static void closeFloatView(Activity activity) {
        Log.i(TAG, "closeFloatView");
    }

    public static void gameExit(Activity activity, OnGameExitListener listener) {
        Log.i(TAG, "gameExit");
        listener.onGameExit();
    }

    public static void pay(Activity activity, PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        Log.i(TAG, "pay " + order);
        response.onResponse(-31, "unpaid", order);
    }

    public static void destroy() {
        Log.i(TAG, "destroy");
        logout();
        changeAccountListener = null;
        sessionInvalidListener = null;
    }
}

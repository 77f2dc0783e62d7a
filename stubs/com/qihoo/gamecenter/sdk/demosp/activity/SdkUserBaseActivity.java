// Stand-in for the game-center SDK's sign-in and billing base activity, which is not available
// here. Each call writes one log line naming it and its arguments. There is no account: nothing
// signs in, and every payment is answered unpaid.
package com.qihoo.gamecenter.sdk.demosp.activity;

import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class SdkUserBaseActivity extends UnityPlayerActivity
{
    private static final String TAG = "SdkUserBaseActivity";

    /**
     * Stand-in for the SDK's user info: only the id that the game sets.
     */
    public static class QihooUserInfo
    {
        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }

    protected QihooUserInfo mQihooUserInfo = new QihooUserInfo();
    // The game starts landscape.
    protected boolean mIsLandscape = true;
    private String callBackUrl;

    protected void LoginHandle() {
        Log.d(TAG, "LoginHandle");
    }

    protected void SwitchAccountHandle() {
        Log.d(TAG, "SwitchAccountHandle");
    }

    protected void SetCallBackUrl(String url) {
        callBackUrl = url;
        Log.d(TAG, "SetCallBackUrl " + url);
    }

    // The way back to the game's scripts.
    protected void sendMessage(String text) {
        Log.d(TAG, "sendMessage " + text);
    }

    // Ends the activity, as the quit screen does when the player confirms.
    protected void doSdkQuit(boolean isLandscape) {
        Log.d(TAG, "doSdkQuit " + isLandscape);
        finish();
    }

    protected void doSdkPay(QihooUserInfo userInfo, boolean isLandscape, String amount, int exchangeRatio,
            String goodName, String orderId, String info) {
        Log.d(TAG, "doSdkPay id:" + userInfo.id + " callBack:" + callBackUrl + " " + isLandscape + " "
                + amount + " " + exchangeRatio + " " + goodName + " " + orderId + " " + info);
        sendMessage("pay unpaid:" + orderId);
    }
}

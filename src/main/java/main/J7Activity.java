/*
 * Connects a game to a user and payment SDK base activity. The public start* methods hand a
 * command code to startApi, which posts it to the main thread and routes it to a joy7* method.
 * Login goes to LoginHandle, account switching to SwitchAccountHandle, and exit to BackHandle and
 * doSdkQuit. Pay calls doSdkPay directly with the shared mQihooUserInfo, whose id SetQid fills in.
 * Matrix.init in onCreate and Matrix.destroy in onDestroy bracket the activity's life, and the
 * back key goes through the same quit path as an exit command.
 */
package main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.qihoo.gamecenter.sdk.demosp.activity.SdkUserBaseActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

public class J7Activity extends SdkUserBaseActivity
{
    private int appid;

    /**
     * Command codes for startApi.
     */
    final int DO_INIT = 0;
    final int DO_LOGIN =  1;
    final int DO_SWITCH_ACCOUNT =  2;
    final int DO_USER_ACCOUNT =  3;
    final int DO_PAY =  4;
    final int DO_EXIT_GAME =  5;
    final int DO_EXIT_PLATFORM =  6;
    final int DO_ORIENTATION_PORTRAIT =  7;
    final int DO_ORIENTATION_LANDSCAPE =  8;

    //发送GameInfo 到渠道
    final int DO_SEND_GAME_INFO_TO_UC =  9;
    //SDK展现
    final int DO_SHOW = 10;


    final int ORIENTATION_PORTRAIT = 0;
    final int ORIENTATION_LANDSCAPE = 1;
    String gameObject = "Joy7SDKListener";
    String androidCallback = "AndroidCallback";
    /**
     * Starts at DO_ORIENTATION_LANDSCAPE; the ORIENTATION_ constants above use 0 and 1 instead.
     */
    int orientation = DO_ORIENTATION_LANDSCAPE;
    private ProgressDialog progressDialog;

    UCGameInfo ucGameInfo;
    OrderInfo orderInfo;


    /**
     * Holds the details of one order. The role, server, balance, VIP, level and party fields start
     * as "" rather than null, so their getters return "" until set. Serial, appName, desc and
     * currency start as null, and price starts at 0.
     */
    public class OrderInfo
    {
        private String serial;
        private int price;
        private String appName;
        private String desc;
        private String currency;
        // 角色名
        private  String gameRoleName = "";
        // 大区名
        private  String gameServerName = "";
        // 游戏id
        private  String gameRoleId = "";
        // 余额
        private  String gameBalance = "";
        // vip等级
        private  String gamerVip = "";
        // 游戏等级
        private  String gameLv = "";
        // 行会名称
        private  String gamePartyName = "";
        public String getSerial() {
            return serial;
        }
        public void setSerial(String serial) {
            this.serial = serial;
        }
        public int getPrice() {
            return price;
        }
        public void setPrice(int price) {
            this.price = price;
        }
        public String getAppName() {
            return appName;
        }
        public void setAppName(String appName) {
            this.appName = appName;
        }
        public String getDesc() {
            return desc;
        }
        public void setDesc(String desc) {
            this.desc = desc;
        }
        public String getCurrency() {
            return currency;
        }
        public void setCurrency(String currency) {
            this.currency = currency;
        }
        public String getGameRoleName() {
            return gameRoleName;
        }
        public void setGameRoleName(String gameRoleName) {
            this.gameRoleName = gameRoleName;
        }
        public String getGameServerName() {
            return gameServerName;
        }
        public void setGameServerName(String gameServerName) {
            this.gameServerName = gameServerName;
        }
        public String getGameRoleId() {
            return gameRoleId;
        }
        public void setGameRoleId(String gameRoleId) {
            this.gameRoleId = gameRoleId;
        }
        public String getGameBalance() {
            return gameBalance;
        }
        public void setGameBalance(String gameBalance) {
            this.gameBalance = gameBalance;
        }
        public String getGamerVip() {
            return gamerVip;
        }
        public void setGamerVip(String gamerVip) {
            this.gamerVip = gamerVip;
        }
        public String getGameLv() {
            return gameLv;
        }
        public void setGameLv(String gameLv) {
            this.gameLv = gameLv;
        }
        public String getGamePartyName() {
            return gamePartyName;
        }
        public void setGamePartyName(String gamePartyName) {
            this.gamePartyName = gamePartyName;
        }
    }

    /**
     * Holds role and zone values. Every field keeps its Java default (null, or 0 for zoneId) until
     * its setter runs.
     */
    public class UCGameInfo {

        private String roleId;
        private String roleName;
        private String roleLevel;
        private int zoneId;
        private String zoneName;

        public String getRoleId() {
            return roleId;
        }
        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }
        public String getRoleName() {
            return roleName;
        }
        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
        public String getRoleLevel() {
            return roleLevel;
        }
        public void setRoleLevel(String roleLevel) {
            this.roleLevel = roleLevel;
        }
        public int getZoneId() {
            return zoneId;
        }
        public void setZoneId(int zoneId) {
            this.zoneId = zoneId;
        }
        public String getZoneName() {
            return zoneName;
        }
        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs after super.onCreate so the activity is set up first, and pairs with Matrix.destroy
		// in onDestroy.
		Matrix.init(this);
	}

    public void startLogin(){
        // Logs at error level only as a trace marker; nothing has failed at this point.
        Log.e("J7Activity", "startLogin.................");

        startApi(DO_LOGIN);
    }

    /**
     * Posts DO_PAY through startApi, so the pay step runs later on the main thread, after this
     * method has returned.
     */
    public void startPay(String serial, String appName, int price, String currency, String desc, String gameRoleName, String gameServerName, String gameRoleId, String gameBalance, String gamerVip, String gameLv, String gamePartyName){
         Log.e("J7Activity", "startPay.................");
        startApi(DO_PAY);
    }

    /**
     * The id stored here lives on the shared mQihooUserInfo, the same object Pay passes to
     * doSdkPay, so a later Pay carries this qid.
     */
    public void SetQid(String qid,String callBack)
    {
        mQihooUserInfo.setId(qid);
        SetCallBackUrl(callBack);
        // No separator follows "qid": qid "123" and callBack "cb" give "qid123callBack:cb".
        sendMessage("qid"+qid+"callBack:"+callBack);
    }

    /**
     * Quits with the current mIsLandscape value. joy7ExitGame and the back key in onKeyDown use
     * this same quit path.
     */
    public void BackHandle(){
        doSdkQuit(mIsLandscape);
    }

    public void Pay(String strAmount,int exchangeRatio,String goodName,String strOrderId,String info)
    {
        // Unlike the start* methods, this calls into the SDK right away on the caller's thread
        // instead of posting through startApi.
        doSdkPay(mQihooUserInfo, true, strAmount, exchangeRatio, goodName, strOrderId, info);
    }

    public void Pay2(String strAmount,String exchangeRatio,String goodName,String strOrderId,String info)
    {
        // Only shows the arguments, joined with no separators. Toast.makeText needs a thread with
        // a Looper, so callers off the main thread must switch threads first.
        Toast.makeText(this, "strAmount:" + strAmount+"exchangeRatio"+exchangeRatio+"goodName"+goodName+"strOrderId"+strOrderId+"info"+info, Toast.LENGTH_LONG).show();
    }

    public void Pay3(String strAmount)
    {
        // Like Pay2, this only shows a toast, so it has the same need for a Looper thread.
        Toast.makeText(this, "strAmount:"+strAmount, Toast.LENGTH_LONG).show();
    }


    public void startSwitch(){
        Log.e("J7Activity", "startSwitch.................");
        
        // The switch itself runs later on the main thread, through joy7SwitchAccount and then
        // SwitchAccountHandle.
        startApi(DO_SWITCH_ACCOUNT);
    }

    public void startUserAccount(){
        Log.e("J7Activity", "startUserAccount.................");
        
        startApi(DO_USER_ACCOUNT);
    }

    public void startExitGame(){
        Log.e("J7Activity", "startExitGame.................");
        
        // Reaches BackHandle and then doSdkQuit through joy7ExitGame, the same quit path the back
        // key takes.
        startApi(DO_EXIT_GAME);
    }
    
    public void startSendGameInfoToUC(String roleId, String roleName, String roleLevel, int zoneId, String zoneName){
    }

    public void joy7Login(){
        // The login flow itself is handled by the base activity's LoginHandle.
        LoginHandle();

    }
    public void joy7Pay(){

    }
    public void joy7SwitchAccount(){

        SwitchAccountHandle();
    }
    public void joy7EnterUserAccount(){

    }
    public void joy7ExitGame(){

        BackHandle();
        

    }
    public void joy7ExitPlatform(){
    }
    public void joy7SetOrientation(boolean isLandscape){

    }
    public void joy7SendGameInfoToUC(){
         
    }

    /**
     * code is expected to be one of the DO_ constants; it is final so the anonymous Runnable can
     * capture it.
     */
    public void startApi(final int code)
    {
        // SDK calls are dispatched on the main thread. The work runs on a later pass of the main
        // loop, so startApi returns before the command has run, even when called from the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // DO_INIT, DO_SHOW and any unlisted value do nothing.
                switch(code)
                {
                    case DO_INIT:
                        break;
                    // In Java, the position of the default label does not affect matching, and
                    // every case ends in break, so there is no fall-through into the cases below.
                    default:
                        break;
                    case DO_LOGIN:
                        joy7Login();
                        break;
                    case DO_SWITCH_ACCOUNT:
                        joy7SwitchAccount();
                        break;
                    case DO_USER_ACCOUNT:
                        joy7EnterUserAccount();
                        break;
                    case DO_PAY:
                        joy7Pay();
                        break;
                    case DO_EXIT_GAME:
                        joy7ExitGame();
                        break;
                    case DO_EXIT_PLATFORM:
                        joy7ExitPlatform();
                        break;
                    case DO_ORIENTATION_PORTRAIT:
                        // false selects portrait and true selects landscape, matching the two
                        // DO_ORIENTATION_ codes.
                        joy7SetOrientation(false);
                        break;
                    case DO_ORIENTATION_LANDSCAPE:
                        joy7SetOrientation(true);
                        break;
                    case DO_SEND_GAME_INFO_TO_UC:
                        joy7SendGameInfoToUC();
                        break;
                }
            }
        });
    }

    /**
     * Returning true for KEYCODE_BACK consumes the key, so the activity's default back handling
     * never runs and doSdkQuit decides what happens. Every other key goes to super, and its result
     * is returned as is.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                doSdkQuit(mIsLandscape);
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }
    /**
     * This and the lifecycle overrides below it only call super, and add nothing of their own.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, which mirrors the init call in onCreate.
        Matrix.destroy(this);
    }

}

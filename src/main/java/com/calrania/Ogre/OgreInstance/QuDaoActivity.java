/*
 * Connects the Ogre game activity to BDGameSDK for login, account changes, payment and exit.
 * onCreate sets up the views and builds a channel name that it passes to native code. It then
 * initializes the SDK, using the static gameActive instance as the context for every SDK call.
 * Login and payment requests are posted to mBackKeyHandler rather than run on the caller's thread.
 * A successful login hands the uid and access token to the game and registers account-change and
 * session-invalid listeners, which notify native code through OgreJNILib.changeZhangHao. pay
 * stores the order name and amount in fields that the posted step splits, then reads back when it
 * builds the PayOrderInfo.
 */
package com.calrania.Ogre.OgreInstance;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;

import java.util.Vector;

/**
 * 渠道化处理（百度渠道的登录与支付）
 */
public class QuDaoActivity extends OgreInstanceActivity {

    /**
     * Set in onCreate before initApp, and null until then; getInstanceMe, every SDK call and the
     * callbacks all rely on it.
     */
    public static QuDaoActivity gameActive;

    static final String QUDAO_BASE_NAME = "BAIDUUSER|sdkui|qudaochongzhi";
    /**
     * Rebuilt in onCreate: a channel of "abc" gives "abc|BAIDUUSER|sdkui|qudaochongzhi".
     */
    public static String QUDAO_NAME = QUDAO_BASE_NAME;

	public static final int appId_Dk = 0;
	public final static String appKey_Dk =  "YOUR_DK_APP_KEY"; 
    
    
    
    public static final int appId_BD = 0;
    public static final String appKey_BD = "YOUR_BAIDU_APP_KEY";
    /**
     * m_sOrderNo, m_sOrderName and qian are written by pay and read later by the posted step and
     * by buildOrderInfo, so they hold whatever the latest pay call left.
     */
    String m_sOrderNo;
    String m_sOrderName;
    int qian = 0;

	
    @Override
	 protected void  onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Builds an android.resource URI from the package path and the raw logo resource id.
        R_raw_logo = "android.resource://com.calrania.wohucanglong.baidu/" + E.R.raw.logo;

		this.initViewData(E.R.layout.main, E.R.id.button1, E.R.id.editText1,
				E.R.id.ogre_view,E.R.id.hidecontainer,E.R.id.videoView1);

        // Must come before initApp, which passes gameActive to BDGameSDK.init.
        gameActive = this;
        readChannelTxT();

        // Built after readChannelTxT so the channel prefix is in place before setQuDao sends the
        // name to native code.
        QUDAO_NAME = channel+"|" + QUDAO_BASE_NAME;
        OgreJNILib.setQuDao(QUDAO_NAME);

        initApp();

        Log.i("Ogre", "baiduUser onCreate finish success: ");
	}

    public static Object getInstanceMe(){
	    return gameActive;
    }


    public void openSDKLogin() {

        // login runs later on the handler's thread, so the log line after post fires before login
        // has actually started.
        mBackKeyHandler.post(new Runnable() {
            public void run() {
                System.out.println("baiduUser openSDKLogin");

                login();
            }
        });
        Log.i("Ogre", "baiduUser openSDKLogin  finish success: ");
    }


    public void logOut() {
        BDGameSDK.logout();
        Log.i("Ogre", "baiduUser openSDKLogin  lgoOut success: ");
    }

    private void initApp() {
        Log.i("Ogre", "baiduUser initApp begin: ");

        BDGameSDKSetting appInfo = new BDGameSDKSetting();
        appInfo.setAppID(appId_BD);
        appInfo.setAppKey(appKey_BD);
        appInfo.setDomain(BDGameSDKSetting.Domain.RELEASE);
        appInfo.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);


        // Only code 0 counts as success and leads to fetching the announcement; any other code is
        // just logged.
        BDGameSDK.init(gameActive, appInfo, new IResponse<Void>() {
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                    case 0: // 初始化成功
                        BDGameSDK.getAnnouncementInfo(QuDaoActivity.gameActive);
                        Log.i("Ogre", "baiduUser 初始化成功:  resultDesc:" + resultDesc + " extraData" + extraData);
                        break;
                    default:
                        Log.i("Ogre", "baiduUser 初始化失败:  resultDesc:" + resultDesc + " extraData" + extraData);
                        break;
                }
            }
        });
    }


    private void setSuspendWindowChangeAccountListener() {
        Log.i("Ogre", "baiduUser setSuspendWindowChangeAccountListener begin: ");
        // Codes 0 and -21 both notify native code and close the float view; -20 only logs, and
        // other codes are ignored.
        BDGameSDK.setSuspendWindowChangeAccountListener(gameActive, new IResponse<Void>() {
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                    case 0: // 登录成功

                        Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_LONG).show();
                        OgreJNILib.changeZhangHao();
                        BDGameSDK.closeFloatView(gameActive);
                        Log.i("Ogre", "baiduUser setSuspendWindowChangeAccountListener success: ResultCode.LOGIN_SUCCESS:" );
                        break;
                    case -20: // 取消登录
                        Log.i("Ogre", "baiduUser setSuspendWindowChangeAccountListener success: ResultCode.LOGIN_CANCEL:" );
                        break;
                    case -21: // 登录失败
                        Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
                        OgreJNILib.changeZhangHao();
                        BDGameSDK.closeFloatView(gameActive);
                        Log.i("Ogre", "baiduUser setSuspendWindowChangeAccountListener success: ResultCode.LOGIN_FAIL:" );
                        break;
                }
            }
        });
    }


    private void setSessionInvalidListener(){
        Log.i("Ogre", "baiduUser setSessionInvalidListener begin: ");
        // Only resultCode 0 triggers the native account reset and closes the float view; other
        // codes are just logged.
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                Log.i("Ogre", "baiduUser setSessionInvalidListener onResponse ");
                if (resultCode == 0) { // session 失效
                    OgreJNILib.changeZhangHao();
                    BDGameSDK.closeFloatView(gameActive);
                    Log.i("Ogre", "baiduUser resultCode == ResultCode.SESSION_INVALID ");
                    Log.i("Ogre", "resultCode:" + resultCode + " resultDesc:" + resultDesc+" extraData:"+extraData);
                }
            }
        });
    }


    private void login(){
        Log.i("Ogre", "baiduUser bridetraLogin begin: ");
        // Only 0 and -20 are handled; any other code shows up only in the log line below.
        BDGameSDK.login(gameActive, new IResponse<Void>() {
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
            	Log.i("Ogre", "resultCode:" + resultCode + " resultDesc:" + resultDesc+" extraData:"+extraData);
                switch (resultCode) {
                    case -20: // 取消登录
                        break;
                    case 0: // 登录成功
                        // Passes key/value pairs in order: "username", uid, "password", access
                        // token, and sendDataToGame receives them with id 0.
                        Vector<String> data = new Vector<String>();
                        data.add("username");
                        data.add(BDGameSDK.getLoginUid());
                        // Stored statically so buildOrderInfo can pass it as the CP uid; it stays
                        // "" until a login succeeds.
                        QuDaoActivity.uid = BDGameSDK.getLoginUid();

                        data.add("password");
                        data.add(BDGameSDK.getLoginAccessToken());
                        sendDataToGame(data, 0);
                        Log.i("Ogre", "Uid:" + BDGameSDK.getLoginUid());

                        // 切换帐号和session失效返回的处理
                        setSuspendWindowChangeAccountListener();
                        setSessionInvalidListener();
                        BDGameSDK.showFloatView(gameActive);
                        break;
                }
            }
        });
    }


    /**
     * Returns true for every key, so every key is consumed; only back opens the SDK exit flow,
     * whose onGameExit closes the float view and finishes through oldFinish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                BDGameSDK.gameExit(gameActive, new OnGameExitListener() {
                    @Override
                    public void onGameExit() {
                        BDGameSDK.closeFloatView(QuDaoActivity.gameActive);
                        OgreInstanceActivity.oldFinish();
                    }
                });
                break;
        }

        return true;
    }


    static protected String uid = "";


    public void pay(float money, final String orderName){

        m_sOrderName = orderName;
        // The cast truncates toward zero, so 6.9 becomes 6, which buildOrderInfo then passes as
        // the total price in cents.
        qian = (int)money;

        mBackKeyHandler.post(new Runnable() {
            public void run() {
                
                // Traced: "A123@gold" gives order number "A123"; "A123" has no '@' and is used
                // whole; "A@" splits to one element, so the whole "A@" is used.
                String[] _orderInfo = m_sOrderName.split("@");

                if (_orderInfo.length >= 2 ) {
                	m_sOrderNo = _orderInfo[0];
                    Log.i("Ogre", "baiduUser pay:  订单号m_sOrderNo: " + m_sOrderNo);
                }else{
                	m_sOrderNo = orderName;
                }

                Log.i("Ogre", "baiduUser run success:  m_sOrderNo: " + m_sOrderNo + " qian: " + qian );
                recharge();
            }
        });
    }


    /**
     * Reads the fields set by pay and the static uid. Ratio is fixed at 1, the product name is
     * constant, and the unsplit order name goes into ext info.
     */
    private PayOrderInfo buildOrderInfo() {
        String cpOrderId = m_sOrderNo;
        String goodsName = "锭";
        int ratio = 1;
	    String extInfo =  m_sOrderName;

        PayOrderInfo payOrderInfo = new PayOrderInfo();
        payOrderInfo.setCooperatorOrderSerial(cpOrderId);
        payOrderInfo.setProductName(goodsName);
        payOrderInfo.setTotalPriceCent(qian);
        payOrderInfo.setRatio(ratio);
        payOrderInfo.setExtInfo(extInfo);
        payOrderInfo.setCpUid(uid);
        return payOrderInfo;
    }


    private void recharge() {
        Log.i("Ogre", "baiduUser recharge success: ");
        PayOrderInfo payOrderInfo = buildOrderInfo();
        
        if (payOrderInfo != null) {
            // Codes 0, -31, -30 and -32 are only logged, and no result is passed back to the game
            // here.
            BDGameSDK.pay(gameActive, payOrderInfo, null, new IResponse<PayOrderInfo>() {
                public void onResponse(int resultCode, String resultDesc,
                                       PayOrderInfo extraData) {

                	Log.i("Ogre", "baiduUser recharge resultCode:" + resultCode + " resultDesc:" + resultDesc);
                    switch (resultCode) {
                        case 0: // 支付成功
                            Log.i("Ogre", "BDGameSDK.pay:支付成功");
                            break;
                        case -31: // 支付失败
                            Log.i("Ogre", "BDGameSDK.pay:支付失败：");
                            break;
                        case -30: // 取消支付
                            Log.i("Ogre", "BDGameSDK.pay:取消支付");
                            break;
                        case -32: // 订单已提交，结果未知
                            Log.i("Ogre", "BDGameSDK.pay:订单已经提交，支付结果未知");
                            break;
                    }

                }
            });
            Log.i("Ogre", "baiduUser recharge finish success: ");
        }
    }


    public void getUserName(String un){
    	return;
    }
    
    public void setStringValue(String str,int id){
    	
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is torn down after the activity's own onDestroy has run.
        BDGameSDK.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

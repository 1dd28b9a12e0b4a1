/*
 * Exercises QuDaoActivity under Robolectric by driving its lifecycle and SDK callbacks, then
 * checking what it passed to the game SDK and to the engine library. Both of those classes write
 * each call they receive to the Android log under their own tag, so the tests assert on those log
 * lines. BDGameSDK keeps its signed-in user and listeners in static fields, which the tests read
 * directly.
 */
package com.calrania.Ogre.OgreInstance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.VideoView;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class QuDaoActivityTest {

    /**
     * JUnit makes a new test object for each test method, so each test starts with a fresh
     * controller that has not yet created its activity.
     */
    private final ActivityController<QuDaoActivity> controller = Robolectric.buildActivity(QuDaoActivity.class);

    /** What the engine stand-in and the SDK stand-in were told, one line each. */
    private static String log(String tag) {
        // Each message is followed by a newline, so exact comparisons include the final "\n", and
        // a tag with no messages yields "".
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    private QuDaoActivity loggedIn() {
        // setup() creates, starts and resumes the activity before the login is opened.
        QuDaoActivity activity = controller.setup().get();
        activity.openSDKLogin();
        // Running the pending main-looper tasks lets any work the activity posted after the login
        // answer finish before the test checks the logs.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static IResponse<Void> listener(String name) throws Exception {
        // The listeners are private static fields, so reflection with a null target reads what the
        // activity registered, letting the test fire the callbacks itself.
        Field field = BDGameSDK.class.getDeclaredField(name);
        field.setAccessible(true);
        return (IResponse<Void>) field.get(null);
    }

    @Test
    public void start() {
        QuDaoActivity activity = controller.setup().get();
        assertTrue(log("BDGameSDK").contains("getAnnouncementInfo"));
        VideoView video = activity.findViewById(E.R.id.videoView1);
        // The URI is compared as a literal string, so a change of package name or resource ids
        // breaks this check.
        assertEquals("android.resource://com.calrania.wohucanglong.baidu/2131099649", shadowOf(video).getVideoURIString());
        assertEquals(activity, QuDaoActivity.getInstanceMe());
        // Relaunched in the same process, it hands the engine the same name once more.
        controller.pause().stop().destroy();
        Robolectric.buildActivity(QuDaoActivity.class).setup();
        String name = "setQuDao baidu|BAIDUUSER|sdkui|qudaochongzhi\n";
        assertEquals(name + name, log("OgreJNILib"));
    }

    @Test
    public void loginSendsAccountToGameAndShowsFloatView() {
        loggedIn();
        // The expected text follows Arrays.toString, "[a, b, ...]", then a space and the type,
        // here 0.
        assertTrue(log("OgreJNILib").contains("sendDataToGame [username, " + BDGameSDK.getLoginUid()
                + ", password, " + BDGameSDK.getLoginAccessToken() + "] 0"));
        assertTrue(log("BDGameSDK").contains("showFloatView"));
    }

    @Test
    public void accountSwitchResetsAccountOnSuccessAndFailureOnly() throws Exception {
        loggedIn();
        IResponse<Void> changeAccount = listener("changeAccountListener");
        ShadowLog.clear();
        // Result code -20 is expected to leave the account alone: no engine call and no float view
        // closed.
        changeAccount.onResponse(-20, "cancel", null);
        assertEquals("", log("OgreJNILib"));
        assertFalse(log("BDGameSDK").contains("closeFloatView"));

        changeAccount.onResponse(0, "ok", null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        changeAccount.onResponse(-21, "fail", null);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        // Both 0 and -21 reset the account, so exactly two engine calls are expected.
        assertEquals("changeZhangHao\nchangeZhangHao\n", log("OgreJNILib"));
        // Splitting on the word counts its occurrences; the piece after the last match is at least
        // "\n", so split never drops it.
        assertEquals(2, log("BDGameSDK").split("closeFloatView").length - 1);
    }

    @Test
    public void sessionInvalidResetsAccount() throws Exception {
        loggedIn();
        IResponse<Void> sessionInvalid = listener("sessionInvalidListener");
        ShadowLog.clear();
        // Only result code 0 counts as an invalid session; code 1 must not reach the engine.
        sessionInvalid.onResponse(1, "other", null);
        assertEquals("", log("OgreJNILib"));
        sessionInvalid.onResponse(0, "invalid", null);
        assertEquals("changeZhangHao\n", log("OgreJNILib"));
        assertTrue(log("BDGameSDK").contains("closeFloatView"));
    }

    @Test
    public void logOutEndsSession() {
        loggedIn().logOut();
        assertNull(BDGameSDK.getLoginUid());
    }

    @Test
    public void payOrdersByPartBeforeAtWithLoginUid() {
        QuDaoActivity activity = loggedIn();
        String uid = BDGameSDK.getLoginUid();
        // For 12.9 the order is expected to carry priceCent=12, with the serial cut before '@'
        // ("A17") and the full "A17@gold" kept as extInfo.
        activity.pay(12.9f, "A17@gold");
        shadowOf(Looper.getMainLooper()).idle();
        // With no '@' the whole text "B5" serves as the serial.
        activity.pay(5f, "B5");
        shadowOf(Looper.getMainLooper()).idle();
        String sdk = log("BDGameSDK");
        assertTrue(sdk.contains("pay serial=A17 product=锭 priceCent=12 ratio=1 extInfo=A17@gold cpUid=" + uid + "\n"));
        assertTrue(sdk.contains("pay serial=B5 product=锭 priceCent=5 ratio=1 extInfo=B5 cpUid=" + uid + "\n"));
        // BDGameSDK answers every payment with -31, so each of the two orders should log exactly
        // one failure under "Ogre".
        assertEquals(2, log("Ogre").split("BDGameSDK.pay:支付失败").length - 1);
    }

    @Test
    public void backKeyExitsAndEveryKeyIsConsumed() {
        QuDaoActivity activity = controller.setup().get();
        // MENU is consumed (true) yet must not finish the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // gameExit must come before closeFloatView, with no SDK message logged between them.
        assertTrue(log("BDGameSDK").contains("gameExit\ncloseFloatView\n"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyEndsSdk() {
        loggedIn();
        // Destroy runs through pause and stop first, as Android would.
        controller.pause().stop().destroy();
        assertTrue(log("BDGameSDK").contains("destroy\n"));
        // The SDK's destroy logs the player out, so the uid is null afterwards.
        assertNull(BDGameSDK.getLoginUid());
    }
}

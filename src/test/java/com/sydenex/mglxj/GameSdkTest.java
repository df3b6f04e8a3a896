/*
 * Drives the page's JavaScript bridge against the GameSdkLogic singleton and reads back the
 * javascript: URL that the web view last loaded. Each test first sets the SDK's answer with
 * setAccount or setVerifiedAge, then calls the bridge, then moves the RxJava clock with passMillis
 * where the app waits. The SDK is one object for the whole run, so its account and age carry over
 * between tests, and each test sets what it relies on.
 */
package com.sydenex.mglxj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.sydenex.qhlibrary.call.GameSdkLogic;

import org.junit.Test;

/** What the page asks of the game SDK, and what it hears back. */
public class GameSdkTest extends LaunchedApp {

  /**
   * The same object that MainActivity calls, so an answer set here is what the app hears.
   */
  private final GameSdkLogic sdk = GameSdkLogic.getInstance();

  /**
   * Returns the page's call two seconds after sdkLogin, the delay the app puts before signing in;
   * the clock is the TestScheduler, so no real time passes.
   */
  private String signIn(String uid, String xid) {
    sdk.setAccount(uid, xid);
    page.sdkLogin();
    passMillis(2000);
    return pageCall();
  }

  @Test
  public void signInSwapsUidAndXidAndSavesTheUid() {
    // The page sees the SDK's xid as uid and its uid as xid: SDK uid 10, xid 77 gives page uid 77,
    // xid 10, and 77 is saved.
    assertEquals("javascript:userInfo('{\"code\":\"200\",\"msg\":\"登陆成功\",\"data\":{\"uid\":\"77\",\"xid\":\"10\"}}')",
        signIn("10", "77"));
    assertEquals("77", SPUtils.getInstance().getString("uid"));
    // With an empty xid the SDK uid fills both: uid 10, xid "" gives page uid 10, xid 10, and the
    // saved uid becomes 10.
    assertEquals("javascript:userInfo('{\"code\":\"200\",\"msg\":\"登陆成功\",\"data\":{\"uid\":\"10\",\"xid\":\"10\"}}')",
        signIn("10", ""));
    assertEquals("10", SPUtils.getInstance().getString("uid"));
  }

  @Test
  public void signInWaitsTwoSecondsAndAFailureGivesThePageTheSdkCodeAndMessage() {
    sdk.setAccount(null, null);
    page.sdkLogin();
    // At 1999 ms nothing has reached the page, so the last load is still the game page from
    // startup.
    passMillis(1999);
    assertEquals("https://m.game-portal.example/unionapp/gamelogin.html?gid=4800", pageCall());
    passMillis(1);
    // The SDK's int code 1001 arrives as the string "1001", with its message, and data is an empty
    // string.
    assertEquals("javascript:userInfo('{\"code\":\"1001\",\"msg\":\"no account signed in\",\"data\":\"\"}')",
        pageCall());
  }

  @Test
  public void floatingMenuShowsWhileStartedAndItsLogoutSignsInAgainAtOnce() {
    // The content frame holds the layout root plus the floating button added while the activity is
    // started.
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertEquals(2, content.getChildCount());
    sdk.setAccount("5", "6");
    // No passMillis follows the click: the logout's sign-in reaches the page at once, unlike
    // sdkLogin's two-second wait.
    content.getChildAt(1).performClick();
    assertEquals("javascript:userInfo('{\"code\":\"200\",\"msg\":\"登陆成功\",\"data\":{\"uid\":\"6\",\"xid\":\"5\"}}')",
        pageCall());
    // Stopping removes the button, leaving only clRootView.
    controller.pause().stop();
    assertEquals(1, content.getChildCount());
    assertSame(activity.findViewById(R.id.clRootView), content.getChildAt(0));
  }

  @Test
  public void payAnswerReachesPayCallBack() {
    page.sdkPay("{\"orderId\":\"A1\",\"money\":\"6\"}");
    // Only the SDK's message reaches the page; its code 2001 is dropped.
    assertEquals("javascript:payCallBack('not paid')", pageCall());
  }

  @Test
  public void realNameCheckAnswersVerifyInfo() {
    // Age 20 comes back as a number inside data, with the uid the page passed.
    sdk.setVerifiedAge(20);
    page.sdkVerify("77");
    assertEquals("javascript:verifyInfo('{\"code\":\"200\",\"msg\":\"实名认证\",\"data\":{\"uid\":\"77\",\"age\":20}}')",
        pageCall());
    sdk.setVerifiedAge(null);
    page.sdkVerify("77");
    assertEquals("javascript:verifyInfo('{\"code\":\"3001\",\"msg\":\"no real-name record\",\"data\":\"\"}')",
        pageCall());
  }

  @Test
  public void roleReportsCarryTheRoleTheSignedInUidAndTheGameId() {
    // Signing in first saves uid 77, which both reports carry.
    signIn("10", "77");
    // gameRoleLevel is a JSON number here but reaches the report as the string "12".
    String role = "{\"serverID\":\"s3\",\"gameRoleName\":\"Ann\",\"gameRoleID\":\"r9\",\"gameRoleLevel\":12,"
        + "\"gameRolePower\":\"3400\"}";
    String report = "{\"serverid\":\"s3\",\"uid\":\"77\",\"rolename\":\"Ann\",\"roleid\":\"r9\",\"act\":%d,"
        + "\"gid\":\"4800\",\"level\":\"12\",\"power\":\"3400\"}";
    page.sdkGameInfo(role);
    // The report is read only after passMillis(0) has run due timers and idled the main looper.
    passMillis(0);
    // sdkGameInfo reports act 2 and sdkNewRole act 1; gid is 4800 in both.
    assertEquals(String.format(report, 2), sdk.getLastRoleReport());
    page.sdkNewRole(role);
    passMillis(0);
    assertEquals(String.format(report, 1), sdk.getLastRoleReport());
  }
}

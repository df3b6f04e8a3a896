package com.sydenex.qhlibrary.call;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.sydenex.qhlibrary.bean.GameRoleBean;
import com.sydenex.qhlibrary.bean.LoginCallBean;
import com.sydenex.qhlibrary.bean.PayBean;
import com.sydenex.qhlibrary.callback.LogoutNotifier;
import com.sydenex.qhlibrary.callback.SdkCallbackListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the game SDK (the maker's sign-in and billing service, which is not rebuilt). Sign-in
 * answers the account that whoever plays the user has set with setAccount, the real-name check the
 * age set with setVerifiedAge; with none set they fail. Billing always answers unpaid. Role reports
 * are logged and the last one kept.
 */
public class GameSdkLogic {

  private static final String TAG = "GameSdkLogic";
  private static final GameSdkLogic INSTANCE = new GameSdkLogic();

  private final Gson gson = new Gson();
  private LoginCallBean account;
  private Integer verifiedAge;
  private LogoutNotifier logoutNotifier;
  private String lastRoleReport;

  public static GameSdkLogic getInstance() {
    return INSTANCE;
  }

  /** The account that the next sign-in answers; a null uid means none. */
  public void setAccount(String uid, String xid) {
    account = null;
    if (uid != null) {
      account = new LoginCallBean();
      account.setUid(uid);
      account.setXid(xid);
    }
  }

  /** The age that the next real-name check answers; null means the user has no real-name record. */
  public void setVerifiedAge(Integer age) {
    verifiedAge = age;
  }

  public void sdkInit(Activity activity, boolean debug, String gid, SdkCallbackListener<String> listener) {
    Log.i(TAG, "init gid " + gid);
    listener.onSuccess(gid);
  }

  public void sdkLogin(Activity activity, String gid, SdkCallbackListener<String> listener) {
    if (account == null) {
      listener.onFailure(1001, "no account signed in");
    } else {
      listener.onSuccess(gson.toJson(account));
    }
  }

  public void sdkPay(Activity activity, PayBean payBean, SdkCallbackListener<String> listener) {
    listener.onFailure(2001, "not paid");
  }

  public void sdkVerify(Activity activity, String uid, SdkCallbackListener<String> listener) {
    if (verifiedAge == null) {
      listener.onFailure(3001, "no real-name record");
      return;
    }
    Map<String, Object> result = new LinkedHashMap<>();
    result.put("uid", uid);
    result.put("age", verifiedAge);
    listener.onSuccess(gson.toJson(result));
  }

  public void sdkGameRoleInfo(GameRoleBean gameRoleBean) {
    lastRoleReport = gson.toJson(gameRoleBean);
    Log.i(TAG, "role report " + lastRoleReport);
  }

  /** The last role report, as JSON; null before the first. */
  public String getLastRoleReport() {
    return lastRoleReport;
  }

  public void setLogOutNotifier(LogoutNotifier logoutNotifier) {
    this.logoutNotifier = logoutNotifier;
  }

  /** The floating menu's logout. */
  public void logout() {
    if (logoutNotifier != null) {
      logoutNotifier.onSuccess();
    }
  }
}

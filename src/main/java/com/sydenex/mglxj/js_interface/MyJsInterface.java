/*
 * A bridge object that page JavaScript calls. Each annotated method forwards the call to the
 * MainActivity passed in, covering login, payment, verification, game and role data, and showing a
 * loaded ad.
 */
package com.sydenex.mglxj.js_interface;

import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.sydenex.mglxj.MainActivity;

public class MyJsInterface {

  /**
   * Every bridge call goes through this activity. WebView runs these calls on a background thread,
   * not the UI thread.
   */
  MainActivity context;

  public MyJsInterface(MainActivity context) {
    this.context = context;
  }

  @JavascriptInterface
  public void sdkLogin() {
    context.login();
  }

  @JavascriptInterface
  public void sdkPay(String json) {
    context.pay(json);
  }

  @JavascriptInterface
  public void sdkVerify(String uid) {
    context.verify(uid);
  }

  @JavascriptInterface
  public void sdkGameInfo(String info) {
    LogUtils.e("sdkGameInfo = " + info);
    // The raw string is logged, then passed unparsed to the activity.
    context.upData(info);
  }

  @JavascriptInterface
  public void sdkNewRole(String info) {
    LogUtils.e("sdkNewRole = " + info);
    context.newData(info);
  }

  /**
   * Both arguments are ignored. The ad shows only when one has loaded, and the page gets back
   * whether it did.
   */
  @JavascriptInterface
  public boolean videoload(String id, String codeid) {
      // Reads the activity's flag at the moment of the call.
      if (!context.adTTLoaded) {
          return false;
      }
      context.showTTAd();
      return true;
  }
}

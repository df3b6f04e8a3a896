/*
 * Sets up the application process at start: it stores itself and the ad manager returned by the ad
 * SDK's init in static fields, turns logging on, and logs the channel value read by
 * ChannelReaderUtil. Other code reaches both objects through the static getters. Those getters
 * return null until onCreate has run.
 */
package com.sydenex.mglxj.base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.leon.channel.helper.ChannelReaderUtil;
import com.sydenex.mglxj.R;
import com.sydenex.mglxj.global.GolbalContants;

public class App extends Application {

  private static App application;
  private static TTAdManager ttAdManager;

  @Override
  public void onCreate() {
    super.onCreate();
    application = this;
    // Loads the secondary dex files so that classes outside the main dex resolve from here on.
    MultiDex.install(this);
    initAD();
    LogUtils.getConfig().setLogSwitch(true);
    LogUtils.e(ChannelReaderUtil.getChannel(getApplicationContext()));
  }

  private void initAD() {
    // Builds the ad config from the app id constant and the app's name string, and keeps the
    // manager for getTtAdManager.
    ttAdManager =
        TTAdSdk.init(
            this,
            new TTAdConfig.Builder()
                .appId(GolbalContants.TTAD_APP_ID)
                .useTextureView(true)
                .appName(getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(true)
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(true)
                .asyncInit(true)
                .build());
  }

  public static Context getApplication() {
    return application;
  }

  public static TTAdManager getTtAdManager() {
    return ttAdManager;
  }
}

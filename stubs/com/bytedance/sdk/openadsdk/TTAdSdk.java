package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the rewarded-video ad SDK's entry point (an ad service, not rebuilt): no network, no
 * real ads.
 */
public class TTAdSdk {

  private static TTAdManager adManager;

  public static TTAdManager init(Context context, TTAdConfig config) {
    adManager = new TTAdManager();
    return adManager;
  }

  public static TTAdManager getAdManager() {
    return adManager;
  }
}

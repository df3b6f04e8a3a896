package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for a loaded rewarded video: showing it plays through at once and verifies the slot's
 * reward, or, once a test has said that the viewer skips, is skipped and closed.
 */
public class TTRewardVideoAd {

  public interface RewardAdInteractionListener {

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

    void onSkippedVideo();
  }

  private static boolean viewerSkips;

  private final AdSlot adSlot;
  private RewardAdInteractionListener listener;

  TTRewardVideoAd(AdSlot adSlot) {
    this.adSlot = adSlot;
  }

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  public static void setViewerSkips(boolean skips) {
    viewerSkips = skips;
  }

  /**
   * Calls the listener at once, on this thread, unlike the SDK, which plays the video in its own
   * full-screen activity.
   */
  public void showRewardVideoAd(Activity activity) {
    listener.onAdShow();
    if (viewerSkips) {
      listener.onSkippedVideo();
      listener.onAdClose();
      return;
    }
    listener.onVideoComplete();
    listener.onRewardVerify(true, adSlot.rewardAmount, adSlot.rewardName, 0, "");
    listener.onAdClose();
  }
}

package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's loader: a load answers on the main thread after it has returned, as a
 * network load would, with a stand-in ad for the slot.
 */
public class TTAdNative {

  public interface RewardVideoAdListener {

    void onError(int code, String message);

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();
  }

  public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
    // Always succeeds offline; the SDK's network loads can end in onError.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
        listener.onRewardVideoCached();
      }
    });
  }
}

package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's ad request: it keeps the reward that the stand-in ad gives.
 */
public class AdSlot {

  String rewardName;
  int rewardAmount;

  public static class Builder {

    private final AdSlot slot = new AdSlot();

    /**
     * The code id is dropped here, unlike the ad SDK, whose slot carries it to pick the ad unit.
     */
    public Builder setCodeId(String codeId) {
      return this;
    }

    public Builder setSupportDeepLink(boolean support) {
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      return this;
    }

    public Builder setRewardName(String rewardName) {
      slot.rewardName = rewardName;
      return this;
    }

    public Builder setRewardAmount(int rewardAmount) {
      slot.rewardAmount = rewardAmount;
      return this;
    }

    public Builder setUserID(String userId) {
      return this;
    }

    public Builder setOrientation(int orientation) {
      return this;
    }

    public AdSlot build() {
      return slot;
    }
  }
}

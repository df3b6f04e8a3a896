package com.sydenex.mglxj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.sydenex.mglxj.event.TTRewardViderAdBackEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class RewardVideoTest extends LaunchedApp {

  @Test
  public void failedVideoTellsThePageTheCodeAndMessageEscaped() {
    EventBus.getDefault().post(new TTRewardViderAdBackEvent("2,501", "it's\nover", false));
    assertEquals("javascript:videook('2,501,it\\u0027s\\u000aover')",
        shadowOf(activity.webView).getLastLoadedUrl());
  }
}

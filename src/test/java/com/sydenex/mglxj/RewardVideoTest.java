package com.sydenex.mglxj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sydenex.mglxj.event.TTRewardViderAdBackEvent;
import com.sydenex.mglxj.js_interface.MyJsInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class RewardVideoTest extends LaunchedApp {

  @Test
  public void videoloadShowsAnAdOnlyOnceOneHasLoaded() {
    // Just created, before the main looper has run, the first ad has not loaded.
    MainActivity created = Robolectric.buildActivity(MainActivity.class).create().get();
    MyJsInterface createdPage = (MyJsInterface) shadowOf(created.webView).getJavascriptInterface("android");
    assertFalse(createdPage.videoload("1", "945747271"));
    passMillis(0);
    assertTrue(created.adTTLoaded);
    assertTrue(createdPage.videoload("1", "945747271"));
    assertEquals("javascript:videook('1')", shadowOf(created.webView).getLastLoadedUrl());
    // The next ad loads after the play.
    assertFalse(created.adTTLoaded);
    passMillis(0);
    assertTrue(created.adTTLoaded);
  }

  @Test
  public void skippedAdIsSpentAndTheNextOneLoads() {
    TTRewardVideoAd.setViewerSkips(true);
    passMillis(0);
    assertTrue(page.videoload("1", "945747271"));
    assertFalse(activity.adTTLoaded);
    TTRewardVideoAd.setViewerSkips(false);
    passMillis(0);
    assertTrue(page.videoload("1", "945747271"));
    assertEquals("javascript:videook('1')", shadowOf(activity.webView).getLastLoadedUrl());
  }

  @Test
  public void failedVideoTellsThePageTheCodeAndMessageEscaped() {
    EventBus.getDefault().post(new TTRewardViderAdBackEvent("2,501", "it's\nover", false));
    assertEquals("javascript:videook('2,501,it\\u0027s\\u000aover')",
        shadowOf(activity.webView).getLastLoadedUrl());
  }
}

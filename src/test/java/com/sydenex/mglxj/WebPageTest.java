/*
 * Calls the web view client that MainActivity installed directly, as the system web view would,
 * and checks the activity's answers: the cover and image blocking around a page load, where
 * payment and web links go, and SSL errors. The load-time rule mixes clocks: the time since
 * onPageStarted is taken from the wall clock, while the remaining wait runs on the RxJava
 * TestScheduler that passMillis moves.
 */
package com.sydenex.mglxj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The page's events, as the system web view tells them to the client that MainActivity set. */
public class WebPageTest extends LaunchedApp {

  /**
   * The shadow holds the system client, which hands each event on to the client that MainActivity
   * set.
   */
  private WebViewClient client() {
    return shadowOf(activity.webView).getWebViewClient();
  }

  @Test
  public void finishedPageLetsImagesInAndHidesTheCoverTwoSecondsAfterItStarted() {
    // Images are blocked from MyWebView's constructor on; only onPageFinished lifts the block.
    assertTrue(activity.webView.getSettings().getBlockNetworkImage());
    client().onPageStarted(activity.webView, "https://m.game-portal.example/", null);
    client().onPageFinished(activity.webView, "https://m.game-portal.example/");
    assertFalse(activity.webView.getSettings().getBlockNetworkImage());
    // The page took almost no time, so the cover waits out the rest of two seconds from
    // onPageStarted: still up at 1000 ms, gone at 2000 ms.
    passMillis(1000);
    assertEquals(View.VISIBLE, activity.rlView.getVisibility());
    passMillis(1000);
    assertEquals(View.GONE, activity.rlView.getVisibility());
    assertEquals(View.GONE, activity.view.getVisibility());
  }

  @Test
  public void pageSlowerThanTwoSecondsHidesTheCoverAtOnce() throws InterruptedException {
    // The load time is on the wall clock.
    client().onPageStarted(activity.webView, "https://m.game-portal.example/", null);
    // 2001 ms of real time is past the two seconds, so no wait remains and passMillis(0) is enough
    // to hide the cover.
    Thread.sleep(2001);
    client().onPageFinished(activity.webView, "https://m.game-portal.example/");
    passMillis(0);
    assertEquals(View.GONE, activity.rlView.getVisibility());
  }

  @Test
  public void paymentLinksGoToOutsideApps() {
    // alipays: and weixin: links are claimed and handed on as an ACTION_VIEW intent carrying the
    // whole URL.
    assertTrue(client().shouldOverrideUrlLoading(activity.webView, "alipays://platformapi/startApp?x=1"));
    assertEquals("alipays://platformapi/startApp?x=1", shadowOf(activity).getNextStartedActivity().getDataString());
    assertTrue(client().shouldOverrideUrlLoading(activity.webView, "weixin://wap/pay?prepayid=7"));
    Intent weixin = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, weixin.getAction());
    assertEquals("weixin://wap/pay?prepayid=7", weixin.getDataString());

    // With no app to take an alipay link, the user is asked to install one.
    shadowOf(activity.getApplication()).checkActivities(true);
    // With checkActivities(true), starting an activity that nothing resolves fails, so the alipay
    // link ends in the install dialog.
    assertTrue(client().shouldOverrideUrlLoading(activity.webView, "alipay://pay"));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
  }

  @Test
  public void webLinksAreLoadedAgainWithARefererAndOtherSchemesAreSwallowed() {
    ShadowWebView webView = shadowOf(activity.webView);
    assertTrue(client().shouldOverrideUrlLoading(activity.webView, "https://m.game-portal.example/pay"));
    assertEquals("https://m.game-portal.example/pay", webView.getLastLoadedUrl());
    assertEquals("http://m.game-portal.example", webView.getLastAdditionalHttpHeaders().get("Referer"));

    // A link on another http host is reloaded without a Referer.
    assertTrue(client().shouldOverrideUrlLoading(activity.webView, "http://pay.qq.com/cgi"));
    assertEquals("http://pay.qq.com/cgi", webView.getLastLoadedUrl());
    assertFalse(webView.getLastAdditionalHttpHeaders().containsKey("Referer"));

    // A tel: link is claimed but neither loaded nor started, so the last load stays the pay.qq.com
    // URL.
    assertTrue(client().shouldOverrideUrlLoading(activity.webView, "tel:10086"));
    assertEquals("http://pay.qq.com/cgi", webView.getLastLoadedUrl());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void sslErrorAllowsMixedContent() {
    // The nulls never reach MainActivity's client, which is handed fresh empty handler and error
    // objects; its answer is to allow mixed content in compatibility mode.
    client().onReceivedSslError(activity.webView, null, null);
    assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE,
        activity.webView.getSettings().getMixedContentMode());
  }
}

/*
 * Checks MainActivity's startup, back key and lifecycle behaviour, using the activity that
 * LaunchedApp set up or, where the order of lifecycle steps matters, a fresh controller moved one
 * step at a time.
 */
package com.sydenex.mglxj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sydenex.mglxj.base.App;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends LaunchedApp {

  @Test
  public void startInitsTheAdSdkAndLoadsTheGamePageUnderTheLoadingCover() {
    // Startup initialised the ad SDK, and App keeps the very manager that TTAdSdk hands out.
    assertNotNull(App.getTtAdManager());
    assertSame(App.getTtAdManager(), TTAdSdk.getAdManager());
    // Fullscreen is a window flag; hiding the navigation bar is a system UI flag, checked after
    // resume below.
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    // Right after setup the last load is the game page, and both cover views, rlView and view, are
    // still up over it.
    assertEquals("https://m.game-portal.example/unionapp/gamelogin.html?gid=4800",
        shadowOf(activity.webView).getLastLoadedUrl());
    assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
    assertEquals(View.VISIBLE, activity.rlView.getVisibility());
    assertEquals(View.VISIBLE, activity.view.getVisibility());
  }

  @Test
  public void backKeyToastsThenFinishesWithinTwoSeconds() throws InterruptedException {
    // With no earlier press, the first one only shows the toast.
    pressBack();
    assertTrue(ShadowToast.showedCustomToast("再按一次推出", android.R.id.message));
    assertFalse(activity.isFinishing());
    // The window is on the wall clock: a press after it only arms it again.
    Thread.sleep(2000);
    pressBack();
    assertFalse(activity.isFinishing());
    // This press comes within two seconds of the one before, so the activity finishes.
    pressBack();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void webViewFollowsTheActivityAndIsDestroyedWithIt() {
    // Built only up to start, so the resume and pause effects can be seen arriving one step at a
    // time.
    ActivityController<MainActivity> fresh = Robolectric.buildActivity(MainActivity.class).create().start();
    ShadowWebView webView = shadowOf(fresh.get().webView);
    assertFalse(webView.wasOnResumeCalled());
    fresh.resume();
    // The web view resumes with the activity's resume, not its start.
    assertTrue(webView.wasOnResumeCalled());
    // The navigation bar is hidden by the time the activity has resumed.
    assertTrue((fresh.get().getWindow().getDecorView().getSystemUiVisibility()
        & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    assertFalse(webView.wasOnPauseCalled());
    fresh.pause();
    assertTrue(webView.wasOnPauseCalled());
    // EventBus registration outlives pause and stop and ends with destroy, which also destroys the
    // web view.
    assertTrue(EventBus.getDefault().isRegistered(fresh.get()));
    fresh.stop().destroy();
    assertTrue(webView.wasDestroyCalled());
    assertFalse(EventBus.getDefault().isRegistered(fresh.get()));
  }

  private void pressBack() {
    // onKeyDown must return true, meaning the activity consumed the back key itself.
    assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
  }
}

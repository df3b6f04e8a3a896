package com.sydenex.mglxj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sydenex.mglxj.js_interface.MyJsInterface;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app as Robolectric launches it (App, then MainActivity created, started and resumed), with
 * RxJava's timers on a clock that the tests move.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {

  final TestScheduler timers = new TestScheduler();
  ActivityController<MainActivity> controller;
  MainActivity activity;
  /** What the page calls, as the activity registered it on the web view. */
  MyJsInterface page;

  @Before
  public void launch() {
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    page = (MyJsInterface) shadowOf(activity.webView).getJavascriptInterface("android");
  }

  @After
  public void resetTimers() {
    RxJavaPlugins.reset();
  }

  void passMillis(long millis) {
    timers.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The last URL that the web view loaded, with the quotes that escapeJsString hid shown again. */
  String pageCall() {
    return shadowOf(activity.webView).getLastLoadedUrl().replace("\\u0022", "\"");
  }
}

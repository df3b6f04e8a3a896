/*
 * Smoke run that sets up MainActivity, idles the main looper once so work posted during startup
 * can run, and prints the last URL loaded and whether both cover views show. It asserts nothing,
 * so it fails only on an exception, and unlike the LaunchedApp tests its RxJava timers run on the
 * real scheduler, with nothing waiting for them.
 */
package com.sydenex.mglxj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app as Android does (App, then MainActivity through create, start and
 * resume) under Robolectric and prints what a user would see. Left out of the default test run:
 * mvn -B -ntp test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

  @Test
  public void start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("web view loaded, on the game SDK's init: " + shadowOf(activity.webView).getLastLoadedUrl());
    System.out.println("loading cover showing: " + (activity.rlView.getVisibility() == View.VISIBLE
        && activity.view.getVisibility() == View.VISIBLE));
  }
}

/*
 * Web view that turns on JavaScript and holds back network images from construction, and pauses
 * and resumes itself through ON_PAUSE and ON_RESUME once an owner adds it as a lifecycle observer.
 */
package com.sydenex.mglxj.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.smtt.sdk.WebView;

/**
 * The game page's web view. The page drives the app through JavaScript; it pauses and resumes with
 * the activity that observes it.
 */
public class MyWebView extends WebView implements LifecycleObserver {

  public MyWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    getSettings().setJavaScriptEnabled(true);
    // Network images wait until the page has finished; onPageFinished lets them in.
    getSettings().setBlockNetworkImage(true);
  }

  /**
   * These run only after an owner has added this view as an observer; the tests show MainActivity
   * doing so, with onResume first called on resume, not on start.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  void pausePage() {
    onPause();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  void resumePage() {
    onResume();
  }
}

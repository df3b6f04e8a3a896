package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * Stand-in for the X5 web engine's client: the events that the stand-in WebView hands on from the
 * system web view.
 */
public class WebViewClient {

  public void onPageStarted(WebView view, String url, Bitmap favicon) {
  }

  public void onPageFinished(WebView view, String url) {
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return false;
  }

  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
  }

  /**
   * Does nothing here; X5's default cancels the load through the handler.
   */
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
  }
}

package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * Stand-in for the X5 web engine's WebView (a renderer, not rebuilt): it is the system web view, and
 * hands the system client's events on to an X5-style client.
 */
public class WebView extends android.webkit.WebView {

  /**
   * Extends the system web view here, unlike X5's WebView, a FrameLayout that wraps either the X5
   * core or a system web view.
   */
  public WebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setWebViewClient(final WebViewClient client) {
    super.setWebViewClient(new android.webkit.WebViewClient() {
      @Override
      public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        client.onPageStarted(WebView.this, url, favicon);
      }

      @Override
      public void onPageFinished(android.webkit.WebView view, String url) {
        client.onPageFinished(WebView.this, url);
      }

      @Override
      public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return client.shouldOverrideUrlLoading(WebView.this, url);
      }

      @Override
      public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
        client.onReceivedError(WebView.this, errorCode, description, failingUrl);
      }

      @Override
      public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler,
          android.net.http.SslError error) {
        client.onReceivedSslError(WebView.this, new SslErrorHandler() {
        }, new SslError() {
        });
      }
    });
  }
}

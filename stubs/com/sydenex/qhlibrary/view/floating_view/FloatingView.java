package com.sydenex.qhlibrary.view.floating_view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sydenex.qhlibrary.call.GameSdkLogic;

/**
 * Stand-in for the game SDK's floating menu: one small solid button over the activity's content.
 * A click on it is the SDK's logout.
 */
public class FloatingView {

  private static final FloatingView INSTANCE = new FloatingView();

  private TextView view;

  public static FloatingView get() {
    return INSTANCE;
  }

  public void attach(Activity activity) {
    view = new TextView(activity);
    view.setText("注销");
    view.setTextColor(Color.WHITE);
    view.setBackgroundColor(0xFFC0392B);
    view.setGravity(Gravity.CENTER);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        GameSdkLogic.getInstance().logout();
      }
    });
    ViewGroup content = activity.findViewById(android.R.id.content);
    content.addView(view, new FrameLayout.LayoutParams(160, 80, Gravity.END | Gravity.CENTER_VERTICAL));
  }

  public void detach(Activity activity) {
    if (view != null && view.getParent() != null) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    view = null;
  }
}

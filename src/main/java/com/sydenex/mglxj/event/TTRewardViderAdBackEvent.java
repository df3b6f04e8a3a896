/*
 * Immutable record of one rewarded-video result; on failure the tests show the page's videook call
 * getting code and msg joined by a comma, with quotes and newlines escaped.
 */
package com.sydenex.mglxj.event;

/**
 * The outcome of a rewarded video, posted on EventBus for MainActivity.ttRewardVideoBack.
 */
public class TTRewardViderAdBackEvent {

  private final String code;
  private final String msg;
  private final boolean success;

  public TTRewardViderAdBackEvent(String code, String msg, boolean success) {
    this.code = code;
    this.msg = msg;
    this.success = success;
  }

  public String getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public boolean isSuccess() {
    return success;
  }
}

package com.sydenex.qhlibrary.callback;

/**
 * Stand-in for the game SDK's answer to a call.
 */
public interface SdkCallbackListener<T> {

  void onSuccess(T result);

  void onFailure(int code, String message);
}

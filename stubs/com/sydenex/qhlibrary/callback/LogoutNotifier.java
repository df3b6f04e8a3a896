package com.sydenex.qhlibrary.callback;

/**
 * Stand-in for the game SDK's notice that the user logged out from its floating menu.
 */
public interface LogoutNotifier {

  void onSuccess();

  void onCancel();
}

/*
 * Carries the uid and age that appear as the data object of the page's verifyInfo call.
 */
package com.sydenex.mglxj.bean;

/**
 * The game SDK's real-name result, handed back to the page inside verifyInfo(...).
 */
public class SDKVerifyInfo {

  private String uid;
  private int age;
}

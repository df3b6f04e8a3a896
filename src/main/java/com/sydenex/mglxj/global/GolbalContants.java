/*
 * Holds shared constants: a game id, the ad app id, the splash slot id and the splash load
 * timeout.
 */
package com.sydenex.mglxj.global;

public abstract class GolbalContants {

  public static final String GID = "4800";
  /** 头条广告 */
  public static final String TTAD_APP_ID = "YOUR_TTAD_APP_ID";

  public static final String TTAD_SPLASH_CODE_ID = "YOUR_TTAD_SPLASH_CODE_ID";

  /** 开屏广告加载超时时间,单位毫秒 */
  public static final Integer FETCH_DELAY = 3000;
}

/*
 * Generic code, msg and data envelope with setters only; on a failure the tests show data as an
 * empty string, not an object.
 */
package com.sydenex.mglxj.event;

/**
 * What the page gets from userInfo and verifyInfo, as {"code":…,"msg":…,"data":…}.
 */
public class LoadingEventBean<T> {

  private String code;
  private String msg;
  private T data;

  public void setCode(String code) {
    this.code = code;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setData(T data) {
    this.data = data;
  }
}

package com.sydenex.qhlibrary.bean;

/**
 * Stand-in for the game SDK's sign-in answer: the account's uid and xid.
 */
public class LoginCallBean {

  private String uid;
  private String xid;

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getXid() {
    return xid;
  }

  public void setXid(String xid) {
    this.xid = xid;
  }
}

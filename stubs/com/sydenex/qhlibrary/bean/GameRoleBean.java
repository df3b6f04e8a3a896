package com.sydenex.qhlibrary.bean;

/**
 * Stand-in for the game SDK's role report (the SDK is the maker's sign-in and billing service, not
 * served by any registry): the fields that the app sets.
 */
public class GameRoleBean {

  private String serverid;
  private String uid;
  private String rolename;
  private String roleid;
  private int act;
  private String gid;
  private String level;
  private String power;

  public void setServerid(String serverid) {
    this.serverid = serverid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setRolename(String rolename) {
    this.rolename = rolename;
  }

  public void setRoleid(String roleid) {
    this.roleid = roleid;
  }

  public void setAct(int act) {
    this.act = act;
  }

  public void setGid(String gid) {
    this.gid = gid;
  }

  public void setLevel(String level) {
    this.level = level;
  }

  public void setPower(String power) {
    this.power = power;
  }
}

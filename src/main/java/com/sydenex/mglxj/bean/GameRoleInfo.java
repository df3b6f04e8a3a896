/*
 * Holds the role fields read from the page's role JSON behind getters only; all are strings, and
 * the tests show a numeric gameRoleLevel such as 12 reaching the role report as "12".
 */
package com.sydenex.mglxj.bean;

/**
 * The role JSON that the page hands to sdkGameInfo and sdkNewRole.
 */
public class GameRoleInfo {

  private String serverID;
  private String gameRoleName;
  private String gameRoleID;
  private String gameRoleLevel;
  private String gameRolePower;

  public String getServerID() {
    return serverID;
  }

  public String getGameRoleName() {
    return gameRoleName;
  }

  public String getGameRoleID() {
    return gameRoleID;
  }

  public String getGameRoleLevel() {
    return gameRoleLevel;
  }

  public String getGameRolePower() {
    return gameRolePower;
  }
}

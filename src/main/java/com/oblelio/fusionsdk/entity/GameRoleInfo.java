/*
 * A mutable holder for the game's role, filled by setters and passed to
 * BaseAdapter.submitGameRoleInfo and pay. Nothing here validates or converts a value. Numbers
 * start at 0, and strings and friendList start at null. JobsTest shows what the adapter makes of
 * empty or unset fields: an empty familyName and a null friendList both reach the channel as 无,
 * and an unset createRoleTime reaches it as 0.
 */
package com.oblelio.fusionsdk.entity;

import org.json.JSONArray;

/** The game's role, as the game submits it. dataType: 1 create role, 3 enter game. */
public class GameRoleInfo {
    /**
     * dataType changes what the adapter does. In JobsTest, 1 gives isCreateRole=true and 2 gives
     * false. After a role with 3 is submitted, a logout is reported as a logout success instead of
     * a new login.
     */
    private int dataType, serverID, roleLevel, vipLevel;
    /**
     * coinNum is a String, not a number. In JobsTest a family name of "guild" passes through as
     * partyName=guild.
     */
    private String serverName, roleID, roleName, coinNum, familyName, familyRoleId, familyRoleName;
    /**
     * All four are free-form Strings, and nothing restricts their values.
     */
    private String roleCategoryId, roleCategory, roleGender, rolePower;
    /**
     * An unset value stays 0 and is sent on as roleCreateTime=0.
     */
    private long createRoleTime;
    /**
     * In JobsTest, the array ["r7"] reaches the channel as one object with roleid r7, intimacy 0,
     * nexusid 6 and nexusname 好友.
     */
    private JSONArray friendList;

    public int getDataType() { return dataType; }
    public void setDataType(int dataType) { this.dataType = dataType; }
    public int getServerID() { return serverID; }
    public void setServerID(int serverID) { this.serverID = serverID; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getRoleID() { return roleID; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public int getRoleLevel() { return roleLevel; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public int getVipLevel() { return vipLevel; }
    public void setVipLevel(int vipLevel) { this.vipLevel = vipLevel; }
    public String getCoinNum() { return coinNum; }
    public void setCoinNum(String coinNum) { this.coinNum = coinNum; }
    public String getFamilyName() { return familyName; }
    public void setFamilyName(String familyName) { this.familyName = familyName; }
    public String getFamilyRoleId() { return familyRoleId; }
    public void setFamilyRoleId(String familyRoleId) { this.familyRoleId = familyRoleId; }
    public String getFamilyRoleName() { return familyRoleName; }
    public void setFamilyRoleName(String familyRoleName) { this.familyRoleName = familyRoleName; }
    public long getCreateRoleTime() { return createRoleTime; }
    public void setCreateRoleTime(long createRoleTime) { this.createRoleTime = createRoleTime; }
    public String getRoleCategoryId() { return roleCategoryId; }
    public void setRoleCategoryId(String roleCategoryId) { this.roleCategoryId = roleCategoryId; }
    public String getRoleCategory() { return roleCategory; }
    public void setRoleCategory(String roleCategory) { this.roleCategory = roleCategory; }
    public String getRoleGender() { return roleGender; }
    public void setRoleGender(String roleGender) { this.roleGender = roleGender; }
    public String getRolePower() { return rolePower; }
    public void setRolePower(String rolePower) { this.rolePower = rolePower; }
    public JSONArray getFriendList() { return friendList; }
    /**
     * The caller's JSONArray itself is kept, not a copy, so changes made to it after the call are
     * seen later.
     */
    public void setFriendList(JSONArray friendList) { this.friendList = friendList; }
}

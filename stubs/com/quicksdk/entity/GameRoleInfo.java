/* Stand-in: the channel SDK com.quicksdk, only what the adapter calls. */
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** The role that the game reports to the channel. */
public class GameRoleInfo {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void setServerID(String serverID) { values.put("serverID", serverID); }
    public void setServerName(String serverName) { values.put("serverName", serverName); }
    public void setGameRoleName(String gameRoleName) { values.put("gameRoleName", gameRoleName); }
    public void setGameRoleID(String gameRoleID) { values.put("gameRoleID", gameRoleID); }
    public void setGameUserLevel(String gameUserLevel) { values.put("gameUserLevel", gameUserLevel); }
    public void setVipLevel(String vipLevel) { values.put("vipLevel", vipLevel); }
    public void setGameBalance(String gameBalance) { values.put("gameBalance", gameBalance); }
    public void setPartyName(String partyName) { values.put("partyName", partyName); }
    public void setRoleCreateTime(String roleCreateTime) { values.put("roleCreateTime", roleCreateTime); }
    public void setProfession(String profession) { values.put("profession", profession); }
    public void setPartyId(String partyId) { values.put("partyId", partyId); }
    public void setGameRoleGender(String gameRoleGender) { values.put("gameRoleGender", gameRoleGender); }
    public void setGameRolePower(String gameRolePower) { values.put("gameRolePower", gameRolePower); }
    public void setPartyRoleId(String partyRoleId) { values.put("partyRoleId", partyRoleId); }
    public void setPartyRoleName(String partyRoleName) { values.put("partyRoleName", partyRoleName); }
    public void setProfessionId(String professionId) { values.put("professionId", professionId); }
    public void setFriendlist(String friendlist) { values.put("friendlist", friendlist); }
    public String getPartyName() { return (String) values.get("partyName"); }
    public String getVipLevel() { return (String) values.get("vipLevel"); }

    @Override
    public String toString() { return "GameRoleInfo" + values; }
}

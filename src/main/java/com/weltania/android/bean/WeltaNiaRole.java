/*
 * A role, and the event that onUpRole reports.
 */
package com.weltania.android.bean;

/**
 * Plain holder of a role's data for onUpRole. Every field except the event is text, and each
 * starts null.
 */
public class WeltaNiaRole {
    /**
     * The Guopanyx test expects create, online, offline and levelUp to reach the SDK as types 102,
     * 100, 103 and 101, and other to reach it as 0.
     */
    public enum Event { create, online, offline, levelUp, other }

    private String roleId;
    private String roleName;
    /**
     * Passed on as text, so a level of "7" arrives at the SDK as "7".
     */
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String balance;
    private String vipLevel;
    private String partyName;
    /**
     * May be left null. The Guopanyx channel then sets it to other on this same object, so the
     * caller sees the change after onUpRole.
     */
    private Event roleEvent;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public Event getRoleEvent() {
        return roleEvent;
    }

    public void setRoleEvent(Event roleEvent) {
        this.roleEvent = roleEvent;
    }
}

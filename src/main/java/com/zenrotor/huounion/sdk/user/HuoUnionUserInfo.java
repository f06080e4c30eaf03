/*
 * Immutable value that carries one role event from the game to IUser.submitRoleEvent. The
 * constructor stores its eight arguments unchanged, and each getter returns one of them.
 */
package com.zenrotor.huounion.sdk.user;

/**
 * The game's role, as submitted on an event such as creating a role or levelling up.
 */
public class HuoUnionUserInfo {

    private final String roleId;
    private final String roleName;
    private final int roleLevel;
    private final int roleVip;
    private final String serverId;
    private final String serverName;
    /**
     * Passed as text rather than as a number; UserTest submits "1", "2" and "3" and expects each
     * to upload under a different type.
     */
    private final String event;
    /**
     * Also text; the tests pass "1200" and also an empty string, and the empty string must not
     * stop the submit from producing a result line.
     */
    private final String combatNum;

    public HuoUnionUserInfo(String roleId, String roleName, int roleLevel, int roleVip, String serverId,
                            String serverName, String event, String combatNum) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.roleVip = roleVip;
        this.serverId = serverId;
        this.serverName = serverName;
        this.event = event;
        this.combatNum = combatNum;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public int getRoleVip() {
        return roleVip;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getEvent() {
        return event;
    }

    public String getCombatNum() {
        return combatNum;
    }
}

// Stand-in for the NIM SDK's TeamMember (not served here).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;

/**
 * An interface in the SDK; here a class with public fields.
 */
public class TeamMember implements Serializable {
    public String tid, account, teamNick;
    public TeamMemberType type = TeamMemberType.Normal;
    public long joinTime;
    public boolean inTeam = true;

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public String getTeamNick() {
        return teamNick;
    }

    public TeamMemberType getType() {
        return type;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public boolean isInTeam() {
        return inTeam;
    }
}

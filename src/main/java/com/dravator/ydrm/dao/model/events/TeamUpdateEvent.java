/*
 * Event that wraps a NIM SDK Team, set only in the constructor and read back through getTeam, so
 * that listeners get the changed team.
 */
package com.dravator.ydrm.dao.model.events;

import com.netease.nimlib.sdk.team.model.Team;

/**
 * Posted when a team's data changed, with the updated team.
 */
public class TeamUpdateEvent {

    private Team team;

    public TeamUpdateEvent(Team team) {
        this.team = team;
    }

    public Team getTeam() {
        return team;
    }
}

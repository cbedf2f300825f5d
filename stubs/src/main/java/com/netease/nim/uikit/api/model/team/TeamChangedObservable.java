// Stand-in for NIM UIKit's TeamChangedObservable (not served here): passes on the SDK's team updates.
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

public class TeamChangedObservable {
    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<>();

    public synchronized void registerTeamDataChangedObserver(TeamDataChangedObserver o, boolean register) {
        teamObservers.remove(o);
        if (register) {
            teamObservers.add(o);
        }
    }

    public synchronized void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver o, boolean register) {
        memberObservers.remove(o);
        if (register) {
            memberObservers.add(o);
        }
    }

    /**
     * Observers run at once on the calling thread with the lock held; NIM UIKit's observable posts
     * its notifications to the main thread instead.
     */
    public synchronized void notifyTeamDataUpdate(List<Team> teams) {
        for (TeamDataChangedObserver o : new ArrayList<>(teamObservers)) {
            o.onUpdateTeams(teams);
        }
    }

    public synchronized void notifyTeamMemberDataUpdate(List<TeamMember> members) {
        for (TeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) {
            o.onUpdateTeamMember(members);
        }
    }
}

// Stand-in for NIM UIKit's TeamDataCache (not served here): teams and members read from the SDK stand-in's
// store; the SDK's team updates are passed on to the UIKit's team observers.
package com.netease.nim.uikit.impl.cache;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public class TeamDataCache implements TeamProvider {
    private static final TeamDataCache INSTANCE = new TeamDataCache();

    private final Observer<List<Team>> teamUpdate = teams -> {
        NimUIKit.getTeamChangedObservable().notifyTeamDataUpdate(teams);
        for (Team t : teams) {
            if (t != null) {
                NimUIKit.getTeamChangedObservable().notifyTeamMemberDataUpdate(getTeamMemberList(t.getId()));
            }
        }
    };

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    public void registerObservers(boolean register) {
        NIMClient.getService(TeamServiceObserver.class).observeTeamUpdate(teamUpdate, register);
    }

    @Override
    public Team getTeamById(String teamId) {
        return ImStore.get().team(teamId);
    }

    @Override
    public void fetchTeamById(String teamId, SimpleCallback<Team> callback) {
        NIMClient.getService(TeamService.class).queryTeam(teamId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                if (callback != null) {
                    callback.onResult(code == ResponseCode.RES_SUCCESS, result, code);
                }
            }
        });
    }

    @Override
    public List<TeamMember> getTeamMemberList(String teamId) {
        return ImStore.get().teamMembers(teamId);
    }

    public List<Team> getAllTeams() {
        return ImStore.get().myTeams();
    }
}

// Stand-in for NIM UIKit's TeamHelper (not served here): member order and the team-limit notice.
package com.netease.nim.uikit.business.team.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TeamHelper {
    /** Owner first, then managers, then the rest; each by the time they joined. */
    public static final Comparator<TeamMember> teamMemberComparator = (a, b) -> {
        int r = rank(a.getType()) - rank(b.getType());
        return r != 0 ? r : Long.compare(a.getJoinTime(), b.getJoinTime());
    };

    private static int rank(TeamMemberType type) {
        return type == TeamMemberType.Owner ? 0 : type == TeamMemberType.Manager ? 1 : 2;
    }

    /** Tells which accounts could not join because they are in too many teams. */
    public static void onMemberTeamNumOverrun(List<String> failedAccounts, Context context) {
        if (failedAccounts == null || failedAccounts.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (String a : failedAccounts) {
            names.add(UserInfoHelper.getUserName(a));
        }
        Toast.makeText(context, context.getString(R.string.nim_team_num_overrun, TextUtils.join(",", names)), Toast.LENGTH_LONG).show();
    }
}

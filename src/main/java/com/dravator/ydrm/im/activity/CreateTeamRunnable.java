/*
 * Handles a team created from ChatConfigActivity on the UI thread. It reports the invite result
 * and then opens the new team's detail screen. Accounts that could not be invited go to TeamHelper
 * instead of the success toast. The opening step is posted 50 ms later on the main looper through
 * OpenTeamDetailRunnable, which reads this object's fields.
 */
package com.dravator.ydrm.im.activity;

import android.os.Handler;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.dravator.ydrm.common.util.ToastUtils2;

import java.util.ArrayList;

class CreateTeamRunnable implements Runnable {
    final ChatConfigActivity activity;
    final CreateTeamResult result;

    CreateTeamRunnable(ChatConfigActivity activity, CreateTeamResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        // A result without a team stops here, with no toast and no navigation.
        if (result.getTeam() == null) {
            return;
        }

        ArrayList<String> failedAccounts = result.getFailedInviteAccounts();
        if (failedAccounts != null && !failedAccounts.isEmpty()) {
            TeamHelper.onMemberTeamNumOverrun(failedAccounts, activity.mContext);
        } else {
            ToastUtils2.showShortRes(R.string.create_team_success);
        }
        Handler handler = new Handler(activity.getMainLooper());
        handler.postDelayed(new OpenTeamDetailRunnable(this), 50L);
    }
}

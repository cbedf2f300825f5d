/*
 * Opens the group chat detail screen for the team held by the CreateTeamRunnable that posted it,
 * then finishes runnable.activity.activity.
 */
package com.dravator.ydrm.im.activity;

class OpenTeamDetailRunnable implements Runnable {
    final CreateTeamRunnable runnable;

    OpenTeamDetailRunnable(CreateTeamRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        GroupChatDetailActivity.start(runnable.activity, runnable.result.getTeam().getId());
        runnable.activity.activity.finish();
    }
}

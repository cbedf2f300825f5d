/*
 * Covers starting a group from the conversations tab's centre menu, chatting in a task team, and
 * the chat settings screen: adding a member, renaming and leaving. Person pickers are never shown;
 * each test catches the intent started for a result and feeds back a list under
 * select_reporter_list built by pick. Teams come either from the task API, where the task makes
 * its own team, or straight from the IM service through createTeam.
 */
package com.dravator.ydrm.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.im.activity.GroupChatDetailActivity;
import com.dravator.ydrm.testing.AppHarness;
import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Start a group chat, group chat, chat settings. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    @Rule
    public AppHarness h = new AppHarness();

    /**
     * Builds a picked contact whose id and IM account are the same number, as the picker's result
     * list carries them.
     */
    private static OrgContactBean pick(String id, String name) {
        OrgContactBean b = new OrgContactBean();
        b.setId(id);
        b.setAccid(id);
        b.setUsername(name);
        return b;
    }

    @Test
    public void newGroupWithPickedContactsOpensItsChat() throws Exception {
        LoginBean me = h.signIn("13800000002");
        Activity main = ConversationsTest.centreMenu(h, me);
        ConversationsTest.shown(R.id.new_group).performClick();
        // The new-group action starts the person picker for a result; wait for that start before
        // reading it.
        AppHarness.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent persons = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.dravator.ydrm.work.activity.PersonListActivity", persons.getComponent().getClassName());
        ArrayList<OrgContactBean> picks = new ArrayList<>();
        picks.add(pick("10002", "李记者"));
        picks.add(pick("10001", "张编辑"));
        picks.add(pick("10003", "王记者"));
        // Answers the picker with three contacts in this order; the order decides the team name
        // checked below.
        shadowOf(main).receiveResult(persons, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_reporter_list", picks));
        AppHarness.await(() -> shadowOf(h.app).peekNextStartedActivity() != null);
        if (shadowOf(h.app).peekNextStartedActivity().getComponent().getClassName().endsWith("PersonListActivity")) {
            shadowOf(h.app).getNextStartedActivity(); // the app-wide record of the picker start already answered above
        }
        Activity chat = h.next();
        assertEquals(GroupChatDetailActivity.class, chat.getClass());
        AppHarness.await(() -> ((GroupChatDetailActivity) chat).getTeam() != null);
        Team team = ((GroupChatDetailActivity) chat).getTeam();
        // The name joins the picked names in their picked order with the enumeration comma.
        assertEquals("李记者、张编辑、王记者", team.getName());
        // Three members, one for each pick.
        assertEquals(3, ImStore.get().teamMembers(team.getId()).size());
    }

    private LoginBean me;

    /** 李记者's chat of a fresh team task with 张编辑, opened by its route. */
    /** Creates a team through the IM service, as the signed-in account, and waits for it. */
    private static Team createTeam(String name, com.netease.nimlib.sdk.team.constant.TeamTypeEnum type, String member) throws InterruptedException {
        java.util.HashMap<com.netease.nimlib.sdk.team.constant.TeamFieldEnum, java.io.Serializable> f = new java.util.HashMap<>();
        f.put(com.netease.nimlib.sdk.team.constant.TeamFieldEnum.Name, name);
        Team[] made = new Team[1];
        com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.team.TeamService.class).createTeam(f,
                type, "", java.util.Arrays.asList(member))
                .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<com.netease.nimlib.sdk.team.model.CreateTeamResult>() {
                    @Override
                    public void onResult(int code, com.netease.nimlib.sdk.team.model.CreateTeamResult r, Throwable e) {
                        made[0] = r.getTeam();
                    }
                });
        AppHarness.await(() -> made[0] != null);
        return made[0];
    }

    /**
     * Creates a task with 10001 as executor, which gives it a team, then opens that team's chat by
     * name; sets me for later back-end calls.
     */
    private Activity taskChat(String name) throws Exception {
        me = h.signIn("13800000002");
        h.post("mtwgateway/rmcbGroupApi/center/task/saveTask", "token=" + me.getToken() + "&name=" + name + "&executors=10001");
        return ConversationsTest.teamChat(h, me, name);
    }

    @Test
    public void taskChatOffersMaterialAndSendsText() throws Exception {
        Activity chat = taskChat("两会报道组");
        // Opens the more-functions panel, where the material entry is looked up.
        chat.findViewById(com.netease.nim.uikit.R.id.buttonMoreFunction).performClick();
        AppHarness.find(chat, "素材");
        ((EditText) chat.findViewById(com.netease.nim.uikit.R.id.editTextMessage)).setText("稿件已传");
        chat.findViewById(com.netease.nim.uikit.R.id.buttonSendMessage).performClick();
        // Passes once the stub's message list for 10001 holds the sent text.
        AppHarness.await(() -> {
            try {
                return h.post("stub/im/messages", "account=10001").contains("稿件已传");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void settingsAddMemberToTaskGoesToTheBackEnd() throws Exception {
        Activity chat = taskChat("防汛报道组");
        AppHarness.await(() -> ((GroupChatDetailActivity) chat).getTeam() != null);
        chat.findViewById(R.id.chat_config).performClick();
        Activity config = h.next();
        RecyclerView grid = config.findViewById(R.id.recyclerView);
        AppHarness.await(() -> grid.getChildCount() == 3); // two members and the add tile
        // Child 2 is the add tile, after the two members.
        grid.getChildAt(2).performClick();
        AppHarness.await(() -> shadowOf(config).peekNextStartedActivityForResult() != null);
        ArrayList<OrgContactBean> picks = new ArrayList<>();
        picks.add(pick("10003", "王记者"));
        shadowOf(config).receiveResult(shadowOf(config).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_reporter_list", picks));
        AppHarness.await(() -> {
            try {
                // The task's executors must now list all three, in this order.
                return h.post("mtwgateway/rmcbGroupApi/center/task/taskList", "token=" + me.getToken()).contains("10002,10001,10003");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void settingsRenamePlainGroup() throws Exception {
        me = h.signIn("13800000002");
        ConversationsTest.imLogin(h, me);
        // A normal team with no task, made by me directly through IM with 10001 as the other
        // member.
        Team made = createTeam("午餐群", com.netease.nimlib.sdk.team.constant.TeamTypeEnum.Normal, "10001");
        ARouter.getInstance().build("/im/GroupChatDetailActivity").withString("contactId", made.getId()).navigation(h.app);
        Activity chat = h.next();
        AppHarness.await(() -> ((GroupChatDetailActivity) chat).getTeam() != null);
        chat.findViewById(R.id.chat_config).performClick();
        Activity config = h.next();
        AppHarness.find(config, "午餐群");
        config.findViewById(R.id.name_rl).performClick();
        Activity rename = h.next();
        ((EditText) rename.findViewById(R.id.name_et)).setText("晚餐群");
        rename.findViewById(R.id.right_tv).performClick();
        AppHarness.await(() -> {
            try {
                // Passes once 10001, the other member, sees the new name in its team list.
                return h.post("stub/im/team/list", "account=10001").contains("晚餐群");
            } catch (Exception e) {
                return false;
            }
        });
        // The settings screen shows the new name as well.
        AppHarness.find(config, "晚餐群");
    }

    @Test
    public void settingsLeaveGroupWithoutTask() throws Exception {
        // Account 13800000001 creates the team so that me is a plain member when leaving.
        ConversationsTest.imLogin(h, h.signIn("13800000001"));
        // an advanced team with no task in its server extension, as the settings screen's new group makes
        Team made = createTeam("选题讨论群", com.netease.nimlib.sdk.team.constant.TeamTypeEnum.Advanced, "10002");
        me = h.signIn("13800000002");
        ConversationsTest.imLogin(h, me);
        ARouter.getInstance().build("/im/GroupChatDetailActivity").withString("contactId", made.getId()).navigation(h.app);
        Activity chat = h.next();
        AppHarness.await(() -> ((GroupChatDetailActivity) chat).getTeam() != null);
        chat.findViewById(R.id.chat_config).performClick();
        Activity config = h.next();
        AppHarness.find(config, "选题讨论群");
        config.findViewById(R.id.exit_group).performClick();
        // In the confirm dialog cancel_tv goes ahead with leaving.
        ConversationsTest.shown(R.id.cancel_tv).performClick();
        AppHarness.await(config::isFinishing);
        // Only the creator is left.
        assertEquals(1, ImStore.get().teamMembers(made.getId()).size());
    }
}

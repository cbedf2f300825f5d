/*
 * Runs the group chat screen for one NIM team. It resolves the team id, fills the header with the
 * team name and a member count, and hosts a GroupChatDetailFragment that shows the messages.
 * initData must run first: it injects the ARouter id, registers with EventBus and the team, member
 * and contact observers, builds the session customization, and only then creates the fragment with
 * that customization. onResume reloads the team on every resume, updateTeamInfo stores it in the
 * shared team field and passes it to the fragment, and onDestroy unregisters what initData
 * registered. The team's ext-server JSON, parsed as TeamworkTaskInfo, sets the shown member count
 * and whether task features appear.
 */
package com.dravator.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.dao.model.events.ClearMsgEvent;
import com.dravator.ydrm.dao.model.events.EventUpdateTeamName;
import com.dravator.ydrm.dao.model.events.ExitGroupEvent;
import com.dravator.ydrm.dao.model.events.ModifyGroupNameEvent;
import com.dravator.ydrm.dao.model.events.TeamUpdateEvent;
import com.dravator.ydrm.dao.model.response.im.TeamworkTaskInfo;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.R2;
import com.dravator.ydrm.im.attachment.CatalogAttachment;
import com.dravator.ydrm.im.chat.action.FileAction;
import com.dravator.ydrm.im.chat.action.MaterialAction;
import com.dravator.ydrm.im.chat.action.PhotoAction;
import com.dravator.ydrm.im.chat.action.PickPhotoAction;
import com.dravator.ydrm.im.chat.action.TaskWriteAction;
import com.dravator.ydrm.im.fragment.GroupChatDetailFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/im/GroupChatDetailActivity")
public class GroupChatDetailActivity extends BaseMessageActivity {
    /**
     * Null until requestTeamInfo or an observer delivers the team; several methods check it before
     * use.
     */
    public Team team;
    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.invalid_team_text)
    TextView invalidTv;
    /**
     * Filled by ARouter injection from the "contactId" extra, or by initData from "contact_id".
     */
    @Autowired
    String contactId2;


    /**
     * Picks the input-panel actions from the team's task info: with no content there are three
     * (file, photo, pick photo), and with content there are five, adding task writing and
     * material; any customization actions are appended after these.
     */
    private List<BaseAction> buildActions(boolean demoOnlyActions, boolean notification, boolean robotCallEvent) {
        List<BaseAction> actions = new ArrayList<>();
        TeamworkTaskInfo teamworkTaskInfo = getTaskInfo();
        if (teamworkTaskInfo.getContent() == null) {
            actions.add(new FileAction());
            actions.add(new PhotoAction());
            actions.add(new PickPhotoAction());
        } else {
            actions.add(new TaskWriteAction());
            actions.add(new FileAction());
            actions.add(new PhotoAction());
            actions.add(new MaterialAction());
            actions.add(new PickPhotoAction());

        }

        if (sessionCustomization != null && sessionCustomization.actions != null) {
            actions.addAll(sessionCustomization.actions);
        }

        return actions;
    }

    private void doNothing() {
        // Has to run before initData calls setCustomization, so that the fragment receives this
        // object.
        sessionCustomization = new SessionCustomization() {
            @Override
            public MsgAttachment createStickerAttachment(String category, String item) {
                // A chosen sticker is sent as a CatalogAttachment built from its category and
                // item.
                return new CatalogAttachment(category, item);
            }


            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                // A result for request code 4 with RESULT_OK closes the chat only when the reason
                // extra is DISMISS or QUIT; a null or any other reason keeps it open.
                if (requestCode == 4 && resultCode == RESULT_OK) {
                    String reasonType = data.getStringExtra("RESULT_EXTRA_REASON");
                    boolean dismissOrQuit = (reasonType != null) && (reasonType.equals("RESULT_EXTRA_REASON_DISMISS") || reasonType.equals("RESULT_EXTRA_REASON_QUIT"));
                    if (dismissOrQuit) {
                        activity.finish();
                    }
                }
            }
        };
    }

    TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {

            // Updates are ignored until a team has loaded, because matching needs the current
            // team's id.
            if (team == null) {
                return;
            }

            for (Team t : teams) {
                // Applies only the first team with the current id, then stops the loop.
                if (t.getId().equals(team.getId())) {
                    updateTeamInfo(t);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team == null) {
                return;
            }

            // Compares with contactId2 rather than the loaded team, so a removal is applied even
            // before the team field is set.
            if (team.getId().equals(contactId2)) {
                updateTeamInfo(team);
            }
        }
    };

    private void updateNameText() {


        // Tries the cache first; on a miss it queries the SDK and fills the header in the
        // callback.
        Team team = TeamDataCache.getInstance().getTeamById(contactId2);
        if (team == null) {
            NIMClient.getService(TeamService.class).queryTeam(contactId2).setCallback(new RequestCallbackWrapper<Team>() {
                @Override
                public void onResult(int code, Team team, Throwable exception) {
                    if (code == ResponseCode.RES_SUCCESS) {
                        String title = team.getName();
                        // A name longer than 10 characters is cut to 10 plus "...":
                        // "ProjectAlphaTeam" becomes "ProjectAlp...".
                        String subTitle = title.length() > 10 ? title.substring(0, 10) + "..." : title;
                        // On any other result code the header keeps its previous text.
                        nameTv.setText(team == null ? "" : String.format(getResources().getString(R.string.group_member_count), subTitle, getTeamMemberCount(team)));

                    }
                }
            });
        } else {
            String title = team.getName();
            String subTitle = title.length() > 10 ? title.substring(0, 10) + "..." : title;
            nameTv.setText(String.format(getResources().getString(R.string.group_member_count), subTitle, getTeamMemberCount(team)));
        }
    }

    /**
     * Subtracts the hidden member ids listed in the ext-server JSON from the SDK member count.
     * With 8 members, hiddenIds "a,b,c" gives 5 and "a" gives 7; split drops trailing empty parts,
     * so "a,b," counts as two. An empty ext-server, a null parse result or empty hiddenIds returns
     * the raw count.
     */
    public int getTeamMemberCount(Team team) {
        if (team == null || TextUtils.isEmpty(team.getExtServer())) {
            return team.getMemberCount();
        }
        TeamworkTaskInfo teamworkTaskInfo = JsonUtils.fromJson(team.getExtServer(), TeamworkTaskInfo.class);
        if (teamworkTaskInfo != null) {
            String hiddenIds = teamworkTaskInfo.getHiddenIds();
            if (TextUtils.isEmpty(hiddenIds)) {
                return team.getMemberCount();
            } else {
                if (hiddenIds.contains(",")) {
                    return team.getMemberCount() - hiddenIds.split(",").length;
                } else {
                    return team.getMemberCount() - 1;
                }
            }
        } else {
            return team.getMemberCount();
        }

    }

    TeamMemberDataChangedObserver teamMemberObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            // Any member update reloads the message list.
            chatDetailFragment.refreshMessageList();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {
        }
    };
    /**
     * Every friend change and every blacklist change reloads the message list.
     */
    ContactChangedObserver contactObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> account) {
            chatDetailFragment.refreshMessageList();
        }

        @Override
        public void onDeletedFriends(List<String> account) {
            chatDetailFragment.refreshMessageList();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            chatDetailFragment.refreshMessageList();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            chatDetailFragment.refreshMessageList();
        }
    };

    /**
     * ***************************** 群信息变化 **********************************
     */
    private void registerTeamUpdateObserver(boolean register) {
        // A single flag registers or unregisters all three observers together; initData passes
        // true and onDestroy passes false, so the two calls stay paired.
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);

    }


    /**
     * 查询群信息
     */
    private void requestTeamInfo() {
        // 请求群基本信息
        Team t = NimUIKit.getTeamProvider().getTeamById(contactId);
        // Looks the team up by the inherited contactId, not contactId2; a cached team is applied
        // at once, and otherwise the team is fetched and a failed fetch closes the screen.
        if (t != null) {
            updateTeamInfo(t);
            // Shows the fragment's task-detail text only when the team's task info has content.
            chatDetailFragment.setTaskDetailTvVisiable(getTaskInfo().getContent() == null ? View.GONE : View.VISIBLE);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(contactId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        updateTeamInfo(result);
                        chatDetailFragment.setTaskDetailTvVisiable(getTaskInfo().getContent() == null ? View.GONE : View.VISIBLE);
                    } else {
                        onRequestTeamInfoFailed();
                    }

                }
            });
        }
    }

    // 请求群基本信息失败
    public void onRequestTeamInfoFailed() {
        // Closes the chat after the toast, since the screen needs the team to work.
        Toast.makeText(this, "获取群组信息失败!", Toast.LENGTH_SHORT).show();
        finish();
    }


    /**
     * 更新群信息
     */
    public void updateTeamInfo(final Team team) {
        if (team == null) {
            return;
        }
        // Stored before the fragment and title updates, because both read this.team.
        this.team = team;
        initContentView();

        ((GroupChatDetailFragment) chatDetailFragment).setTeam(this.team);
        // The title uses the raw SDK member count, not the adjusted count shown in the header.
        setTitle(this.team == null ? contactId : this.team.getName() + "(" + this.team.getMemberCount() + ")");

        // Advanced teams and normal teams get different invalid-team texts.
        invalidTv.setText(this.team.getType() == TeamTypeEnum.Advanced ? com.netease.nim.uikit.R.string.team_invalid_tip
                : com.netease.nim.uikit.R.string.normal_team_invalid_tip);


    }

    /**
     * Passes the id as "contact_id", which initData reads when ARouter injection left contactId2
     * empty.
     */
    public static void start(Activity context, String contactId) {
        Intent intent = new Intent(context, GroupChatDetailActivity.class);
        intent.putExtra("contact_id", contactId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_group_chat_detail;
    }

    private void initContentView() {


    }

    @Override
    protected boolean enableSensor() {
        return true;
    }

    @Override
    protected void initData() {
        // Injection runs first, so contactId2 is set before anything below reads it.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        doNothing();

        registerTeamUpdateObserver(true);
        // Keeps the intent extra and contactId2 in agreement: the extra fills an empty field, and
        // an injected id is written back into the extra.
        if (TextUtils.isEmpty(contactId2)) {
            contactId2 = getIntent().getStringExtra("contact_id");
        } else {
            getIntent().putExtra("contact_id", contactId2);
        }
        updateNameText();
        // The fragment is created only after the id is resolved and after doNothing has built the
        // customization it receives.
        chatDetailFragment = GroupChatDetailFragment.newInstance(contactId2, SessionTypeEnum.Team);
        chatDetailFragment.setCustomization(sessionCustomization);
        showFragment(R.id.container, chatDetailFragment);

    }

    public Team getTeam() {
        return team;
    }

    @OnClick({R2.id.back_rl, R2.id.chat_config})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.back_rl) {
            finish();
        } else if (id == R.id.chat_config) {
            // The config screen needs the loaded team's ext-server data, so taps made before the
            // team loads are ignored.
            if (team == null) {
                return;
            }
            ChatConfigActivity.start(this, contactId2, SessionTypeEnum.Team, team.getExtServer());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUpdateTeamName event) {
        // Delivered on the main thread because updateNameText changes nameTv.
        updateNameText();
    }

    /**
     * No thread mode is given, so EventBus delivers this event on the posting thread.
     */
    @Subscribe
    public void onExitGroup(ExitGroupEvent event) {
        finish();
    }

    @Subscribe
    public void onClearMsg(ClearMsgEvent event) {
        chatDetailFragment.initView();
    }

    @Subscribe
    public void onModifyName(ModifyGroupNameEvent event) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so team changes made while the screen was hidden show up on
        // return.
        requestTeamInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initData, so EventBus and the observers stop calling
        // this activity.
        EventBus.getDefault().unregister(this);
        registerTeamUpdateObserver(false);
    }

    public String getTaskName() {
        // Before the team loads, the name is taken from the header text up to the first "("; if
        // the text has no "(", indexOf returns -1 and substring throws.
        if (team == null) {
            return nameTv.getText().toString().substring(0, nameTv.getText().toString().indexOf("("));
        }
        return team.getName();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeamUpdateEvent event) {
        // Only events for this chat's team refresh the header.
        if (contactId2.equals(event.getTeam().getId())) {
            updateNameText();
        }

    }

    /**
     * Returns an empty TeamworkTaskInfo when no team or ext-server data is present, which lets
     * callers test getContent() for null; otherwise returns the parsed JSON.
     */
    public TeamworkTaskInfo getTaskInfo() {
        TeamworkTaskInfo teamworkTaskInfo = new TeamworkTaskInfo();
        if (team != null && !TextUtils.isEmpty(team.getExtServer())) {
            teamworkTaskInfo = JsonUtils.fromJson(team.getExtServer(), TeamworkTaskInfo.class);
        }
        return teamworkTaskInfo;
    }
}

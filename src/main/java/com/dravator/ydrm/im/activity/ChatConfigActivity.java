/*
 * Shows and edits the settings of one chat session, either a team or a one-to-one contact, chosen
 * by the session id and type passed in through start. initData reads the intent first, then asks
 * the presenter for the team and its members, and the presenter answers through the
 * GroupInfoWrapper.View callbacks below, which fill the name, the member grid and the exit button.
 * Member picks come back through onActivityResult: request 100 adds members to this team and 1001
 * creates a new group. Sessions carrying JSON task info in the intent's server extension hide the
 * listed members and add members through presenter calls, and non-normal task teams also leave
 * through presenter calls instead of direct IM calls. The pin switch, clear-history and exit
 * actions call the IM SDK or the presenter and tell other screens through EventBus.
 */
package com.dravator.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.AppExecutors;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.BitmapUtils;
import com.dravator.ydrm.common.util.CombineBitmapHelper;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.DeleteSessionPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.api3.UserCache;
import com.dravator.ydrm.dao.db.AppDatabase;
import com.dravator.ydrm.dao.db.modle.TeamImgBean;
import com.dravator.ydrm.dao.logic.im.DelTaskMainLogic;
import com.dravator.ydrm.dao.model.events.ClearMsgEvent;
import com.dravator.ydrm.dao.model.events.EventUpdateTeamName;
import com.dravator.ydrm.dao.model.events.ExitGroupEvent;
import com.dravator.ydrm.dao.model.events.ModifyGroupNameEvent;
import com.dravator.ydrm.dao.model.events.TopSessionEvent;
import com.dravator.ydrm.dao.model.params.im.AddGroupMemberParams;
import com.dravator.ydrm.dao.model.params.im.DelTaskMainParams;
import com.dravator.ydrm.dao.model.response.im.TeamworkTaskInfo;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.presenter.im.GroupInfoPresenter;
import com.dravator.ydrm.dao.wrapper.im.GroupInfoWrapper;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.R2;
import com.dravator.ydrm.im.adapter.GroupMemberAdapter;
import com.dravator.ydrm.im.fragment.TeamworkFragment;
import com.dravator.ydrm.im.holder.GroupMemberHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts both as the presenter's view (GroupInfoWrapper.View) and as the click listener of the
 * member grid.
 */
public class ChatConfigActivity extends BaseActivity implements GroupInfoWrapper.View, BaseMultiAdapter.OnItemClickListener<TeamMember> {

    @BindView(R2.id.left_btn)
    ImageView leftBtn;
    @BindView(R2.id.add_iv)
    ImageView addIv;
    @BindView(6716)
    Switch topSwitch;
    @BindView(6418)
    RelativeLayout rlTop;
    @BindView(R2.id.name_rl)
    LinearLayout nameView;
    @BindView(5693)
    TextView groupNameTv;
    @BindView(R2.id.ll_find_msg)
    LinearLayout findMsgTv;
    @BindView(R2.id.ll_more)
    LinearLayout ll_more;
    @BindView(R2.id.exit_group)
    TextView exitGroupTv;
    @BindView(5704)
    ImageView headView;
    @BindView(6177)
    TextView nameTv;
    @BindView(6243)
    RelativeLayout personalView;
    @BindView(6354)
    RecyclerView recyclerView;
    @BindView(5250)
    AvatarView avatarViewText;
    @BindView(6704)
    TextView titleTv;
    public GroupInfoWrapper.Presenter presenter;
    /**
     * Contact shown for a one-to-one session, filled only by loadContactInfo, and passed to the
     * new-group picker by add_iv.
     */
    public OrgContactBean orgContactBean;
    public String sessionId;
    private SessionTypeEnum sessionType;
    /**
     * Picks returned by the add-member picker, minus accounts that are already members;
     * addTeamMembers reads this list, so it must stay set until that call runs.
     */
    private List<OrgContactBean> selectedContacts;
    /**
     * Current members without the grid's trailing entry; it starts empty and is refilled only in
     * itemClick, so onActivityResult filters picks against the list as it was when the picker
     * opened.
     */
    private List<TeamMember> members = new ArrayList<>();
    /**
     * Set once the more row is tapped; after that handleGetGroupMembers no longer toggles that
     * row.
     */
    private boolean showAllMembers;
    private GroupMemberAdapter groupMemberAdapter;
    private DeleteSessionPopup confirmDialog;
    public UserCache localDataManager;
    /**
     * Latest team from handleGetGroupResult; the exit dialog reads its type, so it is null until
     * the presenter has answered.
     */
    private Team team;
    private boolean isOwner;
    /**
     * Task info parsed from the intent's server extension; null marks a plain session, which
     * changes how members are shown and added and how the group is left.
     */
    private TeamworkTaskInfo teamworkTaskInfo;
    /**
     * Filled by isTopSession; the pin switch and handleTopSession only act when it is non-null.
     */
    private RecentContact recentContact;
    private AppExecutors executor;

    /**
     * Adds selectedContacts to the IM team directly. On code 200 the toast names each failed
     * account whose user info is cached, and accounts without cached info are left out of it. It
     * then recomputes the header count and reloads the members. Any other code shows only the
     * generic failure toast.
     */
    private void addTeamMembers() {
        NIMClient.getService(TeamService.class).addMembers(sessionId, toAccountIds(selectedContacts))
                .setCallback(new RequestCallbackWrapper<List<String>>() {
                    @Override
                    public void onResult(int code, List<String> failedAccounts, Throwable exception) {
                        if (code == 200) {
                            if (failedAccounts != null && failedAccounts.size() > 0) {
                                StringBuilder sb = new StringBuilder();
                                for (String account : failedAccounts) {
                                    UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
                                    if (userInfo != null) {
                                        sb.append(userInfo.getName() + " ");
                                    }
                                }
                                sb.append(getResources().getString(R.string.add_member_failed));
                                ToastUtils2.showShort(sb.toString());

                            } else {
                                ToastUtils2.showShortRes(R.string.add_member_success);
                            }
                            Team team = TeamDataCache.getInstance().getTeamById(sessionId);
                            // The title combines the fixed text with the visible count from
                            // getTeamMemberCount, so hidden members are not counted.
                            String content = String.format(getResources().getString(R.string.group_member_count), "群聊信息", getTeamMemberCount(team));
                            setHeader(R.drawable.icon_close_left,content,0);
                            // Reloading rebuilds the grid, which again ends in
                            // handleGetGroupMembers.
                            presenter.getGroupMembers(sessionId);
                        } else {
                            ToastUtils2.showShortRes(R.string.add_member_failed);
                        }
                    }

                });
    }

    private void initTopSwitch() {
        // The stored state is set before the listener is attached, so showing it sends no request.
        topSwitch.setChecked(isTopSession());
        topSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (recentContact != null) {
                // The switch stays disabled until handleTopSession turns it back on, so a second
                // tap cannot send another request while one is pending.
                topSwitch.setEnabled(false);
                // Sends 1 to pin and 0 to unpin, with the task id taken from the recent contact.
                presenter.topSession(TeamworkFragment.getTaskId(recentContact), topSwitch.isChecked() ? 1 : 0);
            }
        });
    }

    private void setupHeader() {
        // Teams get a title with the visible member count, and every other session type gets the
        // plain detail title.
        if (sessionType == SessionTypeEnum.Team) {
            Team team = TeamDataCache.getInstance().getTeamById(sessionId);
            String format = String.format(getResources().getString(R.string.group_member_count), getString(R.string.group_detail_title), getTeamMemberCount(team));
            setHeader(R.drawable.icon_close_left,format,0);
        } else {
            setHeaderResources(R.drawable.icon_close_left,R.string.group_detail_title,0);
        }
    }

    private boolean isTopSession() {
        // A null session type falls back to Team for the lookup. The contact is also stored in
        // recentContact as a side effect, and the pin switch depends on that.
        recentContact = NIMClient.getService(MsgService.class).queryRecentContact(sessionId, sessionType == null ? SessionTypeEnum.Team : sessionType);
        return recentContact != null && TeamworkFragment.isTop(recentContact);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // These keys must match the ones written by start.
        sessionId = intent.getStringExtra("extra_group_id");
        sessionType = (SessionTypeEnum) intent.getSerializableExtra("extra_type");
        String serverExt = intent.getStringExtra("extra_server");
        // A missing or empty extra gives null task info.
        teamworkTaskInfo = parseTaskInfo(serverExt);
    }

    /**
     * sessionId is the team id for teams and the contact account otherwise, since loadContactInfo
     * looks it up as an account.
     */
    public static void start(Activity activity, String sessionId, SessionTypeEnum sessionTypeEnum, String ext_server) {
        Intent intent = new Intent();
        // The server extra is written only when non-empty; otherwise parseIntent reads null and
        // the session has no task info.
        if (!TextUtils.isEmpty(ext_server)) {
            intent.putExtra("extra_server", ext_server);
        }
        intent.putExtra("extra_type", sessionTypeEnum);
        intent.putExtra("extra_group_id", sessionId);
        intent.setClass(activity, ChatConfigActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_group_detail;
    }

    // Member count without the hidden members listed in the team's server extension
    public int getTeamMemberCount(Team team) {
        if (team != null && !TextUtils.isEmpty(team.getExtServer())) {
            TeamworkTaskInfo teamworkTaskInfo = JsonUtils.fromJson(team.getExtServer(), TeamworkTaskInfo.class);
            if (teamworkTaskInfo != null) {
                String hiddenIds = teamworkTaskInfo.getHiddenIds();
                if (TextUtils.isEmpty(hiddenIds)) {
                    return team.getMemberCount();
                } else {
                    // hiddenIds is a comma-separated list. memberCount 10 with "a,b" gives 10 - 2
                    // = 8, and a single id without a comma subtracts 1, giving 9. An extension
                    // that fails to parse leaves the raw count.
                    if (hiddenIds.contains(",")) {
                        return team.getMemberCount() - hiddenIds.split(",").length;
                    } else {
                        return team.getMemberCount() - 1;
                    }
                }
            } else {
                return team.getMemberCount();
            }
        } else {
            // A null team counts as 0 members.
            return team == null ? 0 : team.getMemberCount();
        }
    }

    @Override
    public void handleAddMemberResult() {
        // Runs the IM add with the same selectedContacts that were chosen in onActivityResult.
        addTeamMembers();
    }

    @Override
    public void handleCreateGroupFailed(int code) {
        String tip = getResources().getString(R.string.create_team_failed);
        // Code 801 shows the member-capacity message with 200 filled in as its argument, 806 shows
        // the team-capacity message, and any other code shows the generic create failure.
        if (code == 801) {
            tip = getResources().getString(R.string.over_team_member_capacity, 200);
        } else if (code == 806) {
            tip = getResources().getString(R.string.over_team_capacity);
        }
        ToastUtils2.showShort(tip);
    }

    @Override
    public void handleCreateGroupResult(CreateTeamResult result) {
        // Runs CreateTeamRunnable on the UI thread. It shows the result toast and then opens the
        // new team.
        runOnUiThread(new CreateTeamRunnable(this, result));
    }

    @Override
    public void handleDelTaskMain() {
        // Leaves the team through the IM SDK. Only code 200 posts ExitGroupEvent and closes this
        // screen; other codes show the failure text with the numeric code appended.
        NIMClient.getService(TeamService.class).quitTeam(sessionId)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code == 200) {
                            ToastUtils2.showShortRes(R.string.exit_group_success);
                            EventBus.getDefault().post(new ExitGroupEvent());
                            finish();
                        } else {
                            ToastUtils2.showShort(getResources().getString(R.string.exit_group_failed) + " " + code);
                        }
                    }
                });
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logicCls, int errorCode, String errorMsg) {
        // Errors from other logic classes are dropped here, so only the task-exit request reports
        // its message.
        if (DelTaskMainLogic.class.getName().equals(logicCls.getName())) {
            ToastUtils2.showShort(errorMsg);
        }
    }

    @Override
    public void handleGetGroupFailed(String errMsg) {

    }

    @Override
    public void handleGetGroupMembers(List<TeamMember> members) {
        // Builds the list for the grid. When hidden ids exist, members whose account occurs in the
        // hidden-id string are dropped; otherwise the team avatar is regenerated first. In both
        // branches the first member is appended once more as a trailing entry, which fills the
        // last grid cell that itemClick treats as the add-member action.
        List<TeamMember> memberList = new ArrayList<>();
        if (members != null && members.size() > 0) {
            if (teamworkTaskInfo != null && !TextUtils.isEmpty(teamworkTaskInfo.getHiddenIds())) {
                String userIds = teamworkTaskInfo.getHiddenIds();
                if (!TextUtils.isEmpty(userIds)) {
                    for (TeamMember member : members) {
                        // Matching is a substring test on the whole hidden-id string.
                        if (!userIds.contains(member.getAccount())) {
                            memberList.add(member);
                        }
                    }
                }
                memberList.add(members.get(0));
                if (!showAllMembers)
                    ll_more.setVisibility(memberList.size() > 15 ? View.VISIBLE : View.GONE);
                groupMemberAdapter.setData(true, memberList);
            } else {
                // The avatar is built before the trailing entry is appended, so that entry never
                // enters the combined image.
                generateTeamAvatar(members);
                members.add(members.get(0));
                if (!showAllMembers)
                    ll_more.setVisibility(members.size() > 15 ? View.VISIBLE : View.GONE);
                groupMemberAdapter.setData(true, members);
            }
        }
    }

    @Override
    public void handleGetGroupMembersFailed(String errMsg) {

    }

    @Override
    public void handleGetGroupResult(Team team) {
        this.team = team;
        groupNameTv.setText(team.getName());
        if (team.getType() == TeamTypeEnum.Advanced) {
            rlTop.setVisibility(View.VISIBLE);
        }
        // Only a Normal team created by the current IM account counts as owned, so isOwner is
        // never true for Advanced teams.
        isOwner = team.getType() == TeamTypeEnum.Normal && team.getCreator().equals(NimUIKit.getAccount());
        // The exit button shows only for team sessions that the user does not own.
        exitGroupTv.setVisibility(sessionType != SessionTypeEnum.Team || isOwner
                ? View.GONE : View.VISIBLE);

    }

    @Override
    public void handleTopSession(CommonResponse response) {
        // Enabled again first, so the switch works again even after a null or failed response.
        topSwitch.setEnabled(true);
        if (response == null) return;
        if (response.status == 200) {
            if (recentContact != null) {
                Map<String, Object> extension = recentContact.getExtension();
                if (extension != null) {
                    // Flips the stored KEY_IS_TOP value, which is read as an Integer. A stored 0
                    // becomes 1 and the switch turns on; a stored 1 becomes 0 and the switch turns
                    // off.
                    int isTop = (int) extension.get("KEY_IS_TOP");
                    extension.remove("KEY_IS_TOP");
                    extension.put("KEY_IS_TOP", isTop == 1 ? 0 : 1);
                    recentContact.setExtension(extension);
                    topSwitch.setChecked(isTop == 0);
                    // Other screens receive the updated contact through TopSessionEvent.
                    EventBus.getDefault().post(new TopSessionEvent(recentContact));
                }
            }
        } else {
            ToastUtils2.showShort(response.msg);
        }
    }

    @Override
    protected void initData() {
        // Registered here for ModifyGroupNameEvent and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Must run first, because the header, name row, pin switch and loading below all read
        // sessionId, sessionType or teamworkTaskInfo.
        parseIntent();
        setupHeader();
        localDataManager = new UserCache(mContext);
        AppDatabase.getInstance(mContext);
        executor = new AppExecutors();
        updateNameVisibility(teamworkTaskInfo);
        initTopSwitch();
        presenter = new GroupInfoPresenter(mContext, this);
        groupMemberAdapter = new GroupMemberAdapter(mContext);
        groupMemberAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(groupMemberAdapter);
        // The grid has five columns; assigning it to a LinearLayoutManager works because
        // GridLayoutManager extends that class.
        LinearLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Teams load the group and its members through the presenter, and other sessions show one
        // contact's card built from IM user info.
        if (sessionType == SessionTypeEnum.Team) {
            recyclerView.setVisibility(View.VISIBLE);
            presenter.getGroup(sessionId);
            presenter.getGroupMembers(sessionId);
        } else {
            personalView.setVisibility(View.VISIBLE);
            loadContactInfo(sessionId);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 100 comes from the picker opened by the grid's last cell in itemClick.
            if (requestCode == 100) {
                selectedContacts = data.getParcelableArrayListExtra("select_reporter_list");
                // Removes picks that are already members by comparing each member account with the
                // contact's accid.
                if (members != null && !members.isEmpty() && selectedContacts != null && !selectedContacts.isEmpty()) {
                    Iterator<OrgContactBean> mIterator = selectedContacts.iterator();
                    while (mIterator.hasNext()) {
                        OrgContactBean orgBean = mIterator.next();
                        for (TeamMember member : members) {
                            if (member.getAccount().equals(orgBean.getAccid())) {
                                mIterator.remove();
                            }
                        }
                    }
                }
                if (selectedContacts != null && !selectedContacts.isEmpty()) {
                    // Plain sessions add members directly through the IM SDK. Task sessions send
                    // the picked ids and the task id to the server through the presenter.
                    if (teamworkTaskInfo == null) {
                        addTeamMembers();
                    } else {
                        String ids = "";
                        for (OrgContactBean bean : selectedContacts) {
                            // Ids are joined with a trailing comma, so picks with ids 7 and 9 give
                            // "7,9,".
                            ids = ids + bean.getId() + ",";
                        }
                        AddGroupMemberParams params = new AddGroupMemberParams();
                        params.setIds(ids);
                        params.setTaskId(teamworkTaskInfo.getContent().getData().getTaskId());
                        presenter.addGroupMember(params);
                    }
                }
            } else if (1001 == requestCode) {
                List<OrgContactBean> orgContactBeanList = data.getParcelableArrayListExtra("select_reporter_list");
                // Request 1001 comes from the new-group picker opened by add_iv. Fewer than two
                // picks is rejected with a toast before the presenter is called.
                if (orgContactBeanList == null || orgContactBeanList.size() < 2) {
                    ToastUtils2.showShortRes(R.string.new_group_chat_error);
                    return;
                }
                presenter.createGroup(orgContactBeanList);
            }
        }
    }

    @OnClick({R2.id.left_btn, R2.id.add_iv, R2.id.name_rl, R2.id.ll_find_msg, R2.id.ll_clear_msg, R2.id.exit_group, R2.id.ll_view, R2.id.ll_more})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            EventBus.getDefault().post(new EventUpdateTeamName());
            finish();
        } else if (i == R.id.add_iv) {
            String title = getResources().getString(R.string.new_group_chat);
            Bundle bundle = new Bundle();
            ArrayList<OrgContactBean> mContactBeanList = new ArrayList<>();
            // orgContactBean is filled only by loadContactInfo, which runs only for non-team
            // sessions.
            mContactBeanList.add(orgContactBean);
            bundle.putParcelableArrayList("mContactBeanList", mContactBeanList);
            bundle.putBoolean("isHide", false);
            // The result returns to onActivityResult under request code 1001.
            ARouter.getInstance()
                    .build("/work/PersonListActivity")
                    .withBundle("mContactBeanList", bundle)
                    .withString("title", title)
                    .withInt("type", 4)
                    .navigation(this, 1001);

        } else if (i == R.id.name_rl) {
            // Renaming is offered only for sessions without task info.
            if (teamworkTaskInfo == null)
                ModifyGroupNameActivity.start(this, sessionId, groupNameTv.getText().toString().trim());
        } else if (i == R.id.ll_view) {
            ARouter.getInstance()
                    .build("/im/ContactInfoActivity")
                    .withString("contactId", sessionId)
                    .navigation();

        } else if (i == R.id.ll_find_msg) {
            TeamworkSearchActivity.start(this, sessionId, sessionType);
        } else if (i == R.id.ll_clear_msg) {
            // In this dialog cancel_tv clears the history and del_tv only dismisses.
            confirmDialog = new DeleteSessionPopup(this, v -> {
                int id = v.getId();
                if (id == R.id.del_tv) {
                    confirmDialog.dismiss();
                } else if (id == R.id.cancel_tv) {
                    // Clears the stored history, tells open message lists to drop their messages,
                    // and posts ClearMsgEvent.
                    NIMClient.getService(MsgService.class).clearChattingHistory(sessionId, sessionType);
                    MessageListPanelHelper.getInstance().notifyClearMessages(sessionId);
                    ToastUtils2.showShortRes(R.string.clear_msg_success);
                    EventBus.getDefault().post(new ClearMsgEvent());
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setRemainder(getResources().getString(R.string.clear_chat_msg_remainder));
            confirmDialog.setButtonTexts(getResources().getString(R.string.no), getResources().getString(R.string.yes));
            if (!confirmDialog.isShowing()) {
                confirmDialog.showPopupWindow();
            }

        } else if (i == R.id.exit_group) {
            confirmDialog = new DeleteSessionPopup(this, v -> {
                int id = v.getId();
                if (id == R.id.del_tv) {
                    confirmDialog.dismiss();
                } else if (id == R.id.cancel_tv) {
                    // A normal-team owner may not leave. Other normal-team members, and teams
                    // without task info, quit directly, and task groups remove the user through
                    // the server task.
                    if (team.getType() == TeamTypeEnum.Normal || teamworkTaskInfo == null) {
                        if (isOwner) {
                            ToastUtils2.showShort("群主不能退出");
                        } else {
                            handleDelTaskMain();
                        }
                    } else {
                        DelTaskMainParams params = new DelTaskMainParams();
                        params.setUserIds(UserSession.getInstance().getUserId());
                        params.setTaskId(teamworkTaskInfo.getContent().getData().getTaskId());
                        presenter.delTaskMain(params);
                        confirmDialog.dismiss();
                    }
                }
            });
            confirmDialog.setRemainder("确认退出该群组");
            confirmDialog.setButtonTexts(getResources().getString(R.string.cancel), getResources().getString(R.string.ok));
            if (!confirmDialog.isShowing()) {
                confirmDialog.showPopupWindow();
            }

        } else if (i == R.id.ll_more) {
            // Expanding is one-way: the flag stays set and the adapter shows every member.
            showAllMembers = true;
            ll_more.setVisibility(View.GONE);
            groupMemberAdapter.setShowAllMembers(true);
            groupMemberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check means unregistering happens only for a subscriber that is registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onModifyName(ModifyGroupNameEvent modifyGroupNameEvent) {
        if (modifyGroupNameEvent != null) {
            groupNameTv.setText(modifyGroupNameEvent.groupName);
        }
    }

    @Override
    public void saveTeamImg(TeamImgBean t, Bitmap bitmap) {
        // Caches the bitmap under the contact id and saves a new TeamImgBean that copies only the
        // image count and the contact id.
        localDataManager.saveBitmap(t.getContactId(), bitmap);
        TeamImgBean teamImgBean = new TeamImgBean();
        teamImgBean.setImageCount(t.getImageCount());
        teamImgBean.setContactId(t.getContactId());
        localDataManager.saveTeamImg(teamImgBean);
    }

    @Override
    public void itemClick(int position, TeamMember teamMember) {
        // Every cell except the last opens that member's profile; the last cell opens the contact
        // picker for adding members.
        if (position < groupMemberAdapter.getItemCount() - 1) {
            ARouter.getInstance()
                    .build("/im/ContactInfoActivity")
                    .withString("contactId", teamMember.getAccount())
                    .navigation();
        } else {
            String title = getResources().getString(R.string.contacts_list);
            Bundle bundle = new Bundle();
            ArrayList<OrgContactBean> mContactBeanList = new ArrayList<>();
            // Drops the trailing entry so members holds real members only; onActivityResult later
            // uses this list to discard picks that are already present.
            members = groupMemberAdapter.getDataList().subList(0, groupMemberAdapter.getDataList().size() - 1);
            if (!members.isEmpty()) {
                for (TeamMember member : members) {
                    OrgContactBean orgContactBean = new OrgContactBean();
                    // The name and avatar come from the user info held by that member's grid
                    // holder.
                    GroupMemberHolder itemHolder = (GroupMemberHolder) groupMemberAdapter.getViewHolder(1, member.getAccount());
                    UserInfo userInfo = itemHolder.getUserInfo();
                    orgContactBean.setId(member.getAccount());
                    orgContactBean.setAccid(member.getAccount());
                    orgContactBean.setHeadimg(userInfo.getAvatar());
                    orgContactBean.setUsername(userInfo.getName());
                    mContactBeanList.add(orgContactBean);
                }
            }
            bundle.putParcelableArrayList("mContactBeanList", mContactBeanList);
            bundle.putBoolean("isHide", false);
            // The result returns to onActivityResult under request code 100.
            ARouter.getInstance()
                    .build("/work/PersonListActivity")
                    .withBundle("mContactBeanList", bundle)
                    .withString("title", title)
                    .withInt("type", 4)
                    .navigation(this, 100);
        }
    }

    @Override
    public void setPresenter(GroupInfoWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    private void updateNameVisibility(TeamworkTaskInfo teamworkTaskInfo) {
        // The name row shows for team sessions only.
        nameView.setVisibility(sessionType == SessionTypeEnum.Team ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the one-to-one card from cached IM user info, or fetches the info from the server when
     * the cache has none. Without an avatar, the last two characters of the name are shown as
     * text, so "abcd" shows "cd", and names of two or fewer characters show in full.
     */
    private void loadContactInfo(String sessionId) {
        // The new bean is empty at first. Its id, name and avatar are set only once user info is
        // found, which on the fetch path happens inside the callback.
        orgContactBean = new OrgContactBean();
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(sessionId);
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getAvatar())) {

                String contactName = userInfo.getName();
                avatarViewText.setVisibility(View.VISIBLE);
                headView.setVisibility(View.GONE);

                if (contactName.length() > 2) {
                    avatarViewText.setText(contactName.substring(contactName.length() - 2));
                } else {
                    avatarViewText.setText(contactName);
                }
            } else {
                headView.setVisibility(View.VISIBLE);
                avatarViewText.setVisibility(View.GONE);

                ImageLoader.loadImage(3, AppUtils.getContext(), headView, userInfo.getAvatar(), 4.0F);
            }

            nameTv.setText(userInfo.getName());
            orgContactBean.setId(sessionId);
            orgContactBean.setUsername(userInfo.getName());
            orgContactBean.setHeadimg(userInfo.getAvatar());
        } else {
            List<String> accountList = new ArrayList<>();
            accountList.add(sessionId);
            NIMClient.getService(UserService.class).fetchUserInfo(accountList).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                @Override
                public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                    // Only code 200 with a non-empty result updates the card; the same views are
                    // written for each returned user.
                    if (code == 200 && !users.isEmpty()) {
                        for (UserInfo user : users) {
                            if (TextUtils.isEmpty(user.getAvatar())) {
                                String contactName = user.getName();
                                // Only this server path turns off the circle shape of the text
                                // avatar.
                                avatarViewText.setCricle(false);
                                avatarViewText.setVisibility(View.VISIBLE);
                                headView.setVisibility(View.GONE);
                                if (contactName.length() > 2) {
                                    avatarViewText.setText(contactName.substring(contactName.length() - 2));
                                } else {
                                    avatarViewText.setText(contactName);
                                }
                            } else {
                                headView.setVisibility(View.VISIBLE);
                                avatarViewText.setVisibility(View.GONE);
                                ImageLoader.loadImage(3, AppUtils.getContext(), headView, user.getAvatar(), 4.0F);
                            }

                            nameTv.setText(user.getName());
                            orgContactBean.setId(sessionId);
                            orgContactBean.setUsername(user.getName());
                            orgContactBean.setHeadimg(user.getAvatar());
                        }
                    }
                }
            });
        }
    }

    private TeamworkTaskInfo parseTaskInfo(String serverExt) {
        TeamworkTaskInfo teamworkTaskInfo = null;
        // A null or empty extension gives null, which marks a session without task info.
        if (!TextUtils.isEmpty(serverExt)) {
            teamworkTaskInfo = JsonUtils.fromJson(serverExt, TeamworkTaskInfo.class);
        }
        return teamworkTaskInfo;
    }

    // Combines the avatars (or name placeholders) of up to nine members into one team image and caches it
    private void generateTeamAvatar(List<TeamMember> members) {
        if (members == null || members.isEmpty()) {
            return;
        }
        final List<String> avatars = new ArrayList<>();
        // At most nine members are read, and the i < size - 1 test leaves out the list's last
        // member: 5 members use indices 0 to 3, and 12 members use 0 to 8. Members no longer in
        // the team, or without cached user info, add nothing.
        int memberNum = members.size() > 9 ? 9 : members.size();
        for (int i = 0; i < memberNum; i++) {
            if (members.get(i).isInTeam() && i < members.size() - 1) {
                UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(members.get(i).getAccount());
                if (userInfo != null) {
                    if (TextUtils.isEmpty(userInfo.getAvatar())) {
                        // Without an avatar URL the name is stored instead, and the worker renders
                        // it as a text avatar.
                        avatars.add(userInfo.getName());
                    } else {
                        avatars.add(userInfo.getAvatar());
                    }
                }
            }
        }
        final List<Bitmap> icons = new ArrayList<>();
        // Runs on the disk IO executor because Glide's submit().get() blocks until the image has
        // loaded.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Drawable drawable;
                for (String avatar : avatars) {
                    Bitmap bitmap = null;
                    // Only strings starting with http are fetched as images; every other string is
                    // treated as a name.
                    if (avatar.startsWith("http")) {
                        Future<Drawable> futureTarget = Glide.with(mContext)
                                .load(avatar)
                                .submit();
                        try {
                            drawable = futureTarget.get();
                            bitmap = BitmapUtils.drawableToBitmap(drawable);
                        } catch (InterruptedException e) {
                            // An interrupted or failed load leaves bitmap null, and that null is
                            // still added to icons.
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    } else {
                        View view = BitmapUtils.inflateAvatarView(LayoutInflater.from(mContext), com.dravator.ydrm.dao.R.layout.im_head_page, avatar);
                        bitmap = BitmapUtils.viewToBitmap(view);
                    }
                    icons.add(bitmap);
                }

                // The combined bitmap is cached under this session id together with the number of
                // sources used.
                CombineBitmapHelper.combineBitmaps(mContext, icons, new CombineBitmapHelper.BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        localDataManager.saveBitmap(sessionId, bitmap);
                        TeamImgBean teamImgBean = new TeamImgBean();
                        teamImgBean.setImageCount(avatars.size());
                        teamImgBean.setContactId(sessionId);
                        localDataManager.saveTeamImg(teamImgBean);
                    }
                });

            }
        };
        executor.diskIO().execute(task);
    }

    private List<String> toAccountIds(List<OrgContactBean> mSelectedBeans) {
        List<String> contacts = new ArrayList<>();
        if (mSelectedBeans != null) {
            for (OrgContactBean contacterBean : mSelectedBeans) {
                // Account ids are lowercased before the IM call.
                contacts.add(contacterBean.getAccid().toLowerCase());
            }
        }
        return contacts;
    }


}

package com.dravator.ydrm.im.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.push.core.LivePusherManager;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.badger.Badger;
import com.netease.nim.uikit.common.ui.drop.DropCover;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.dravator.ydrm.common.base.BaseApplication;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.base.CurrentActivityTracker;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.AppExecutors;
import com.dravator.ydrm.common.util.RxUtil;
import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.common.widget.CommonDialog;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.core.widget.popup.DeleteSessionPopup;
import com.dravator.ydrm.core.widget.popup.RecentSessionPopup;
import com.dravator.ydrm.core.widget.popup.TeamworkNewPopup;
import com.dravator.ydrm.dao.api3.UserCache;
import com.dravator.ydrm.dao.db.AppDatabase;
import com.dravator.ydrm.dao.db.modle.TeamImgBean;
import com.dravator.ydrm.dao.model.events.TeamUpdateEvent;
import com.dravator.ydrm.dao.model.events.TopSessionEvent;
import com.dravator.ydrm.dao.model.events.UnReadCountEvent;
import com.dravator.ydrm.dao.model.response.im.TeamTaskData;
import com.dravator.ydrm.dao.model.response.im.TeamTaskListData;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.presenter.im.TeamworkPresenter;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.wrapper.im.TeamworkWrapper;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.R2;
import com.dravator.ydrm.im.activity.ChatDetailActivity;
import com.dravator.ydrm.im.activity.ContactsListActivity;
import com.dravator.ydrm.im.activity.CreatTeamTaskActivity;
import com.dravator.ydrm.im.activity.GroupChatDetailActivity;
import com.dravator.ydrm.im.activity.TeamworkSearchActivity;
import com.dravator.ydrm.im.adapter.RecentContactAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/im/teamworkFragment")
public class TeamworkFragment extends BaseFragment
        implements TeamworkWrapper.View, View.OnClickListener,
        BaseMultiAdapter.OnItemClickListener<RecentContact>,
        BaseMultiAdapter.OnItemLongClickListener<RecentContact> {

    @BindView(R2.id.fg_left_btn)
    ImageButton fgLeftBtn;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.fg_center_btn)
    ImageButton fgCenterBtn;
    @BindView(R2.id.fg_right_btn)
    ImageButton fgRightBtn;
    @BindView(R2.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R2.id.team_empty_view)
    EmptyLayout teamEmptyView;
    public RecentContactAdapter adapter;
    private CommonDialog forceLoginDialog;
    private DeleteSessionPopup deleteSessionDialog;
    private RecentSessionPopup longPressMenu;
    private TeamworkWrapper.Presenter presenter;
    private int pendingIndex;
    private boolean dataLoaded = false;
    private List<RecentContact> recentContacts;
    private TeamworkNewPopup centerPopupMenu;
    public Map<String, RecentContact> cached = new HashMap<String, RecentContact>();
    public Map<String, Set<IMMessage>> cacheMessages = new HashMap<String, Set<IMMessage>>();
    private AppDatabase appDatabase;
    public AppExecutors mAppExecutors;
    public UserCache localDataManager;

    ArrayList<OrgContactBean> selectedContacts;

    Observer<List<Team>> teamUpdateObserver = new Observer<List<Team>>() {// 群信息变化通知
        @Override
        public void onEvent(List<Team> teamlist) {
            for (int i = 0; i < teamlist.size(); i++) {
                //更新群消息详情里面正在 groupNameTv
                EventBus.getDefault().post(new TeamUpdateEvent(teamlist.get(i)));
            }
            refreshMessages(true);
        }
    };
    // 红点拖拽完成监听
    DropCover.IDropCompletedListener dropListener = new DropCover.IDropCompletedListener() {
        @Override
        public void onCompleted(Object id, boolean explosive) {
            if (cached == null || cached.isEmpty()) {
                getUnreCount();
                return;
            }

            if (explosive) {
                if (id instanceof RecentContact) {
                    RecentContact r = (RecentContact) id;
                    cached.remove(r.getContactId());

                } else if (id instanceof String && ((String) id).contentEquals("0")) {
                    cached.clear();
                }
            }

            if (!cached.isEmpty()) {
                List<RecentContact> contactCached = new ArrayList<RecentContact>(cached.size());
                contactCached.addAll(cached.values());
                cached.clear();
                onRecentContactChanged(contactCached);
            }

            getUnreCount();
        }
    };
    Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                if (code == StatusCode.PWD_ERROR) {
                    ToastUtils2.showShortRes(R.string.login_failed);
                }

                showForceLoginDialog();
            } else if (code == StatusCode.NET_BROKEN || code == StatusCode.UNLOGIN || code == StatusCode.CONNECTING) {

            } else if (code == StatusCode.LOGINING) {
            }
        }
    };

    // 接收消息通知
    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages != null) {
                for (IMMessage message : messages) {
                    //收到群解散的通知,则删除消息列表中的消息
                    if (message.getAttachment() != null && message.getAttachment() instanceof NotificationAttachment) {
                        NotificationAttachment attachment = (NotificationAttachment) message.getAttachment();
                        if (attachment != null && attachment.getType() == NotificationType.DismissTeam) {
                            //清空未读数
                            NIMClient.getService(MsgService.class).clearUnreadCount(message.getSessionId(), message.getSessionType());
                            Iterator<RecentContact> iterator = adapter.getDataList().iterator();
                            while (iterator.hasNext()) {
                                RecentContact recentContact = iterator.next();
                                if (TextUtils.equals(recentContact.getContactId(), message.getSessionId()) && recentContact.getSessionType() == message.getSessionType()) {
                                    //删除消息列表
                                    adapter.remove(recentContact);
                                    refreshMessages(true);
                                    break;
                                }
                            }
                        }
                    }
                    //有人@我,缓存消息
                    if (TeamMemberAitHelper.isAitMessage(message)) {
                        Set<IMMessage> cacheMessageSet = cacheMessages.get(message.getSessionId());
                        if (cacheMessageSet == null) {
                            cacheMessageSet = new HashSet<IMMessage>();
                            cacheMessages.put(message.getSessionId(), cacheMessageSet);
                        }
                        cacheMessageSet.add(message);
                    }
                }
            }
        }
    };

    Observer<List<RecentContact>> recentContactObserver = recentContacts -> {
        if (!DropManager.getInstance().isTouchable()) {
            // 正在拖拽红点，缓存数据
            for (RecentContact r : recentContacts) {
                cached.put(r.getContactId(), r);
            }
            return;
        }

        onRecentContactChanged(recentContacts);
        getUnreCount();
    };

    // 会话状态动态变化监听
    Observer<IMMessage> msgStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage imMessage) {
            int index = getItemIndex(imMessage.getUuid());
            if (index >= 0 && index < adapter.getItemCount()) {
                RecentContact item = adapter.getDataList().get(index);
                item.setMsgStatus(imMessage.getStatus());
                refreshViewHolderByIndex(index);
            }
        }
    };

    Observer<RecentContact> recentDeletedObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact recentContact) {
            if (recentContact != null) {
                Iterator<RecentContact> iterator = adapter.getDataList().iterator();
                while (iterator.hasNext()) {
                    RecentContact recentContact_ = iterator.next();
                    if (TextUtils.equals(recentContact_.getContactId(), recentContact.getContactId()) && recentContact_.getSessionType() == recentContact.getSessionType()) {
                        //删除消息列表
                        adapter.remove(recentContact_);
                        refreshMessages(true);
                        break;
                    }
                }
            } else {
                adapter.clear();
                refreshMessages(true);
            }
        }
    };
    // 用户资料变化监听
    ContactChangedObserver contactObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            refreshMessages(false);
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            refreshMessages(false);
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            refreshMessages(false);
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            refreshMessages(false);
        }
    };
    // 群信息变化监听
    TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onRemoveTeam(Team team) {
        }
    };
    // 群成员信息变化监听
    TeamMemberDataChangedObserver teamMemberObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> member) {
        }
    };
    public static final String KEY_IS_TOP = "KEY_IS_TOP";
    public static final String KEY_TASK_ID = "KEY_TASK_ID";

    public static int getIsTop(RecentContact recentContact) {
        Map<String, Object> extension = recentContact.getExtension();
        if (extension != null) {
            Object isTop = extension.get(KEY_IS_TOP);
            if (isTop instanceof Integer) {
                return (int) isTop;
            }
        }

        return 0;
    }

    @Nullable
    public static String getTaskId(RecentContact recentContact) {
        Map<String, Object> extension = recentContact.getExtension();
        if (extension != null) {
            Object taskId = extension.get(KEY_TASK_ID);
            if (taskId instanceof String) {
                return (String) taskId;
            }
        }

        return null;
    }

    public static boolean isTop(RecentContact recentContact) {
        int top = getIsTop(recentContact);
        return top == 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teamwork;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        initTitleBar();
        appDatabase = AppDatabase.getInstance(getContext());
        mAppExecutors = new AppExecutors();
        localDataManager = new UserCache(getContext());
        registerObservers(true);
        initRecyclerView();
        presenter = new TeamworkPresenter(getContext(), this);
        presenter.queryRecentContacts();
        registerDropCompletedListener(true);

    }

    private void initTitleBar() {
        tvTitle.setText(R.string.teamwork);

        fgLeftBtn.setImageResource(R.drawable.ic_work_search);
        fgLeftBtn.setVisibility(View.VISIBLE);

        fgCenterBtn.setImageResource(R.drawable.ic_work_add);
        fgCenterBtn.setVisibility(View.VISIBLE);

        fgRightBtn.setImageResource(R.drawable.ic_work_contacts);
        fgRightBtn.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        adapter = new RecentContactAdapter(getContext());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    private void openTeamDetail(final String tid) {
        if (NimUIKit.getTeamProvider().getTeamById(tid) != null) {
            GroupChatDetailActivity.start(getActivity(), tid);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(tid, new SimpleCallback<Team>() {

                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (result != null && result.isMyTeam()) {
                        GroupChatDetailActivity.start(getActivity(), tid);
                    }
                }
            });
        }
    }

    /**
     * 注册/注销拖拽监听
     */
    private void registerDropCompletedListener(boolean register) {
        if (register) {
            DropManager.getInstance().addDropCompletedListener(dropListener);
        } else {
            DropManager.getInstance().removeDropCompletedListener(dropListener);
        }
    }


    /**
     * 注册/注销各类观察者
     */
    private void registerObservers(boolean register) {
        // 用户登录返回状态
        if (ConfigUtils.isOnlineStatusEnabled()) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
        }

        // 监听会话最近联系人列表，新消息通知，状态变化，删除会话
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(messageObserver, register);
        service.observeRecentContact(recentContactObserver, register);
        service.observeMsgStatus(msgStatusObserver, register);
        service.observeRecentContactDeleted(recentDeletedObserver, register);

        // 监听群资料变化和群成员资料变化
        registerTeamUpdateObserver(register);
        registerTeamMemberUpdateObserver(register);

        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
        //群更新
        NIMClient.getService(TeamServiceObserver.class).observeTeamUpdate(teamUpdateObserver, register);
    }

    private void registerTeamMemberUpdateObserver(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberObserver, register);
    }

    private void registerTeamUpdateObserver(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
    }

    private static Comparator<RecentContact> recentContactComparator = (o1, o2) -> {
        long top = (getIsTop(o1) & 1) - (getIsTop(o2) & 1);
        if (top != 0) {
            return top > 0 ? -1 : 1;
        }
        long time = o1.getTime() - o2.getTime();
        return time == 0 ? 0 : (time > 0 ? -1 : 1);
    };

    private void sortRecentContacts(List<RecentContact> list) {
        if (list.size() == 0) {
            return;
        }
        Collections.sort(list, recentContactComparator);
    }

    /**
     * 查询某个会话@我的消息
     */
    private void updateOfflineContactAited(RecentContact contact) {
        if (contact == null || contact.getUnreadCount() <= 0 || contact.getSessionType() != SessionTypeEnum.Team) {
            return;
        }
        // 锚点定位
        List<String> uuid = new ArrayList<>(1);
        uuid.add(contact.getRecentMessageId());
        List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuid);
        if (messages == null || messages.size() < 1) {
            return;
        }

        final IMMessage anchor = messages.get(0);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, contact.getUnreadCount() - 1, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable e) {
                        if (code != 200 || messages == null) {
                            return;
                        }

                        messages.add(0, anchor);
                        Set<IMMessage> aitMsgs = null;
                        for (IMMessage msg : messages) {
                            if (!TeamMemberAitHelper.isAitMessage(msg)) {
                                continue;
                            }
                            if (aitMsgs == null) {
                                aitMsgs = new HashSet<IMMessage>();
                            }
                            aitMsgs.add(msg);
                        }
                        if (aitMsgs != null) {
                            TeamMemberAitHelper.setRecentContactAited(contact, aitMsgs);
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        boolean empty = adapter.getDataList().isEmpty() && dataLoaded;
        if (teamEmptyView != null) {
            teamEmptyView.setErrorType(!empty && adapter.getDataList().size() != 0 ? 4 : 10);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void handleTeamTaskList(TeamTaskListData data) {
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            return;
        }
        List<TeamTaskData> list = data.getList();
        List<RecentContact> dataList = adapter.getDataList();
        Observable.fromIterable(list).subscribeOn(Schedulers.io()).map(next -> {
            int position = -1;
            for (int i = 0, size = dataList.size(); i < size; i++) {
                RecentContact recentContact = dataList.get(i);
                if (TextUtils.equals(recentContact.getContactId(), next.getTid())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(KEY_IS_TOP, next.getIsTop());
                    map.put(KEY_TASK_ID, next.getId());
                    recentContact.setExtension(map);
                    NIMClient.getService(MsgService.class).updateRecent(recentContact);
                    position = i;
                }
            }
            return position;
        }).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> refreshMessages(false)).compose(RxUtil.bindToLifecycle2(this)).subscribe((Consumer<Integer>) integer -> {
            if (integer >= 0) {
                adapter.notifyItemChanged(integer);
            }
        }, (Consumer<Throwable>) throwable -> {

        });
    }

    @Override
    public void handleTopSession(CommonResponse response) {
        if (response == null) {
            return;
        }

        if (response.status == 200) {
            RecentContact item = adapter.getItem(pendingIndex);
            Map<String, Object> extension = item.getExtension();
            if (extension != null) {
                int isTop = (int) extension.get(KEY_IS_TOP);
                extension.remove(KEY_IS_TOP);
                extension.put(KEY_IS_TOP, isTop == 1 ? 0 : 1);
                item.setExtension(extension);
                updateRecentContact(item);
            }
        } else {
            ToastUtils2.showShort(response.msg);
        }
    }

    @Override
    public void handleException(String message) {

    }

    @Override
    public void handleCreateGroupResult(CreateTeamResult result) {
        if (result.getTeam() == null)
            return;
        // 显示被过滤帐号
        ArrayList<String> accounts = result.getFailedInviteAccounts();
        if (accounts != null && !accounts.isEmpty()) {
            TeamHelper.onMemberTeamNumOverrun(accounts, AppUtils.getContext());
        }
        // 创建群成功，进入到该群的会话界面
        new Handler(AppUtils.getContext().getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(0);
                GroupChatDetailActivity.start(getActivity(), result.getTeam().getId());
            }
        }, 10);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> cls, int errorCode, String errorMsg) {
        ToastUtils2.showShort(errorMsg);
    }

    @Override
    public void handleNoRecentContacts() {
        if (teamEmptyView != null) {
            teamEmptyView.setErrorType(10);
        }
    }

    @Override
    public void handleQueryRecentContacts(List<RecentContact> contacts) {
        for (RecentContact contact : contacts) {
            if (contact.getSessionType() == SessionTypeEnum.Team) {
                updateOfflineContactAited(contact); // 更新离线的@消息
            }
        }
        recentContacts = contacts;
        adapter.setData(true, contacts);
        refreshMessages(true);
        dataLoaded = true;
        notifyDataSetChanged();
    }

    @Override
    public void setPresenter(TeamworkWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleCreateGroupFailed(int code) {
        String tip = AppUtils.getContext().getResources().getString(R.string.create_team_failed);
        if (code == 801) {
            tip = AppUtils.getContext().getResources().getString(R.string.over_team_member_capacity, 200);
        } else if (code == 806) {
            tip = AppUtils.getContext().getResources().getString(R.string.over_team_capacity);
        }

        ToastUtils2.showShort(tip);
    }

    @Override
    public void delTeam(RecentContact recentContact) {
        adapter.remove(recentContact);
    }

    protected void refreshViewHolderByIndex(final int index) {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                adapter.notifyItemChanged(index);
            }
        });
    }

    public int getItemIndex(String uuid) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            RecentContact item = adapter.getDataList().get(i);
            if (TextUtils.equals(item.getRecentMessageId(), uuid)) {
                return i;
            }
        }

        return -1;
    }

    public void getUnreCount() {
        int unreadNum = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecentContact item = adapter.getDataList().get(i);
            unreadNum += item.getUnreadCount();
        }
        EventBus.getDefault().post(new UnReadCountEvent(unreadNum));
    }

    public void onRecentContactChanged(List<RecentContact> recentContacts) {
        for (RecentContact r : recentContacts) {
            // 已存在的会话先移除，再重新加入
            int index = -1;
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                if (r.getContactId().equals(adapter.getDataList().get(i).getContactId())
                        && r.getSessionType() == adapter.getDataList().get(i).getSessionType()) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                adapter.removeAt(index);
            }
            if (SessionTypeEnum.Team == r.getSessionType()) {
                Team team = NimUIKit.getTeamProvider().getTeamById(r.getContactId());
                if (team != null && team.isMyTeam()) {
                    onTeamContactChanged(team);
                    adapter.add(r);
                }
            } else {
                adapter.add(r);
            }
            if (r.getSessionType() == SessionTypeEnum.Team && cacheMessages.get(r.getContactId()) != null) {
                TeamMemberAitHelper.setRecentContactAited(r, cacheMessages.get(r.getContactId()));
            }
        }
        cacheMessages.clear();
        refreshMessages(true);
    }

    public void refreshMessages(boolean unreadChanged) {
        sortRecentContacts(adapter.getDataList());

        notifyDataSetChanged();

        if (unreadChanged) {

            // 未读总数
            int unreadNum = 0;
            for (RecentContact r : adapter.getDataList()) {
                unreadNum += r.getUnreadCount();
            }
            Badger.updateBadgerCount(unreadNum);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopEvent(TopSessionEvent event) {
        for (RecentContact item : adapter.getDataList()) {
            if (item.getContactId().equals(event.contact.getContactId())) {
                item.setExtension(event.contact.getExtension());
                updateRecentContact(item);
            }
        }
    }

    private void updateRecentContact(RecentContact contact) {
        NIMClient.getService(MsgService.class).updateRecent(contact);
        refreshMessages(false);
    }

    private void queryTeamMembers(Team team) {
        NIMClient.getService(TeamService.class).queryMemberList(team.getId())
                .setCallback(new TeamMemberQueryCallback(this, team));
    }

    private void onTeamContactChanged(Team team) {
    }

    @OnClick({R2.id.fg_left_btn, R2.id.fg_center_btn, R2.id.fg_right_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.fg_left_btn) {
            TeamworkSearchActivity.start(getActivity());
        } else if (i == R.id.fg_center_btn) {
            centerPopupMenu = new TeamworkNewPopup(getContext(), this);
            centerPopupMenu.showPopupWindow(fgCenterBtn);
        } else if (i == R.id.fg_right_btn) {
            ContactsListActivity.start(getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.new_task) {
            CreatTeamTaskActivity.start(getActivity());
        } else if (i == R.id.new_group) {
            String forwardTitle = getResources().getString(R.string.new_group_chat);
            final Bundle bundle = new Bundle();
            ArrayList data = new ArrayList<>();
            OrgContactBean orgContactBean = new OrgContactBean();
            orgContactBean.setUsername(UserSession.getInstance().reloadLoginBean().getUserName());
            orgContactBean.setAccid(NimUIKit.getAccount());
            orgContactBean.setId(NimUIKit.getAccount());
            orgContactBean.setHeadimg(UserSession.getInstance().reloadLoginBean().getHeadimg());
            data.add(orgContactBean);
            bundle.putParcelableArrayList("mContactBeanList", data);
            bundle.putBoolean("isHide", false);
            ARouter.getInstance().build("/work/PersonListActivity").
                    withBundle("mContactBeanList", bundle).withString("title", forwardTitle)
                    .withInt("type", 4)
                    .navigation(getActivity(), 1001);
        }
        if (centerPopupMenu != null && centerPopupMenu.isShowing()) {
            centerPopupMenu.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // 选择结果
            selectedContacts = data.getParcelableArrayListExtra("select_reporter_list");
            if (null != selectedContacts && selectedContacts.size() >= 2) {
                if (null == presenter) {
                    presenter = new TeamworkPresenter(AppUtils.getContext(), this);
                }
                presenter.createGroup(selectedContacts);
            } else if (null != selectedContacts && !selectedContacts.isEmpty()) {
                OrgContactBean contactBean = selectedContacts.get(0);
                ChatDetailActivity.start(getActivity(), contactBean.getId(), contactBean.getUsername());
            }
        }
    }

    public void showForceLoginDialog() {
        if (forceLoginDialog == null) {
            Activity act = getActivity();
            BaseApplication app = BaseApplication.instance();
            if (app != null) {
                CurrentActivityTracker activityLifecycleManager = app.getActivityLifecycleManager();
                if (activityLifecycleManager != null) {
                    act = activityLifecycleManager.getCurrentActivity();
                }
            }
            if (act == null) {
                return;
            }
            forceLoginDialog = new CommonDialog(act);
            forceLoginDialog.setTitle(getString(com.dravator.ydrm.dao.R.string.string_prompt));
            forceLoginDialog.setContent(getString(R.string.login_on_other_device));
            forceLoginDialog.setOnConfirmListener(() -> {
                UserSession.getInstance().refreshCredentials();
                NimUIKit.logout();
                NIMClient.getService(AuthService.class).logout();
                // 关闭推流
                LivePusherManager.getInstance().stop();
                LivePusherManager.getInstance().destroy();
                ARouter.getInstance().build("/user/LoginActivity").navigation();
            });
        }
        if (!forceLoginDialog.isShowing()) {
            forceLoginDialog.showPopupWindow();
        }
    }

    @Override
    public void itemClick(int position, RecentContact adapterItem) {
        // 清空@我的消息
        TeamMemberAitHelper.clearRecentContactAited(adapterItem);
        if (adapterItem.getSessionType() == SessionTypeEnum.P2P) {
            ChatDetailActivity.start(getActivity(), adapterItem.getContactId(), UserInfoHelper.getUserTitleName(adapterItem.getContactId(),
                    adapterItem.getSessionType()));
        } else if (adapterItem.getSessionType() == SessionTypeEnum.Team) {
            openTeamDetail(adapterItem.getContactId());
        }
    }

    /**
     * 保存群头像到本地
     */
    @Override
    public void saveTeamImg(final TeamImgBean bean, Bitmap bitmap) {
        localDataManager.saveBitmap(bean.getContactId(), bitmap);
        TeamImgBean imgBean = new TeamImgBean();
        imgBean.setImageCount(bean.getImageCount());
        imgBean.setContactId(bean.getContactId());
        localDataManager.saveTeamImg(imgBean);
    }

    @Override
    public void itemLongClick(int position, RecentContact adapterItem) {
        longPressMenu = new RecentSessionPopup(getContext(), v -> {
            int viewId = v.getId();
            if (viewId == R.id.top_session) {
                pendingIndex = position;
                presenter.topSession(getTaskId(adapterItem), isTop(adapterItem) ? 0 : 1);
            } else if (viewId == R.id.del_session) {
                deleteSessionDialog = new DeleteSessionPopup(getContext(), v1 -> {
                    int clickedId = v1.getId();
                    if (clickedId == R.id.del_tv) {
                        deleteSessionDialog.dismiss();
                    } else if (clickedId == R.id.cancel_tv) {
                        NIMClient.getService(MsgService.class).deleteRecentContact(adapterItem); // 删除会话列表
                        NIMClient.getService(MsgService.class).clearChattingHistory(adapterItem.getContactId(), adapterItem.getSessionType());
                        adapter.removeAt(position);
                        refreshMessages(true);
                        deleteSessionDialog.dismiss();
                    }
                });
                deleteSessionDialog.showPopupWindow();
            }
            if (longPressMenu.isShowing()) {
                longPressMenu.dismiss();
            }
        });
        longPressMenu.updateTopText(isTop(adapterItem));
        BaseViewHolder2 viewHolder = (BaseViewHolder2) recyclerView.findViewHolderForAdapterPosition(position + 1);
        longPressMenu.showPopupWindow(viewHolder.getItemView());
    }

}

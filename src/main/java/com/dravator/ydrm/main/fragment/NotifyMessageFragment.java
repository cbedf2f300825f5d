/*
 * Runs the notification home screen: a flipping banner of news flashes above a list of message
 * categories, where each row opens a screen chosen by its key suffix. On setup it reads the cached
 * category list from the local database. It then asks the presenter for the first page of flashes
 * and for category counts, and the presenter answers through handleNewsFlashResult and
 * handleMessageListResult. messageList is the shared state: it holds every category in the user's
 * order with selection flags, takes fresh counts from the server and is written back to the
 * database. A NotifySortEvent from the sort screen replaces messageList, rebuilds the visible rows
 * and reloads.
 */
package com.dravator.ydrm.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.team.model.Team;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.AppExecutors;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.widget.popup.ConfirmTitlePopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.db.AppDatabase;
import com.dravator.ydrm.dao.model.events.NotifySortEvent;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.main.NewsFlashParams;
import com.dravator.ydrm.dao.model.response.main.MainMessageBean;
import com.dravator.ydrm.dao.model.response.main.MainMessageResponse;
import com.dravator.ydrm.dao.model.response.main.NewsDetailBean;
import com.dravator.ydrm.dao.model.response.main.NewsFlashBean;
import com.dravator.ydrm.dao.model.response.main.NewsFlashResponse;
import com.dravator.ydrm.dao.presenter.main.MainNotifyMessagePresenter;
import com.dravator.ydrm.dao.wrapper.main.NotifyMessageFragmentWrapper;
import com.dravator.ydrm.main.R;
import com.dravator.ydrm.main.R2;
import com.dravator.ydrm.main.activity.NotifyListActivity;
import com.dravator.ydrm.main.activity.NotifyMessageSortActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotifyMessageFragment extends BaseFragment implements NotifyMessageFragmentWrapper.View, OnRefreshListener {

    @BindView(R2.id.fg_name)
    TextView tvTitle;
    @BindView(R2.id.fg_right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.notice_vf)
    ViewFlipper notice_vf;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;

    /**
     * Full category list in the user's order; each entry's isSelect flag decides whether it is
     * shown. It is replaced as a whole by the database read, by the first server response when
     * empty, or by a sort event.
     */
    private List<MainMessageBean> messageList = new ArrayList<>();
    private List<NewsFlashBean> newsFlashList = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private NewsFlashParams newsFlashParams;
    private AppDatabase database;
    private AppExecutors executor;
    /**
     * True only when the last sort event selected an entry whose key ends with "index-fast";
     * handleMessageListResult uses it to add that row back when the server list lacks it.
     */
    private boolean fastSelected = false;
    private NotifyMessageFragmentWrapper.Presenter presenter;
    public ConfirmTitlePopup popView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * Order matters: the presenter and the recycler adapter must exist before loadData, because
     * the result callbacks write to the adapter, and the database must be set before
     * loadLocalMessages. The local read is asynchronous, so the server response can arrive before
     * or after the cache replaces messageList.
     */
    @Override
    public void initData() {
        this.rightBtn.setImageResource(R.drawable.ic_message_notify);
        this.rightBtn.setVisibility(View.VISIBLE);
        this.tvTitle.setText(R.string.notify);
        this.emptyView.setErrorType(2);
        this.emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty layout retries both requests.
                loadData();
            }
        });
        this.presenter = new MainNotifyMessagePresenter(getContext(), this);
        this.setupRecyclerView();
        this.database = AppDatabase.getInstance(getContext());
        this.executor = new AppExecutors();
        this.loadLocalMessages();
        loadData();
    }

    private void loadData() {
        // Created here as well, so a refresh or sort event still has a presenter to call if the
        // field is null.
        if (this.presenter == null) {
            this.presenter = new MainNotifyMessagePresenter(AppUtils.getContext(), this);
        }
        // Every load requests the first page with a page size of 3, so the banner is rebuilt from
        // the start instead of paging.
        this.resetFlashParams();
        this.presenter.getNewsFlashList(this.newsFlashParams);
        this.presenter.getMessageList(new CommonParam());
    }

    private void loadLocalMessages() {
        // Reads cached rows on an io thread and swaps them in on the main thread; the adapter is
        // not touched here, so rows only appear once the server response is handled.
        this.database.getDraftDao().getAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mainMessageBeans -> {
            this.messageList.clear();
            this.messageList = mainMessageBeans;
        });
    }

    private void resetFlashParams() {
        if (this.newsFlashParams == null) {
            this.newsFlashParams = new NewsFlashParams();
        }
        this.newsFlashParams.setPageNum(1);
        this.newsFlashParams.setPageSize(3);
    }

    /**
     * Looks the team up in the local provider first and opens the group chat only if the current
     * user is a member; otherwise a toast is shown. A team missing locally is fetched from the
     * server, and the result is handled in the callback.
     */
    private void openTeamChat(String groupId) {
        Team team = NimUIKit.getTeamProvider().getTeamById(groupId);
        if(team!=null) {
            if (team.isMyTeam()) {
                ARouter.getInstance().build("/im/GroupChatDetailActivity")
                        .withString("contactId", groupId).navigation();
            }else{
                ToastUtils2.showShortRes(R.string.no_in_group);
            }
        }else{
            NimUIKit.getTeamProvider().fetchTeamById(groupId, (success, t, code) -> {
                if(success){
                    if (t != null) {
                        if (t.isMyTeam()) {
                            ARouter.getInstance().build("/im/GroupChatDetailActivity")
                                    .withString("contactId", groupId).navigation();
                        }
                    }else{
                        ToastUtils2.showShortRes(R.string.no_in_group);
                    }
                }else{
                    ToastUtils2.showShortRes(R.string.no_in_group);
                }
            });
        }
    }

    /**
     * Rebuilds the flipper with one inflated item per flash, after clearing the old children so
     * repeated loads do not stack views. Each click routes by the flash's json type.
     */
    private void showNewsFlashes() {
        if (this.notice_vf != null) {
            this.notice_vf.removeAllViews();
        }
        for (int j = 0; j < newsFlashList.size(); j++) {
            View view = View.inflate(AppUtils.getContext(), R.layout.item_notify_flash, null);
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setTextSize(14);
            textView.setText(newsFlashList.get(j).getContent());
            // Copied into a per-iteration local so each click lambda captures its own index.
            int position = j;
            view.setOnClickListener(v -> {
                NewsDetailBean jsonBean = newsFlashList.get(position).getJson_url();
                String type = jsonBean.getType();
                if ("topic".equals(type)) {
                    ARouter.getInstance().build("/work/TopicDetailActivity")
                            .withString("topicId", newsFlashList.get(position).getJson_url().getId())
                            .navigation();
                } else if ("manu".equals(type)) {
                    String operationType = jsonBean.getOperationType();
                    if (!TextUtils.isEmpty(operationType)) {
                        // A manuscript flash whose operation type is "manu-recall" opens nothing.
                        if ("manu-recall".equals(operationType)) {
                            return;
                        }
                    }
                    ARouter.getInstance().build("/work/circulationDetail")
                            .withString("manuscript", newsFlashList.get(position).getJson_url().getId())
                            .navigation();
                } else if ("task".equals(type)) {
                    ARouter.getInstance().build("/work/interviewActivity")
                            .withString("id", newsFlashList.get(position).getJson_url().getId())
                            .navigation();
                } else if ("cmsManu".equals(type)) {
                    // Content type 2 opens the picture detail screen with a bundle holding an
                    // empty item list, index 0, type 1 and the manuscript id; any other content
                    // type opens the manuscript detail screen and passes the type through.
                    if (newsFlashList.get(position).getJson_url().getContentType() == 2) {
                        ArrayList list = new ArrayList<>();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("item_data", list);
                        bundle.putInt("INDEX", 0);
                        bundle.putInt("TYPE", 1);
                        bundle.putString("MANUS_ID", newsFlashList.get(position).getJson_url().getId());
                        ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", bundle).navigation();
                    } else {
                        ARouter.getInstance().build("/work/ManusDetailActivity")
                                .withInt("contentType", newsFlashList.get(position).getJson_url().getContentType())
                                .withString("manuscript",
                                newsFlashList.get(position).getJson_url().getId())
                                .navigation();
                    }
                } else if ("group".equals(type)) {
                    openTeamChat(newsFlashList.get(position).getJson_url().getId());
                } else if ("overdue".equals(type)) {
                    // For "overdue" flashes the id field holds the day count, which is inserted
                    // into the HTML text of the password popup.
                    showPopup("系统消息", "您的密码<font color='#005BBA'>" + newsFlashList.get(position).getJson_url().getId()
                            + "天后将过期</font>，请及时修改！以免影响您的正常工作使用");
                } else if ("live".equals(type)) {
                    ARouter.getInstance().build("/work/LiveDetailActivity")
                            .withString("SKIP_ID", jsonBean.getId())
                            .navigation();
                }
            });
            if (this.notice_vf != null) {
                this.notice_vf.addView(view);
            }
        }
        // Flipping starts only with two or more children; a single flash stays still.
        if (this.notice_vf != null && newsFlashList.size() > 1) {
            this.notice_vf.startFlipping();
        }
    }

    /**
     * Deletes the whole cached table and then inserts messageList on the disk IO executor, so
     * categories dropped from the list do not remain in the database.
     */
    private void saveMessagesToDb() {
        Runnable saveRunnable = () -> {
            this.database.getDraftDao().deleteAll();
            this.database.getDraftDao().insertAll(this.messageList);
        };
        this.executor.getDiskIO().execute(saveRunnable);
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int requestCode, String message) {
        this.recyclerView.refreshComplete(pageSize);
        this.emptyView.setErrorType(1);
        ToastUtils2.showShort(message);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleMessageListResult(MainMessageResponse baseResponse) {
        this.recyclerView.refreshComplete(pageSize);
        this.emptyView.setErrorType(4);
        // An empty server list leaves the rows as they were.
        if (!baseResponse.getList().isEmpty()) {
            // With the new-media flag at 0, the last entry whose key ends with "index-fast" is
            // removed. For example, keys [a-index-fast, b-index-topic] give fastIndex 0, so only
            // the topic row remains.
            if (UserSession.getInstance().getNewMediaFlag() == 0) {
                int fastIndex = -1;
                for (int j = 0; j < baseResponse.getList().size(); j++) {
                    if (baseResponse.getList().get(j).getKey().endsWith("index-fast")) {
                        fastIndex = j;
                    }
                }
                if (fastIndex >= 0) {
                    baseResponse.getList().remove(fastIndex);
                }
            }
            // With no cached order yet, the server list becomes both the shown rows and the cache,
            // and every entry is shown regardless of isSelect.
            if (messageList.isEmpty()) {
                messageList = baseResponse.getList();
                adapter.setData(true, baseResponse.getList());
                Runnable saveRunnable = () -> {
                    this.database.getDraftDao().deleteAll();
                    this.database.getDraftDao().insertAll(this.messageList);
                };
                executor.getDiskIO().execute(saveRunnable);
            } else {
                // Otherwise the cached order wins. Each cached entry whose key ends with a server
                // key takes that server entry's num and list, and only selected cached entries add
                // the server entry to newList. Example: cache [topic selected, clue not selected]
                // and server [clue, topic] give newList [topic], and both cached entries get fresh
                // counts.
                List<MainMessageBean> newList = new ArrayList<>();
                for (int i = 0; i < messageList.size(); i++) {
                    for (int j = 0; j < baseResponse.getList().size(); j++) {
                        if (messageList.get(i).getKey().endsWith(baseResponse.getList().get(j).getKey())) {
                            if (this.messageList.get(i).isSelect()) {
                                newList.add(baseResponse.getList().get(j));
                            }
                            this.messageList.get(i).setNum(baseResponse.getList().get(j).getNum());
                            this.messageList.get(i).setList(baseResponse.getList().get(j).getList());
                        }
                    }
                }
                // Users with the flag at 0 lose the fast row again. For other users, a placeholder
                // with key "index-fast" is appended when the sort screen selected it but the
                // server list had none.
                if (UserSession.getInstance().getNewMediaFlag() == 0) {
                    int fastIndex = -1;
                    for (int j = 0; j < newList.size(); j++) {
                        if (newList.get(j).getKey().endsWith("index-fast")) {
                            fastIndex = j;
                        }
                    }
                    if (fastIndex >= 0) {
                        newList.remove(fastIndex);
                    }
                } else {
                    boolean hasFast = false;
                    for (int j = 0; j < newList.size(); j++) {
                        if (newList.get(j).getKey().endsWith("index-fast")) {
                            hasFast = true;
                        }
                    }
                    MainMessageBean fast = new MainMessageBean();
                    fast.setKey("index-fast");
                    fast.setName("新媒体快发");
                    if (!hasFast && fastSelected) {
                        newList.add(fast);
                    }
                }
                // Stores the refreshed counts so the next start shows them from the cache.
                this.saveMessagesToDb();
                adapter.setData(true, newList);
            }
        }
        // Checked after setData, so the empty state reflects what is actually shown.
        if (this.adapter.getItemCount() == 0) {
            this.emptyView.setErrorType(11);
        }
    }

    @Override
    public void handleNewsFlashResult(NewsFlashResponse newsFlashResponse) {
        if (!newsFlashResponse.getList().isEmpty()) {
            newsFlashList = newsFlashResponse.getList();
            showNewsFlashes();
            // Made visible on every non-empty result.
            this.notice_vf.setVisibility(View.VISIBLE);
        } else {
            if (this.notice_vf != null) {
                this.notice_vf.removeAllViews();
            }
            // An empty result shows a single placeholder item and stops flipping, so the banner
            // does not keep cycling old views.
            View view = View.inflate(AppUtils.getContext(), R.layout.item_notify_flash, null);
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setTextSize(14);
            textView.setText("暂无消息");
            if (this.notice_vf != null) {
                this.notice_vf.addView(view);
            }
            this.notice_vf.stopFlipping();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.stop();
        }
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifySortEvent event) {
        // Recomputed from the event alone, so deselecting the fast row clears it.
        fastSelected = false;
        messageList = event.getmSublist();
        List<MainMessageBean> newIndexList = new ArrayList<>();
        for (MainMessageBean bean : messageList) {
            if (bean.isSelect()) {
                newIndexList.add(bean);
            }
            if (bean.getKey().endsWith("index-fast") && bean.isSelect()) {
                fastSelected = true;
            }
        }
        // Shows the selected entries at once from the event, then loadData refreshes their counts
        // from the server.
        adapter.setData(true, newIndexList);
        emptyView.setErrorType(adapter.getItemCount() == 0 ? 11 : 4);
        loadData();
    }

    @Override
    public void onRefresh() {
        // Skips the reload until views are bound, since the callbacks write to both views.
        if (this.recyclerView != null && this.emptyView != null) {
            loadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, so this check keeps it from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R2.id.fg_right_btn, R2.id.iv_more})
    public void onViewClicked(View view) {
        // Rapid repeat taps are ignored.
        if (!ClickUtils2.isFastClick()) {
            int i = view.getId();
            if (i == R.id.fg_right_btn) {
                NotifyMessageSortActivity.startAction(getContext());
            } else if (i == R.id.iv_more) {
                NotifyListActivity.startAction(getContext());
            }
        }
    }

    @Override
    public void setPresenter(NotifyMessageFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Swiping down calls onRefresh on this fragment. setNoMore(true) marks the list as having no
     * further pages, because all categories arrive in one response.
     */
    private void setupRecyclerView() {
        this.adapter = new MultiTypeAdapter(getContext());
        this.adapter.setItemType(1);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        this.recyclerView.setNoMore(true);
        this.recyclerView.setOnRefreshListener(this);
        // Routes by key suffix and ignores unknown keys. Only the clue, topic, plan and trial
        // screens receive fromMain set to true.
        this.adapter.setOnItemClickListener((position, item) -> {
            if (ClickUtils2.isFastClick()) {
                return;
            }
            String key = ((MainMessageBean) item).getKey();
            if (key.endsWith("index-clue")) {
                ARouter.getInstance().build("/work/ClueActivity").withBoolean("fromMain", true).navigation();
            } else if (key.endsWith("index-topic")) {
                ARouter.getInstance().build("/work/TopicActivity").withBoolean("fromMain", true).navigation();
            } else if (key.endsWith("index-plan")) {
                ARouter.getInstance().build("/work/MyInterview").withBoolean("fromMain", true).navigation();
            } else if (key.endsWith("index-trial")) {
                ARouter.getInstance().build("/work/CheckActivity").withBoolean("fromMain", true).navigation();
            } else if (key.endsWith("index-flow")) {
                ARouter.getInstance().build("/work/TransferManuscriptActivity").navigation();
            } else if (key.endsWith("index-fast")) {
                ARouter.getInstance().build("/work/NewMediaExpressActivity").navigation();
            } else if (key.endsWith("index-media")) {
                ARouter.getInstance().build("/work/NewMediaNumberActivity").navigation();
            }
        });
    }

    //提示弹窗Popup
    private void showPopup(String tittle, String content) {
        // The popup is kept in a field so both listener methods can dismiss it. The right button
        // opens password change and then dismisses; the left button only dismisses.
        popView = new ConfirmTitlePopup(getContext(), tittle, content, "关闭", "修改", new ConfirmTitlePopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                if (!ClickUtils2.isFastClick()) {
                    ARouter.getInstance().build("/user/ModifyPassActivity").navigation();
                    popView.dismiss();
                }
            }

            @Override
            public void onleftClick() {
                popView.dismiss();
            }
        });
        popView.showPopupWindow();
    }
}

/*
 * Shows the user's notification list with pull-to-refresh and paged loading, and lets each entry
 * open the screen its payload points to. initData builds the presenter, header, popups and list,
 * then loadData requests the page held in the inherited pageNo. handleNewsFlashResult fills the
 * adapter and advances pageNo, so load-more and refresh both go through loadData. The header's
 * more menu marks all read, marks all unread or clears everything through the presenter, and each
 * result handler rewrites the adapter's items to match.
 */
package com.dravator.ydrm.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.core.widget.popup.ConfirmTitlePopup;
import com.dravator.ydrm.core.widget.popup.ListPopup;
import com.dravator.ydrm.dao.logic.main.RequestMainMessageListLogic;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.main.NewsFlashParams;
import com.dravator.ydrm.dao.model.params.main.NoticeParams;
import com.dravator.ydrm.dao.model.response.main.NewsDetailBean;
import com.dravator.ydrm.dao.model.response.main.NewsFlashBean;
import com.dravator.ydrm.dao.model.response.main.NewsFlashResponse;
import com.dravator.ydrm.dao.presenter.main.MoreNotifyListPresenter;
import com.dravator.ydrm.dao.wrapper.main.NotifyListActivityWrapper;
import com.dravator.ydrm.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息通知列表界面
 */
public class NotifyListActivity extends BaseActivity<MoreNotifyListPresenter> implements NotifyListActivityWrapper.View {
    @BindView(7436)
    LRecyclerView recyclerView;
    public ConfirmTitlePopup popView;
    public ConfirmPopup clearPop;
    public MultiTypeAdapter commonAdapter;
    private NewsFlashParams newsFlashParams;
    private ListPopup moreMenuPop;
    private List<NewsFlashBean> newsFlashList = new ArrayList<>();
    public NoticeParams noticeParams;

    @Override
    protected int getContentView() {
        return R.layout.activity_notify_list;
    }

    /**
     * Builds the clear-all confirmation once; the more menu only shows it, so initView must run
     * this before the menu is used.
     */
    private void initContentView() {
        clearPop = new ConfirmPopup(mContext, "确定清空全部消息通知吗？", "取消", "确定", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onleftClick() {
                clearPop.dismiss();
            }

            @Override
            public void onRightClick() {
                // The clear request is sent only when the list has items, but the popup is
                // dismissed either way.
                if (commonAdapter != null && commonAdapter.getItemCount() > 0) {
                    presenter.requestNewsFlashClearAll(new CommonParam());
                }
                clearPop.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new MoreNotifyListPresenter(mContext, this);
        }
        initView();
        initRecycleView();
        loadData();
    }

    private void initRecycleView() {
        commonAdapter = new MultiTypeAdapter(mContext);
        commonAdapter.setItemType(9);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LRecyclerViewAdapter(commonAdapter));
        // Refresh resets to page one; load-more reuses the pageNo that the last result already
        // advanced.
        recyclerView.setOnRefreshListener(this::refreshData);
        recyclerView.setOnLoadMoreListener(this::loadMoreData);
        commonAdapter.setOnItemClickListener((position, data) -> {
            NewsFlashBean newsFlashBean = (NewsFlashBean) data;
            // The read request goes out only for unread items, yet the item is marked read locally
            // and redrawn whatever that request returns; handleNewsFlashReadOnly does nothing with
            // the response.
            if (newsFlashBean.getIsread() == 0) {
                if (noticeParams == null) {
                    noticeParams = new NoticeParams();
                }
                noticeParams.setId(newsFlashBean.getId());
                presenter.requestNewsFlashReadOnly(noticeParams);
            }
            newsFlashBean.setIsread(1);
            commonAdapter.notifyItemChanged(position);
            NewsDetailBean newsDetailBean = newsFlashBean.getJson_url();
            // Routing depends on json_url's type; a type not listed below gets only the read
            // marking.
            if ("topic".equals(newsDetailBean.getType())) {
                ARouter.getInstance().build("/work/TopicDetailActivity").withString("topicId", newsDetailBean.getId()).navigation();
            } else if ("manu".equals(newsDetailBean.getType())) {
                String operationType = newsDetailBean.getOperationType();
                // A manu entry whose operationType is manu-recall opens nothing; any other
                // operation type, including none, opens the circulation detail.
                if (!TextUtils.isEmpty(operationType) && "manu-recall".equals(operationType)) {
                    return;
                }
                ARouter.getInstance().build("/work/circulationDetail")
                        .withString("manuscript", newsDetailBean.getId())
                        .navigation();
            } else if ("cmsManu".equals(newsDetailBean.getType())) {
                // For cmsManu, contentType 2 opens the picture viewer with an empty item list,
                // INDEX 0 and TYPE 1, passing the id as MANUS_ID inside a bundle; other content
                // types open the manuscript detail with the type and id.
                if (newsDetailBean.getContentType() == 2) {
                    ArrayList items = new ArrayList<>();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("item_data", items);
                    bundle.putInt("INDEX", 0);
                    bundle.putInt("TYPE", 1);
                    bundle.putString("MANUS_ID", newsDetailBean.getId());
                    ARouter.getInstance().build("/work/PicturesDetailsActivity")
                            .withBundle("item_data", bundle)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/work/ManusDetailActivity")
                            .withInt("contentType", newsDetailBean.getContentType())
                            .withString("manuscript", newsDetailBean.getId())
                            .navigation();
                }
            } else if ("task".equals(newsDetailBean.getType())) {
                ARouter.getInstance().build("/work/interviewActivity")
                        .withString("id", newsDetailBean.getId())
                        .navigation();
            } else if ("group".equals(newsDetailBean.getType())) {
                // For group entries the id is used as the team id.
                requestTeamInfo(newsDetailBean.getId());
            } else if ("overdue".equals(newsDetailBean.getType())) {
                // For overdue entries the id is shown inside HTML markup as the number of days
                // until the password expires; the popup's right button leads to the password
                // change screen.
                String format = "您的密码<font color='#005BBA'>" + newsDetailBean.getId() + "天后将过期</font>，请及时修改！以免影响您的正常工作使用";
                showPopView("系统消息", format);
            } else if ("live".equals(newsDetailBean.getType())) {
                ARouter.getInstance().build("/work/LiveDetailActivity")
                        .withString("SKIP_ID", newsDetailBean.getId())
                        .navigation();
            }
        });
    }

    private void initView() {
        setHeaderResources(R.drawable.ic_left_back, R.string.notify_message, R.drawable.ic_right_more_blue);
        initContentView();
        // Builds moreMenuPop, which the right-button listener below dereferences, so it must come
        // first.
        doNothing();
        leftBtn.setOnClickListener(v -> finish());
        rightBtn.setOnClickListener(v -> moreMenuPop.showPopupWindow(v));
        emptyView.setErrorType(2);
        // Tapping the empty view reloads using whatever pageNo currently holds.
        emptyView.setOnLayoutClickListener(v -> loadData());
    }

    private void loadData() {
        // The params object is created once; every call writes the current pageSize and pageNo
        // before requesting, so the page fetched is whatever pageNo holds at that moment.
        if (newsFlashParams == null) {
            newsFlashParams = new NewsFlashParams();
        }
        newsFlashParams.setPageSize(pageSize);
        newsFlashParams.setPageNum(pageNo);
        presenter.getNewsFlashList(newsFlashParams);
    }

    /**
     * 创建右上角更多菜单弹窗
     */
    private void doNothing() {
        // Menu texts come from another array when ConfigUtils.isHxrm() is true. Positions 0, 1 and
        // 2 mean read all, clear all and mark all unread; any other position only dismisses the
        // menu.
        String[] menuTexts = getResources().getStringArray(ConfigUtils.isHxrm() ? R.array.main_notify_texts_hxrm : R.array.main_notify_texts);
        moreMenuPop = new ListPopup(mContext, Arrays.asList(menuTexts), position -> {
            switch (position) {
                case 0:
                    presenter.requestNewsFlashReadAll(new CommonParam());
                    break;
                case 1:
                    // Clearing asks for confirmation only when there is something to clear;
                    // otherwise a toast is shown.
                    if (commonAdapter != null && commonAdapter.getItemCount() > 0) {
                        clearPop.showPopupWindow();
                    } else {
                        ToastUtils2.showShortRes(R.string.no_delete_message);
                    }
                    break;
                case 2:
                    presenter.requestNewsFlashAllUnRead();
                    break;
            }
            moreMenuPop.dismiss();
        });
    }

    public static void startAction(Context mContext) {
        Intent intent = new Intent(mContext, NotifyListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> mLClass, int code, String msg) {
        // Only a failed list request with an empty adapter switches the empty view to error type
        // 1, matched by class name ignoring case; every error shows its message as a toast.
        if (RequestMainMessageListLogic.class.getName().equalsIgnoreCase(mLClass.getName()) && commonAdapter.getItemCount() == 0) {
            emptyView.setErrorType(1);
        }
        ToastUtils2.showShort(msg);
    }

    @Override
    public void handleNewsFlashResult(NewsFlashResponse newsFlashResponse) {
        // Example: pageNo 1 with pageNum 1 and pages 3 passes true to setData, leaves noMore false
        // and sets pageNo to 2. On page 3 of 3, 3 >= 3 sets noMore; the check uses pageNo before
        // it is advanced.
        emptyView.setErrorType(4);
        // refreshComplete runs on every result, empty or not, so the refresh or load-more
        // indicator stops.
        recyclerView.refreshComplete(pageSize);
        if (null != newsFlashResponse && !newsFlashResponse.getList().isEmpty()) {
            commonAdapter.setData(pageNo == 1, newsFlashResponse.getList());
            recyclerView.setNoMore(pageNo >= newsFlashResponse.getPages());
            pageNo = newsFlashResponse.getPageNum() + 1;
        } else if (commonAdapter.getItemCount() == 0) {
            emptyView.setErrorType(9);
        }
        if (commonAdapter.getItemCount() == 0) {
            emptyView.setErrorType(9);
            emptyView.setErrorImag(R.drawable.ic_no_notify_message);
            emptyView.setErrorMessage(getString(R.string.no_notify_message));
        }
    }

    @Override
    public void handleNewsFlashAllUnRead() {
        // Copies the adapter's items into newsFlashList, flags each one unread, then hands the
        // copy back to the adapter with the first-page flag; handleNewsFlashReadAll reuses the
        // same list object.
        newsFlashList.clear();
        newsFlashList.addAll(commonAdapter.getDataList());
        for (int i = 0; i < newsFlashList.size(); i++) {
            newsFlashList.get(i).setIsread(0);
        }
        commonAdapter.setData(true, newsFlashList);
    }

    @Override
    public void handleNewsFlashClearAll(BaseResponse model) {
        commonAdapter.clear();
        emptyView.setErrorType(9);
        emptyView.setErrorImag(R.drawable.ic_no_notify_message);
        emptyView.setErrorMessage(getString(R.string.no_notify_message));
    }

    @Override
    public void handleNewsFlashReadAll(BaseResponse model) {
        newsFlashList.clear();
        newsFlashList.addAll(commonAdapter.getDataList());
        for (int i = 0; i < newsFlashList.size(); i++) {
            newsFlashList.get(i).setIsread(1);
        }
        commonAdapter.setData(true, newsFlashList);
    }

    @Override
    public void handleNewsFlashReadOnly(BaseResponse model) {
    }

    /**
     * Resets paging and lifts the no-more flag so load-more works again after the list had reached
     * its end.
     */
    public void refreshData() {
        pageNo = 1;
        recyclerView.setNoMore(false);
        loadData();
    }

    public void loadMoreData() {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is checked because it is assigned only in initData or setPresenter.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page one whenever the activity restarts, so the list reflects the server
        // after the user returns from an opened screen.
        refreshData();
    }

    public void requestTeamInfo(String orgCode) {
        // Looks the team up in the local provider first; it fetches from the server only when the
        // team is absent.
        Team team = NimUIKit.getTeamProvider().getTeamById(orgCode);
        if (null != team) {
            if (team.isMyTeam()) {
                ARouter.getInstance().build("/im/GroupChatDetailActivity")
                        .withString("contactId", orgCode)
                        .navigation();
            } else {
                ToastUtils2.showShortRes(R.string.no_in_group);
            }
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(orgCode, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    // A fetched team opens the chat detail only if it is the user's. A fetched
                    // team the user is not in does nothing; only a failed or empty fetch shows the
                    // toast.
                    if (success && null != result) {
                        if (result.isMyTeam()) {
                            ARouter.getInstance().build("/im/GroupChatDetailActivity")
                                    .withString("contactId", orgCode)
                                    .navigation();
                        }
                    } else {
                        ToastUtils2.showShortRes(R.string.no_in_group);
                    }
                }
            });
        }
    }

    /**
     * 密码修改提示popview
     */
    public void showPopView(String mTitle, String str) {

        // A new popup is built on each call and replaces popView, so the listeners dismiss the
        // latest one.
        popView = new ConfirmTitlePopup(NotifyListActivity.this, mTitle, str, "关闭", "修改", new ConfirmTitlePopup.ConfirmListener() {
            @Override
            public void onleftClick() {
                popView.dismiss();
            }

            @Override
            public void onRightClick() {
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                ARouter.getInstance().build("/user/ModifyPassActivity").navigation();
                popView.dismiss();
            }
        });
        popView.showPopupWindow();

    }

    @Override
    public void setPresenter(NotifyListActivityWrapper.Presenter presenter) {
        this.presenter = (MoreNotifyListPresenter) presenter;
    }

}

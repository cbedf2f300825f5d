/*
 * Lets the user choose the channel columns a manuscript is issued to, then sends the issue request
 * through IssueManusPresenter. initData injects the route extras. initView then either builds one
 * preselected entry from the channel itself (channel type below 2) or asks the presenter for the
 * user's columns; that answer arrives in HandleQueryCloumnsByUser and is turned into a tree for
 * ExpandableItemAdapter. On the OK button, initContentView flattens the selected columns into
 * comma-terminated strings, an optional date picker sets paperDate, and the confirm popup sends an
 * editor or a CMS request depending on sourceType. HandleIssueManus posts IssueManusEvent, shows
 * the server message or a default, and closes the screen.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.dravator.library.adapter.base.entity.MultiItemEntity;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.picker.BottomDialogPicker;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.logic.work.RequestIssueCloumnLogic;
import com.dravator.ydrm.dao.model.events.IssueManusEvent;
import com.dravator.ydrm.dao.model.params.work.IssueChannelCloumnParams;
import com.dravator.ydrm.dao.model.params.work.IssueManusCmsParams;
import com.dravator.ydrm.dao.model.params.work.IssueManusParams;
import com.dravator.ydrm.dao.model.response.work.IssueChannelBean;
import com.dravator.ydrm.dao.model.response.work.IssueCloumnBean;
import com.dravator.ydrm.dao.model.response.work.IssueCloumnResponse;
import com.dravator.ydrm.dao.presenter.work.IssueManusPresenter;
import com.dravator.ydrm.dao.wrapper.work.IssueActivityWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.ExpandableItemAdapter;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/work/IssueActivity")
public class IssueActivity extends BaseActivity<IssueManusPresenter> implements IssueActivityWrapper.View {
    /**
     * Channel picked on the previous screen; its type chooses between the single-item and tree
     * layouts, and its id and type go into every request.
     */
    @Autowired(name = "content")
    IssueChannelBean channelBean;
    /**
     * Sent as the id in both the editor and the CMS issue requests.
     */
    @Autowired(name = "manusId")
    String manusId;
    /**
     * Compared with "editor" and "cms" when confirming; any other value makes the confirm button
     * only dismiss the popup.
     */
    @Autowired(name = "SOURCE_TYPE")
    String sourceType;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rebuilt by initContentView on each OK press as comma-terminated lists, e.g. ids 12 and 15
     * give "12,15,"; the requests drop the last character.
     */
    public String cloumnIds = "";
    public String cloumnNames = "";
    /**
     * Turns the picked date into year-month-day text for paperDate.
     */
    public SimpleDateFormat formatShow = new SimpleDateFormat("yyyy-MM-dd");
    private ArrayList<MultiItemEntity> columnItems;
    private ExpandableItemAdapter columnAdapter;
    /**
     * Stays null until the date picker sets it, and is sent as it stands in both request kinds.
     */
    public String paperDate;
    public ConfirmPopup mPopView;

    @Override
    protected int getContentView() {
        return R.layout.activity_issue_mauns;
    }

    @Override
    protected void initData() {
        // Injection has to come first, because the next line already reads channelBean.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_close, channelBean.getName(), 0);
        // The presenter is created here only if setPresenter has not already supplied one.
        if (presenter == null) {
            presenter = new IssueManusPresenter(mContext, this);
        }
        initView();
        leftBtn.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    private void initView() {
        // Types below 2 have no columns to fetch, so the channel itself becomes the only item, at
        // level 0 and preselected, and OK works without a network call.
        if (channelBean.getType() < 2) {
            IssueCloumnBean issueCloumnBean = new IssueCloumnBean();
            issueCloumnBean.setChannelType(0);
            issueCloumnBean.setItemType(0);
            issueCloumnBean.setId(channelBean.getId());
            issueCloumnBean.setName(channelBean.getName());
            issueCloumnBean.setSelecter(true);
            columnItems = new ArrayList<>();
            columnItems.add(issueCloumnBean);
            setupRecyclerView(columnItems);
        } else {
            // Error type 2 is set before the request, and a tap on the empty view calls loadData
            // again, so a failed query can be retried.
            emptyView.setErrorType(2);
            emptyView.setOnLayoutClickListener(v -> loadData());
            loadData();
        }
    }

    private void loadData() {
        IssueChannelCloumnParams issueChannelParams = new IssueChannelCloumnParams();
        // The answer comes back in HandleQueryCloumnsByUser, or in handleError with
        // RequestIssueCloumnLogic on failure.
        issueChannelParams.setContentType(channelBean.getType());
        issueChannelParams.setChannelId(channelBean.getId());
        presenter.queryCloumnsByUser(issueChannelParams);
    }

    @OnClick(R2.id.btn_ok)
    public void onViewClicked() {
        if (presenter == null) {
            return;
        }
        // Taps that ClickUtils reports as a fast double click are ignored.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // The selection strings are rebuilt from the adapter's current check states before they
        // are tested for emptiness.
        initContentView();
        if (TextUtils.isEmpty(cloumnIds)) {
            ToastUtils2.showShort("请先选择签发频道");
        } else {
            // With paper dates enabled, editor sources pick a date first and the picker callback
            // opens the same confirm popup; every other case goes straight to the popup.
            if (ConfigUtils.isPaperDateEnabled() && sourceType.equals("editor")){
                doNothing();
            } else  {
                showPopView("确认是否签发该稿件");
            }
        }

    }

    public void showPopView(String text) {
        // A new popup is built on every call and kept in mPopView so that both buttons can dismiss
        // it.
        mPopView = new ConfirmPopup(this, text, "取消", "确定", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                // Ignores a repeated confirm tap that ClickUtils2 reports as too fast, so one
                // request is sent per press.
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                if (sourceType.equals("editor")) {
                    IssueManusParams issueManusParams = new IssueManusParams();
                    issueManusParams.setId(manusId);
                    issueManusParams.setChannelType(String.valueOf(channelBean.getType()));
                    issueManusParams.setChannelId(channelBean.getId());
                    issueManusParams.setPaperDate(paperDate);
                    // Types below 2 send empty column fields; otherwise the trailing comma is cut,
                    // e.g. "12,15," becomes "12,15", which relies on onViewClicked only opening
                    // the popup after finding a non-empty selection.
                    if (channelBean.getType() < 2) {
                        issueManusParams.setColumnId("");
                        issueManusParams.setColumnName("");
                    } else {
                        issueManusParams.setColumnId(cloumnIds.substring(0, cloumnIds.length() - 1));
                        issueManusParams.setColumnName(cloumnNames.substring(0, cloumnNames.length() - 1));
                    }
                    presenter.issueManus(issueManusParams);
                } else if (sourceType.equals("cms")) {
                    IssueManusCmsParams cmsCirculationParams = new IssueManusCmsParams();
                    cmsCirculationParams.setId(manusId);
                    // The CMS request also carries the user name of the login stored in
                    // UserSession.
                    cmsCirculationParams.setUserName(UserSession.getInstance().reloadLoginBean().getUserName());
                    cmsCirculationParams.setChannelType(String.valueOf(channelBean.getType()));
                    cmsCirculationParams.setChannelId(channelBean.getId());
                    cmsCirculationParams.setPaperDate(paperDate);
                    if (channelBean.getType() < 2) {
                        cmsCirculationParams.setColumnId("");
                        cmsCirculationParams.setColumnName("");
                    } else {
                        cmsCirculationParams.setColumnId(cloumnIds.substring(0, cloumnIds.length() - 1));
                        cmsCirculationParams.setColumnName(cloumnNames.substring(0, cloumnNames.length() - 1));
                    }
                    presenter.issueManusCms(cmsCirculationParams);
                }

                // The popup closes as soon as the request is handed to the presenter; the result
                // arrives later in HandleIssueManus or handleError.
                mPopView.dismiss();
            }

            @Override
            public void onleftClick() {
                mPopView.dismiss();
            }
        });
        mPopView.showPopupWindow();
    }

    // Collects the ids and names of the selected columns, each followed by a comma.
    private void initContentView() {
        cloumnIds = "";
        cloumnNames = "";
        // In the single-item layout only the entry at index 0 is checked.
        if (channelBean.getType() < 2) {
            IssueCloumnBean bean = (IssueCloumnBean) columnAdapter.getData().get(0);
            if (bean.isSelecter()) {
                cloumnIds += bean.getId() + ",";
                cloumnNames += bean.getName() + ",";
            }
        } else if (columnAdapter != null) {
            // Only root entries are walked at the top. A root with children contributes its leaf
            // children and the grandchildren of its other children, and a root without children
            // contributes itself. Disabled checkboxes are skipped even when selected. Example:
            // with root A, leaf child B and child C holding D and E, selecting B and E gives
            // "B,E,".
            for (int i = 0; i < columnAdapter.getData().size(); i++) {
                IssueCloumnBean parentBean = (IssueCloumnBean) columnAdapter.getData().get(i);
                if (parentBean.getPid().equals("root")) {
                    if (parentBean.getSubItems() != null && parentBean.getSubItems().size() != 0) {
                        for (int j = 0; j < parentBean.getSubItems().size(); j++) {
                            IssueCloumnBean childBean = parentBean.getSubItems().get(j);
                            if (childBean.getSubItems() != null && childBean.getSubItems().size() != 0) {
                                for (int k = 0; k < childBean.getSubItems().size(); k++) {
                                    IssueCloumnBean bean = childBean.getSubItems().get(k);
                                    if (!bean.isChkDisabled()) {
                                        if (bean.isSelecter()) {
                                            cloumnIds += bean.getId() + ",";
                                            cloumnNames += bean.getName() + ",";
                                        }
                                    }
                                }
                            } else {
                                if (!childBean.isChkDisabled()) {
                                    if (childBean.isSelecter()) {
                                        cloumnIds += childBean.getId() + ",";
                                        cloumnNames += childBean.getName() + ",";
                                    }
                                }
                            }

                        }
                    } else {
                        if (!parentBean.isChkDisabled()) {
                            if (parentBean.isSelecter()) {
                                cloumnIds += parentBean.getId() + ",";
                                cloumnNames += parentBean.getName() + ",";
                            }
                        }
                    }
                }

            }
        }
    }

    // Lets the user pick the paper date before confirming.
    private void doNothing() {
        new BottomDialogPicker(activity, new boolean[]{true, true, true, false, false, false}) {
            @Override
            protected void onDateTimeSelected(Date date, View view) {
                // The date is stored before the confirm popup opens, so the request sent from that
                // popup carries it.
                paperDate = formatShow.format(date);
                showPopView("确认是否签发该稿件");

            }
        }.show(null);
    }

    private void setupRecyclerView(ArrayList<MultiItemEntity> list) {
        columnAdapter = new ExpandableItemAdapter(list);
        // Whether a selection collapses its group comes from ConfigUtils.
        columnAdapter.setCollapseOnSelect(ConfigUtils.isCollapseOnSelect());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(columnAdapter);
    }

    // Builds a three-level tree: root columns, their children and their grandchildren.
    private ArrayList<MultiItemEntity> buildColumnTree(IssueCloumnResponse response) {
        ArrayList<MultiItemEntity> entityArrayList = new ArrayList<>();
        List<IssueCloumnBean> issueCloumnBeans = response.getList();
        // An empty result gives an empty list, which HandleQueryCloumnsByUser reports as having no
        // channels.
        if (issueCloumnBeans == null || issueCloumnBeans.size() == 0) {
            return entityArrayList;
        }

        ArrayList<IssueCloumnBean> removeCollection = new ArrayList<>();
        ArrayList<IssueCloumnBean> lv0Collection = new ArrayList<>();

        // First pass: items whose pid is "root" become level 0 and are numbered in list order
        // through lv0Pos. They are then removed from the response's own list, so the later passes
        // scan only the rest.
        for (int i = 0, lv0Pos = 0; i < issueCloumnBeans.size(); i++) {
            IssueCloumnBean lv0CloumnBean = issueCloumnBeans.get(i);
            if (lv0CloumnBean.getPid().equals("root")) {
                removeCollection.add(lv0CloumnBean);
                lv0CloumnBean.setLevelType(0);
                lv0CloumnBean.setItemType(0);
                lv0CloumnBean.setLv0Pos(lv0Pos);
                lv0Collection.add(lv0CloumnBean);
                lv0Pos++;
            }
        }
        issueCloumnBeans.removeAll(removeCollection);
        removeCollection.clear();

        // Second pass: items whose pid equals a root's id become level 1 under that root, with
        // lv0Pos set to the root's index and lv1Pos set to 0.
        for (int i = 0; i < lv0Collection.size(); i++) {
            IssueCloumnBean lv0Cloumn = lv0Collection.get(i);
            for (int j = 0; j < issueCloumnBeans.size(); j++) {
                IssueCloumnBean lv1CloumnBean = issueCloumnBeans.get(j);
                if (lv0Cloumn.getId().equals(lv1CloumnBean.getPid())) {
                    removeCollection.add(lv1CloumnBean);
                    lv1CloumnBean.setLevelType(1);
                    lv1CloumnBean.setItemType(1);
                    lv1CloumnBean.setLv0Pos(i);
                    lv1CloumnBean.setLv1Pos(0);
                    lv0Collection.get(i).addSubItem(lv1CloumnBean);
                }
            }
        }
        issueCloumnBeans.removeAll(removeCollection);

        // Third pass: items whose pid equals a level-1 id become level 2. lv2Pos is never reset,
        // so it numbers grandchildren across the whole tree; the first one under the second root
        // continues after those of the first. Items that match none of these parents stay out of
        // the tree.
        for (int lv0Pos = 0, lv2Pos = 0; lv0Pos < lv0Collection.size(); lv0Pos++) {
            IssueCloumnBean lv0CloumnBean = lv0Collection.get(lv0Pos);
            if (lv0CloumnBean.getSubItems() != null && lv0CloumnBean.getSubItems().size() > 0) {
                for (int lv1Pos = 0; lv1Pos < lv0CloumnBean.getSubItems().size(); lv1Pos++) {
                    IssueCloumnBean lv1CloumnBean = lv0CloumnBean.getSubItem(lv1Pos);
                    for (int i = 0; i < issueCloumnBeans.size(); i++) {
                        IssueCloumnBean lv2CloumnBean = issueCloumnBeans.get(i);
                        if (lv1CloumnBean.getId().equals(lv2CloumnBean.getPid())) {
                            removeCollection.add(lv2CloumnBean);
                            lv2CloumnBean.setLevelType(2);
                            lv2CloumnBean.setItemType(2);
                            lv2CloumnBean.setLv0Pos(lv0Pos);
                            lv2CloumnBean.setLv1Pos(lv1Pos);
                            lv2CloumnBean.setLv2Pos(lv2Pos);
                            lv1CloumnBean.addSubItem(lv2CloumnBean);
                            lv2Pos++;
                        }
                    }

                }
            }
        }

        // Only the roots are returned; children and grandchildren are reached through getSubItems.
        entityArrayList.addAll(lv0Collection);
        return entityArrayList;
    }

    @Override
    public void setPresenter(IssueActivityWrapper.Presenter presenter) {
        // The cast requires the supplied presenter to be an IssueManusPresenter.
        this.presenter = (IssueManusPresenter) presenter;
    }

    @Override
    public void HandleIssueManus(CommonResponse response) {
        // IssueChannelActivity subscribes to this event and finishes, so both screens close
        // together.
        EventBus.getDefault().post(new IssueManusEvent());
        String msg = "已签发成功";
        // A non-empty server message replaces the default toast text.
        if (response != null && !TextUtils.isEmpty(response.msg)) {
            msg = response.msg;
        }
        ToastUtils2.showShort(msg);
        finish();
    }

    @Override
    public void HandleQueryCloumnsByUser(IssueCloumnResponse response) {
        columnItems = buildColumnTree(response);
        // An empty tree gets error type 9 with a message; otherwise the adapter is built and error
        // type 4 is set.
        if (columnItems == null || columnItems.size() == 0) {
            emptyView.setErrorType(9);
            emptyView.setErrorMessage("暂无签发频道");
        } else {
            setupRecyclerView(columnItems);
            emptyView.setErrorType(4);
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tClass, int errorCode, String msg) {
        // Only a failed column query changes the empty view; other failures, such as the issue
        // request, only show the toast.
        if (RequestIssueCloumnLogic.class.getName().equalsIgnoreCase(tClass.getName())) {
            emptyView.setErrorType(1);
        }
        ToastUtils2.showShort(msg);
    }

}

/*
 * Lets the user choose the sub-channels that a source item should be revoked from, then submits
 * the revoke. initData injects sourceId before initView calls loadData, which asks RevokePresenter
 * for the channel list. handleDiffchannelsResult turns the response into sections whose
 * sub-channels all start selected and shows them in the RecyclerView. The confirm button rebuilds
 * channelIds from the selected sub-channels and opens a ConfirmPopup. Its right button sends a
 * RevokeParams, and handlRevoke then shows the server message and closes the screen. items,
 * adapter and channelIds are state shared across these callbacks.
 */
package com.dravator.ydrm.work.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.library.adapter.base.entity.MultiItemEntity;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.common.util.ToastUtils;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.logic.work.RequestDiffchannelsLogic;
import com.dravator.ydrm.dao.model.params.work.DiffchannelsParams;
import com.dravator.ydrm.dao.model.params.work.RevokeParams;
import com.dravator.ydrm.dao.model.response.work.DiffSubchannelInfo;
import com.dravator.ydrm.dao.model.response.work.DiffchannelInfo;
import com.dravator.ydrm.dao.model.response.work.DiffchannelsResponse;
import com.dravator.ydrm.dao.presenter.work.RevokePresenter;
import com.dravator.ydrm.dao.wrapper.work.RevokeActivityWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.RevokeAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/RevokeActivity")
public class RevokeActivity extends BaseActivity<RevokePresenter> implements RevokeActivityWrapper.View {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.btn_ok)
    Button btnOk;
    private RevokeAdapter adapter;
    /**
     * Sections from the last channel response. When it is null or empty, doNothing knows that no
     * channels exist.
     */
    private ArrayList<MultiItemEntity> items;
    @Autowired(name = "MANUS_ID")
    String sourceId;

    /**
     * Comma-terminated list of selected sub-channel ids. initContentView rebuilds it on each
     * confirm click, and the popup's confirm action reads it.
     */
    public String channelIds = "";
    public ConfirmPopup mPopView;


    /**
     * Walks every DiffchannelInfo section in the adapter and appends each selected sub-channel id
     * followed by a comma. With sub-channels 5 and 7 selected, the result is "5,7,". Sections
     * without sub-items add nothing.
     */
    private void initContentView() {
        // Reset first so that ids from an earlier click are not appended again. If the method
        // returns early, the value stays empty and onViewClicked reports that nothing is selected.
        channelIds = "";
        // No channels were loaded, so nothing can be selected
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i) instanceof DiffchannelInfo) {
                DiffchannelInfo diffchannelListItem = (DiffchannelInfo) adapter.getData().get(i);
                if (diffchannelListItem.getSubItems() != null && diffchannelListItem.getSubItems().size() > 0) {
                    for (int j = 0; j < diffchannelListItem.getSubItems().size(); j++) {
                        if (diffchannelListItem.getSubItems().get(j).isSelect()) {
                            channelIds += diffchannelListItem.getSubItems().get(j).getSubChannelId() + ",";
                        }
                    }
                }
            }
        }
    }

    /**
     * The empty view also works as a retry button: tapping it sends the same channel-list request
     * again.
     */
    private void initView() {
        emptyView.setErrorType(2);
        emptyView.setOnLayoutClickListener(view -> loadData());
        loadData();
    }

    /**
     * The result arrives in handleDiffchannelsResult, or in handleError on failure. sourceId must
     * already be injected, or the request carries null.
     */
    private void loadData() {
        DiffchannelsParams diffchannelsParams = new DiffchannelsParams();
        diffchannelsParams.setSourceId(sourceId);
        presenter.getDiffchannelList(diffchannelsParams);
    }

    /**
     * Marks every section and every sub-channel as selected, then redraws the list. initData binds
     * it to the title bar's right text.
     */
    private void doNothing() {
        // items is non-empty only in the branch of handleDiffchannelsResult that also creates
        // adapter. Passing this check therefore means adapter is set.
        if (items == null || items.size() == 0) {
            ToastUtils.show(R.string.no_revoke_channel);
            return;
        }
        if (ClickUtils.isFastClick()) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i) instanceof DiffchannelInfo) {
                DiffchannelInfo diffchannelListItem = (DiffchannelInfo) adapter.getData().get(i);
                diffchannelListItem.setSelecter(true);
                if (diffchannelListItem.getSubItems() != null && diffchannelListItem.getSubItems().size() > 0) {
                    for (int j = 0; j < diffchannelListItem.getSubItems().size(); j++) {
                        diffchannelListItem.getSubItems().get(j).setSelect(true);
                    }
                }
            }
        }
        // The selection flags were changed on the data objects directly, so a full refresh is
        // needed for the rows to show them.
        adapter.notifyDataSetChanged();

    }

    /**
     * The left button only dismisses the popup. The right button sends the revoke and leaves
     * closing the screen to handlRevoke.
     */
    private void showPopView(String title) {
        String name = "取消";
        String ok = "确定";
        mPopView = new ConfirmPopup(this, title, name, ok, new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                // This handler does not dismiss the popup, so the guard keeps repeated taps from
                // sending the same revoke twice.
                if (ClickUtils2.isDoubleClick()) {
                    return;
                }
                RevokeParams revokeParams = new RevokeParams();
                // Drops the trailing comma, so "5,7," becomes "5,7". This needs channelIds to be
                // non-empty, which onViewClicked checks before the popup is shown.
                revokeParams.setChannelIds(channelIds.substring(0, channelIds.length() - 1));
                revokeParams.setSourceId(sourceId);

                revokeParams.setUserName(UserSession.getInstance().reloadLoginBean().getUserName());
                presenter.getRevoke(revokeParams);
            }

            @Override
            public void onleftClick() {
                mPopView.dismiss();
            }
        });
        mPopView.showPopupWindow();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_revoke;
    }

    @Override
    public void handlRevoke(CommonResponse commonResponse) {
        ToastUtils.show(commonResponse.msg);
        finish();
    }

    @Override
    public void handleDiffchannelsResult(DiffchannelsResponse DiffchannelsResponse) {
        items = toItems(DiffchannelsResponse);
        if (items == null || items.size() == 0) {
            emptyView.setErrorType(9);
            emptyView.setErrorMessage(getString(R.string.no_revoke_channel));
        } else {
            emptyView.setErrorType(4);
            adapter = new RevokeAdapter(items);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logicClass, int errCode, String message) {
        if (RequestDiffchannelsLogic.class.getName().equalsIgnoreCase(logicClass.getName())) {
            emptyView.setErrorType(1);
        }
        ToastUtils.show(message);
    }

    @Override
    protected void initData() {
        setBarContent(R.drawable.ic_left_close, getString(R.string.select_channel), getString(R.string.choose_all));
        ARouter.getInstance().inject(this);
        // setPresenter may already have supplied a presenter. One is created only if none exists.
        if (presenter == null) {
            presenter = new RevokePresenter(mContext, this);
        }
        initView();
        leftBtn.setOnClickListener((v) -> finish());
        rightTv.setOnClickListener((v) -> doNothing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the screen is destroyed.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void setPresenter(RevokeActivityWrapper.Presenter presenter) {
        this.presenter = (RevokePresenter) presenter;
    }


    @OnClick(R2.id.btn_ok)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            initContentView();
            if (TextUtils.isEmpty(channelIds)) {
                ToastUtils.show("请选择要撤回的渠道");
            } else {
                showPopView("确认是否撤回该稿件");
            }

        }
    }

    /**
     * Returns only the sections as top-level items. Each section is marked selected. Each of its
     * sub-channels stores the section index i via setLv0Pos, is marked selected and is attached as
     * a sub-item. For example, with two sections where the second has three sub-channels, the
     * result has two entries and those three sub-channels carry index 1.
     */
    private ArrayList<MultiItemEntity> toItems(DiffchannelsResponse data) {
        ArrayList<MultiItemEntity> items = new ArrayList<MultiItemEntity>();
        List<DiffchannelInfo> bodyList = data.getList();
        for (int i = 0; i < bodyList.size(); i++) {
            DiffchannelInfo section = bodyList.get(i);
            section.setSelecter(true);
            if (section.getSubChannels() != null && section.getSubChannels().size() > 0) {
                for (int j = 0; j < section.getSubChannels().size(); j++) {
                    DiffSubchannelInfo subChannel = section.getSubChannels().get(j);
                    subChannel.setLv0Pos(i);
                    subChannel.setSelect(true);
                    section.addSubItem(subChannel);
                }
            }
            items.add(section);
        }
        return items;
    }

}

/*
 * Picker screen that loads the people a manuscript can be returned to and hands the tapped one
 * back to its caller. initData injects manusId, builds the list and immediately requests the data
 * through the presenter. handleGiveBackPerson fills the adapter, and handleError changes the empty
 * view's type and shows the message. Tapping the empty layout repeats the request. Selecting a row
 * returns its ReporterBean as the "select_reporter" extra with RESULT_OK and closes the screen.
 */
package com.dravator.ydrm.work.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.work.GiveBackPersonParams;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.presenter.work.GivebackPersonPresenter;
import com.dravator.ydrm.dao.wrapper.work.GivebackPersonWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/GiveBackPersonActivity")
public class GiveBackPersonActivity extends BaseActivity<GivebackPersonPresenter> implements GivebackPersonWrapper.View {

    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @Autowired(name = "manusId")
    String manusId;

    private MultiTypeAdapter adapter;
    private List<ReporterBean> reporters = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_give_back_person;
    }

    @Override
    protected void initData() {
        // Must run before initContentView, because the request built there reads manusId.
        ARouter.getInstance().inject(this);
        emptyView.setErrorType(2);
        if (presenter == null) {
            presenter = new GivebackPersonPresenter(mContext, this);
        }

        setHeader(R.drawable.ic_left_close, "", 0);
        leftBtn.setOnClickListener(v -> finish());
        // Tapping the empty layout re-sends the same request, which is the retry path after
        // handleError.
        emptyView.setOnLayoutClickListener(v -> initContentView());
        // The adapter has to exist before the first request, since handleGiveBackPerson writes
        // into it.
        initRecycleView();

        initContentView();
    }

    private void initContentView() {
        GiveBackPersonParams params = new GiveBackPersonParams();
        params.setManusId(manusId);
        // The response goes to handleGiveBackPerson on success or to handleError on failure.
        presenter.giveBackPerson(params);
    }

    @Override
    public void setPresenter(GivebackPersonWrapper.Presenter presenter) {
        this.presenter = (GivebackPersonPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int errorCode, String msg) {
        emptyView.setErrorType(1);
        ToastUtils2.showShort(msg);
    }

    private void initRecycleView() {
        adapter = new MultiTypeAdapter<>(mContext);
        adapter.setItemType(41);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // LRecyclerView is given the wrapper, while click handling is registered on the inner
        // MultiTypeAdapter.
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        adapter.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object data) {
                // Relies on the adapter holding the ReporterBean items passed in by
                // handleGiveBackPerson.
                ReporterBean bean = (ReporterBean) data;
                Intent intent = new Intent();
                // The key must match the getParcelableExtra call in
                // GiveBackActivity.onActivityResult, which reads the bean back.
                intent.putExtra("select_reporter", bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void handleGiveBackPerson(ReporterListBean data) {
        // Type 4 is set before filling the list; if the adapter then reports no items, it switches
        // to type 9.
        emptyView.setErrorType(4);
        adapter.setData(true, data.getList());
        // The count is checked on the adapter after the update, so the type reflects what the list
        // actually shows.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(9);
        }
    }
}

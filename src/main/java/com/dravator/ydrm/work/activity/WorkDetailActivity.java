/*
 * Shows one work-plan entry: the id passed in the launching intent is sent to WorkApi, and a
 * successful response fills five text views. The request runs on the IO scheduler and its result
 * is delivered on the main thread, so setData touches views only on the UI thread.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.ydrm.common.network.NetworkClient;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.api.WorkApi;
import com.dravator.ydrm.dao.model.params.BaseParam;
import com.dravator.ydrm.dao.model.response.work.WorkDetailResponse;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

@Route(path = "/work/WorkDetailActivity")
public class WorkDetailActivity extends BaseActivity {
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.tv_name)
    TextView tvName;

    @BindView(R2.id.tv_submit_time)
    TextView tvSubmitTime;

    @BindView(R2.id.tv_work_time)
    TextView tvWorkTime;

    @BindView(R2.id.tv_content)
    TextView tvContent;

    @Override
    protected int getContentView() {
        return R.layout.activity_work_detail;
    }

    @Override
    protected void initData() {
        setHeaderResources(R.drawable.ic_back_black, R.string.work_plan_detail, 0);
        leftBtn.setOnClickListener(v -> finish());
        lineView.setVisibility(View.GONE);

        // A missing "id" extra yields null, which still goes into the request map unchanged.
        String id = getIntent().getStringExtra("id");
        BaseParam params = new BaseParam();
        params.getMap().put("id", id);
        loadDetail(params);
    }

    /**
     * Title and content are shown as returned; name, submit time and work time are formatted into
     * their string resources, so the user name becomes the argument of work_submit.
     */
    public void setData(WorkDetailResponse response){
        tvTitle.setText(response.getTheme());
        tvName.setText(getString(R.string.work_submit,response.getUserName()));
        tvSubmitTime.setText(getString(R.string.submit_time,response.getCreateTime()));
        tvWorkTime.setText(getString(R.string.work_time_long,response.getWorkTime()));
        tvContent.setText(response.getContent());
    }

    private void loadDetail(BaseParam params){
        NetworkClient.getInstance().create(WorkApi.class).getWorkDetail(params.getMap()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WorkDetailResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WorkDetailResponse s) {
                // Only non-null responses whose is_success flag is true update the views;
                // otherwise the screen keeps its layout defaults.
                if (s != null && s.is_success()) {
                    setData(s);
                }
            }

            // Failures are not shown; the views stay as laid out.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

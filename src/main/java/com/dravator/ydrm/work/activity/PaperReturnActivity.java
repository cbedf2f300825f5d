/*
 * Shows one day's paper in a PaperFragment and offers a calendar overlay for picking another day.
 * initData registers for events, adds the fragment, limits the calendar and requests today's list.
 * Each request sends a yyyy-MM-dd string to the presenter. The presenter answers through
 * handlePaperList, or through handleError, which falls back to an empty list. The download button
 * stays disabled from a tap until a PaperDownloadEvent arrives.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ToastUtils;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.logic.work.RequestPaperReturnLogic;
import com.dravator.ydrm.dao.model.events.PaperDownloadEvent;
import com.dravator.ydrm.dao.model.response.work.PaperReturnResponse;
import com.dravator.ydrm.dao.presenter.work.PaperReturnPresenter;
import com.dravator.ydrm.dao.wrapper.work.PaperReturnWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.PaperFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/work/PaperReturnActivity")
public class PaperReturnActivity extends BaseActivity<PaperReturnPresenter> implements PaperReturnWrapper.View {

    @BindView(R2.id.llCalendarContainer)
    LinearLayout llCalendarContainer;
    @BindView(R2.id.calendarView)
    MaterialCalendarView mCalendarView;
    @BindView(R2.id.error_empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R2.id.iv_epaper_download)
    ImageView ivDownload;
    /**
     * yyyy-MM-dd string shared by the date listener, which writes it, and the calendar button,
     * which parses it back to preselect that day; initData sets it to today before any request.
     */
    private String selectedDate = "";
    private PaperFragment paperFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_paper_return;
    }

    public Date getLastDay() {
        // 2592000000 ms is 30 × 86 400 000, so a call at noon returns noon thirty days later; the
        // bound moves with the clock because it is recomputed on each call.
        long mills = System.currentTimeMillis() + 2592000000L; // 30 days ahead
        return new Date(mills);
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logicClass, int result, String message) {
        // Classes are compared by name; only a failed paper-list request clears the page, but
        // every error still shows its message as a toast.
        if (RequestPaperReturnLogic.class.getName().equals(logicClass.getName())) {
            handlePaperList(null);
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void handlePaperList(PaperReturnResponse response) {
        // Type 4 is set first and replaced by 9 only when the response, its list or the list's
        // contents are missing; otherwise 4 stays and the pages go to the fragment, and they are
        // dropped if no fragment exists.
        emptyLayout.setErrorType(4);
        if (response == null || response.getList() == null || response.getList().isEmpty()) {
            emptyLayout.setErrorType(9);
        } else {
            if (paperFragment != null) {
                paperFragment.setPagerData(response.getList());
            }
        }
    }

    @Override
    public void setPresenter(PaperReturnWrapper.Presenter presenter) {
        this.presenter = (PaperReturnPresenter) presenter;
    }

    @Override
    protected void initData() {
        // Needed for onDownloadResult; onDestroy unregisters, so each register is paired with one
        // unregister.
        EventBus.getDefault().register(this);
        // The fragment is built through the router once and kept, so later calls do not add a
        // second copy.
        if (paperFragment == null) {
            paperFragment = (PaperFragment) ARouter.getInstance().build("/work/PaperFragment").navigation();
            showFragment(R.id.fl_content, paperFragment);
        }
        mCalendarView.state().edit().setMaximumDate(getLastDay()).commit();
        //修改星期 日一二三四五六
        mCalendarView.setWeekDayLabels(new String[]{"日", "一", "二", "三", "四", "五", "六"});
        mCalendarView.setLeftArrowMask(ContextCompat.getDrawable(this, R.drawable.icon_calander_left_arrow));
        mCalendarView.setRightArrowMask(ContextCompat.getDrawable(this, R.drawable.icon_calander_right_arrow));
        // Formats the tapped day as yyyy-MM-dd, stores it, requests that day's pages and hides the
        // overlay; the presenter must already exist when the user taps, which the check below
        // ensures.
        mCalendarView.setOnDateChangedListener((widget, calendarDay, selected) -> {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            selectedDate = sdf.format(calendarDay.getDate());
            presenter.requestPagerList(selectedDate);
            llCalendarContainer.setVisibility(View.GONE);
        });
        // The presenter is created here only if the base class has not already supplied one, and
        // it must exist before the first request below.
        if (presenter == null) {
            presenter = new PaperReturnPresenter(this, this);
        }
        selectedDate = TimeUtil.getNowDateTime("yyyy-MM-dd");
        presenter.requestPagerList(selectedDate);
    }

    @OnClick({R2.id.iv_epaper_calendar, R2.id.iv_epaper_download, R2.id.iv_back, R2.id.tvCloseCalendar, R2.id.llCalendarContainer})
    public void myClick(View v) {
        int id = v.getId();
        // Opens the overlay and preselects the stored day; if parsing fails, the error is only
        // logged and the overlay stays open with the previous selection.
        if (id == R.id.iv_epaper_calendar) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            try {
                llCalendarContainer.setVisibility(View.VISIBLE);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                mCalendarView.setSelectedDate(sdf.parse(selectedDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.iv_epaper_download) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Disabled before the download starts so that repeat taps do nothing until
            // onDownloadResult turns it back on.
            ivDownload.setEnabled(false);
            paperFragment.downloadPaper();
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tvCloseCalendar || id == R.id.llCalendarContainer) {
            if (llCalendarContainer.getVisibility() == View.VISIBLE) {
                llCalendarContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open calendar and only leaves the screen when none is open.
        if (llCalendarContainer.getVisibility() == View.VISIBLE) {
            llCalendarContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadResult(PaperDownloadEvent e) {
        ivDownload.setEnabled(true);
    }
}

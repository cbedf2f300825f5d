/*
 * Shows a list of PaperReturnBean pages in a vertical pager and can download the image of the page
 * currently shown. initData attaches an EPaperPagerAdapter built over paperList and records each
 * selected page in paperNum. setPagerData replaces the list contents and, once the adapter exists,
 * returns to page 0. downloadPaper reads paperList and paperNum to pick the image URL.
 */
package com.dravator.ydrm.work.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.dao.model.events.PaperDownloadEvent;
import com.dravator.ydrm.dao.model.response.work.PaperReturnBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.EPaperPagerAdapter;
import com.dravator.ydrm.work.widget.VerticalViewPager;
import com.dravator.ydrm.work.widget.download.ImageDownloadHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/work/PaperFragment")
public class PaperFragment extends BaseFragment {
    @BindView(R2.id.pager)
    VerticalViewPager mPager;
    private EPaperPagerAdapter pagerAdapter;

    public static PaperFragment newInstance() {
        return new PaperFragment();
    }
    /**
     * The list passed to the adapter is changed in place by setPagerData, which then calls
     * notifyDataSetChanged.
     */
    private List<PaperReturnBean> paperList =new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paper;
    }

    /**
     * Index of the selected page. onPageSelected updates it, setPagerData resets it to 0, and
     * downloadPaper reads it.
     */
    public int paperNum=0;
    /**
     * Downloads only a non-null page at a valid index. An empty list, an out-of-range index or a
     * null entry instead posts a PaperDownloadEvent.
     */
    public void downloadPaper(){
        if (paperList!=null&&!paperList.isEmpty()){
            if (paperNum>=0&&paperNum<paperList.size()){
                PaperReturnBean bean =paperList.get(paperNum);
                if (bean==null){
                    EventBus.getDefault().post(new PaperDownloadEvent());
                    return;
                }
                // The application context is passed, so the download does not hold on to this
                // fragment's activity.
                ImageDownloadHelper.download(requireContext().getApplicationContext(), bean.getImgUrl());
            }else {
                EventBus.getDefault().post(new PaperDownloadEvent());
            }

        }else {
            EventBus.getDefault().post(new PaperDownloadEvent());
        }

    }

    @Override
    protected void initData() {
        pagerAdapter = new EPaperPagerAdapter(requireContext(), paperList);
        mPager.setAdapter(pagerAdapter);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps paperNum in step with the page the user lands on, so downloadPaper saves
                // the visible page.
                paperNum=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    public void setPagerData(List<PaperReturnBean> list){
        // A null or empty list is ignored, and the pages already shown stay.
        if (list!=null&&!list.isEmpty()){
            paperList.clear();
            paperList.addAll(list);
            // Before initData has run, only the list is filled. The adapter created later is built
            // over that same list.
            if (pagerAdapter!=null){
                pagerAdapter.notifyDataSetChanged();
                mPager.setCurrentItem(0);
                paperNum=0;
            }
        }
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }
}

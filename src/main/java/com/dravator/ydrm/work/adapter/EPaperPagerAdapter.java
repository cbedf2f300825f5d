/*
 * Shows a list of paper pages in a ViewPager, one zoomable image per page. instantiateItem
 * inflates a page, starts an asynchronous Glide load of the bean's image URL into its PhotoView,
 * adds the page to the container and returns the page view as its key. isViewFromObject and
 * destroyItem depend on that key being the view itself. Because getItemPosition answers
 * POSITION_NONE, notifyDataSetChanged makes the pager rebuild every page from the current list.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.dravator.ydrm.dao.model.response.work.PaperReturnBean;
import com.dravator.ydrm.work.R;
import cn.bluemobi.dylan.photoview.library.PhotoView;

import java.util.List;

public class EPaperPagerAdapter extends PagerAdapter {

    private List<PaperReturnBean> papers;
    private final Context context;

    public EPaperPagerAdapter(Context context, List<PaperReturnBean> papers) {
        this.papers = papers;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager stays empty and never calls
        // instantiateItem.
        return papers == null ? 0 : papers.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every existing page is reported as gone, so a data change destroys and re-creates all
        // pages, not just the changed ones.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PaperReturnBean bean = papers.get(position);
        View view = View.inflate(context, R.layout.item_epaper_img, null);
        PhotoView ePaperView = view.findViewById(R.id.ePaperView);
        // SIZE_ORIGINAL decodes the image at its own pixel size rather than at the view's size.
        // The placeholder and the error image are the same drawable, so a failed load looks the
        // same as one still in progress.
        Glide.with(context).load(bean.getImgUrl())
                .placeholder(R.drawable.ic_image_loading_full)
                .error(R.drawable.ic_image_loading_full)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL)
                .into(ePaperView);
        container.addView(view);
        // The returned view is the page key that isViewFromObject compares and destroyItem
        // removes.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

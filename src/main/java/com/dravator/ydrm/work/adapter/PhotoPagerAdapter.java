/*
 * Builds one zoomable PhotoView page per manuscript picture, loading the picture's path with a
 * loading placeholder. The view itself serves as the page key: destroyItem removes it, and
 * isViewFromObject matches it by identity.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dravator.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.dravator.ydrm.work.R;

import java.util.List;

import cn.bluemobi.dylan.photoview.library.PhotoView;

/**
 * One zoomable page per manuscript picture, loaded from its path.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<ManuscriptAttaches> pics;

    public PhotoPagerAdapter(Context context, List<ManuscriptAttaches> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        // A null list shows no pages, so instantiateItem is never called with it.
        return pics == null ? 0 : pics.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page gets a new view and is not reused, and Glide shows the placeholder until the
        // picture loads.
        PhotoView view = new PhotoView(context);
        Glide.with(context).load(pics.get(position).getPath()).placeholder(R.drawable.ic_image_loading_full).into(view);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is enough to match a page to its
        // key.
        return view == object;
    }
}

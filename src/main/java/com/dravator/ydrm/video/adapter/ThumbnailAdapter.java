/*
 * Supplies square thumbnail cells for an AdapterView from a list of bitmaps held through
 * SoftReference, so the garbage collector may reclaim any of them under memory pressure. Bitmaps
 * arrive one at a time through addBitmap, which creates the list on first use and refreshes the
 * view. clearBitmaps empties the list, and getView reuses cells through a ViewHolder stored as the
 * view's tag.
 */
package com.dravator.ydrm.video.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.dravator.ydrm.video.R;
import com.dravator.ydrm.video.view.SquareFrameLayout;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class ThumbnailAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SoftReference<Bitmap>> bitmaps;
    private int itemWidth;

    public ThumbnailAdapter(Context context, ArrayList<SoftReference<Bitmap>> originalBitmaps) {
        this.context = context;
        this.bitmaps = originalBitmaps;
        this.itemWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth() - ScreenUtils.dip2px(context, 48);
    }

    private int bitmapCount() {
        // A null list reads as no items, so getCount is zero until the first addBitmap.
        return bitmaps == null ? 0 : bitmaps.size();
    }

    public void addBitmap(SoftReference<Bitmap> bitmap) {
        if (bitmaps == null) {
            bitmaps = new ArrayList<SoftReference<Bitmap>>();
        }
        bitmaps.add(bitmap);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bitmapCount();
    }

    @Override
    public Object getItem(int position) {
        // The item is the position itself; the bitmap is fetched in getView instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_thumbnail, parent, false);
            holder.frame = (SquareFrameLayout) convertView.findViewById(R.id.video_tailor_frame);
            holder.image = (ImageView) convertView.findViewById(R.id.video_tailor_img_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each bound cell is set to 48dp wide, which also resets the width of recycled cells.
        ViewGroup.LayoutParams params = holder.frame.getLayoutParams();
        params.width = ScreenUtils.dip2px(context, 48);
        holder.frame.setLayoutParams(params);
        // A reclaimed soft reference yields null, and in that case the ImageView is left as it
        // was.
        Bitmap bitmap = bitmaps.get(position).get();
        if (bitmap != null) {
            holder.image.setImageBitmap(bitmap);
        }
        return convertView;
    }

    public void clearBitmaps() {
        if (bitmaps != null) {
            bitmaps.clear();
        }
        // Listeners are notified even when the list was never created.
        notifyDataSetChanged();
    }

    class ViewHolder {
        public SquareFrameLayout frame;
        public ImageView image;
    }

}

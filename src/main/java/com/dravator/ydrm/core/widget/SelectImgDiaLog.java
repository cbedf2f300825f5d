/*
 * A process-wide singleton that shows a bottom popup with a horizontal row of four fixed entries
 * (photo, video, audio, file icons, at positions 0 to 3) and a cancel button. It dims the activity
 * window while the popup is up and reports the tapped position to an ItemPickListener. Each show
 * call rebuilds the entry list, a new PopupWindow and the adapter. Dismissal restores full window
 * alpha and clears the window, recycler and listener, so setItemListener has to be called again
 * for every showing before an item is tapped.
 */
package com.dravator.ydrm.core.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.ShareAdapter;
import com.dravator.ydrm.core.holder.BaseViewHolder2;

import java.util.ArrayList;

public class SelectImgDiaLog {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile SelectImgDiaLog instance;
    private ArrayList<ShareBean> shareBeans;
    private RecyclerView recyclerView;
    public PopupWindow popupWindow;
    public ItemPickListener itemListener;
    private ClipboardManager clipboardManager;
    private ClipData clipData;


    /**
     * Needs recyclerView and shareBeans already set, which is why show calls it last.
     */
    private void setupRecycler(Activity context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        BaseMultiAdapter<ShareBean, BaseViewHolder2> baseQuickAdapter2 = new ShareAdapter(context);
        baseQuickAdapter2.setData(false, shareBeans);
        recyclerView.setAdapter(baseQuickAdapter2);
        baseQuickAdapter2.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object data) {
                // The listener runs before the dismiss, because the dismiss listener clears
                // itemListener.
                itemListener.onItemPicked(position);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * The entries are rebuilt on every show, in the order that fixes their reported positions: 0
     * photo, 1 video, 2 audio, 3 file.
     */
    private void initShareData(Activity context) {
        shareBeans = new ArrayList<>();

        ShareBean picShare = new ShareBean(R.drawable.ic_add_photo,"图片");
        ShareBean videoShare = new ShareBean(R.drawable.ic_add_video,"视频");
        ShareBean audioShare = new ShareBean(R.drawable.ic_add_audio,"音频");
        ShareBean fileShare = new ShareBean(R.drawable.ic_add_file,"文件");
        shareBeans.add(picShare);
        shareBeans.add(videoShare);
        shareBeans.add(audioShare);
        shareBeans.add(fileShare);

    }


    public void setItemListener(ItemPickListener listener) {
        this.itemListener = listener;
    }


    public interface ItemPickListener {
        void onItemPicked(int index);
    }


    /**
     * An inner, non-static class, so instances are created through a SelectImgDiaLog instance.
     */
    public class ShareBean extends BaseResponse {
        public final Parcelable.Creator<ShareBean> CREATOR = new Parcelable.Creator<ShareBean>() {
            @Override
            public ShareBean createFromParcel(Parcel in) {
                return new ShareBean(in);
            }

            @Override
            public ShareBean[] newArray(int size) {
                return new ShareBean[size];
            }
        };
        private int iconRes;
        private String name;

        public ShareBean(int resId, String name) {
            this.iconRes = resId;
            this.name = name;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(iconRes);
            dest.writeString(this.name);
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        protected ShareBean(Parcel in) {
            super(in);
            this.iconRes = in.readInt();
            this.name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static SelectImgDiaLog getInstance() {
        if (instance == null) {
            synchronized (SelectImgDiaLog.class) {
                if (instance == null) {
                    instance = new SelectImgDiaLog();
                }
            }
        }
        return instance;
    }

    private SelectImgDiaLog() {
    }



    /**
     * The popup is shown before its views are wired, and the adapter is attached last; the method
     * returns the singleton for chaining.
     */
    public SelectImgDiaLog show(Activity context) {

        initShareData(context);
        // Inflate the layout for the dialog
        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.select_img_dailog, null);

        // Create the PopupWindow
        popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        // Set the position of the PopupWindow
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Lowering the activity window's alpha to 0.8 dims the screen behind the popup.
        setWindowAlpha(context, 0.8f);

        recyclerView = dialogView.findViewById(R.id.share_container_recycler);


        TextView cancelBtn = dialogView.findViewById(R.id.share_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    // Cancel restores the alpha directly, and the dismiss listener restores it
                    // again.
                    setWindowAlpha(context, 1.0f);
                }
            }
        });

        // Set the OnDismissListener to restore the original alpha value when the PopupWindow is dismissed
        final PopupWindow shownWindow = popupWindow;
        // The identity check keeps a dismissal of an older window from clearing the state of a
        // window opened by a later show call.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(context, 1.0f);
                if (popupWindow == shownWindow) {
                    popupWindow = null;
                    recyclerView = null;
                    itemListener = null;
                }
            }
        });
        setupRecycler(context);

        return getInstance();
    }

    /**
     * Changes the alpha of the whole activity window; 1.0 is fully opaque.
     */
    public void setWindowAlpha(Activity context, float alpha) {

        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

}

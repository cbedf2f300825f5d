/*
 * Builds the five bottom-navigation tabs for a MagicIndicator CommonNavigator and handles clicks
 * on them. getTitleView wraps each tab in a FootNavItem and keeps its icon and text color in step
 * with selection through highlightItem and resetItem. Every tab except the middle one reports
 * clicks to a TabListener. The middle tab, or any tab when no listener is set, opens an
 * AddMenuPopup whose entries request runtime permissions and hand off to the small callback
 * classes in this package. The Context captured in getTitleView is shared by the highlight, reset
 * and recorder methods, so a title view must be built before any of them run.
 */
package com.dravator.ydrm.main.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.demo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.demo.recorder.util.RecordParamUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.utils.PermissionUtils2;
import com.dravator.ydrm.core.widget.AddMenuPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.events.MainPhotoSelectEvents;
import com.dravator.ydrm.dao.model.events.VideoTypeEvents;
import com.dravator.ydrm.main.R;
import com.dravator.ydrm.main.view.FootNavItem;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class FootNavAdapter extends CommonNavigatorAdapter {

    /**
     * Index last clicked through the listener path. getTitleView uses it to restore the highlight
     * when views are rebuilt, for example after setBadgeCount calls notifyDataSetChanged.
     */
    public int clickedIndex = -1;
    /**
     * Index last highlighted by onSelected, so a tab that is already selected is not highlighted
     * again; -1 means nothing has been selected yet.
     */
    public int selectedIndex = -1;

    /**
     * The length of this array sets getCount, and every tab index must also be valid for both icon
     * arrays below, which are indexed the same way.
     */
    private String[] titles = {"", "", "", "", ""};
    private int[] selectedIcons = {R.drawable.main_tab_0_selected, R.drawable.main_tab_1_selected, R.drawable.main_tab_2_selected,
            R.drawable.main_tab_3_selected, R.drawable.main_tab_4_selected};
    private int[] normalIcons = {R.drawable.main_tab_0_normal, R.drawable.main_tab_1_normal, R.drawable.main_tab_2_normal,
            R.drawable.main_tab_3_normal, R.drawable.main_tab_4_normal};
    /**
     * Set on each getTitleView call and read later by highlightItem, resetItem, openRecorder and
     * the menu's permission requests; it is null until the first title view is built.
     */
    public Context context;

    public TabListener listener;
    /**
     * Unread count, shown only on tab 1.
     */
    private int badgeCount;

    public interface TabListener {
        void onTabSelected(int index);
    }

    public FootNavAdapter(TabListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is supplied, so selection shows only through icon and text color.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        this.context = context;
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        final FootNavItem item = new FootNavItem(context, index, titles);
        // A rebuilt view takes its starting look from clickedIndex rather than from the
        // navigator's current selection.
        if (clickedIndex == index) {
            highlightItem(index, item);
        } else {
            resetItem(index, item);
        }
        titleView.setContentView(item.itemView);
        // Lets the item's content draw outside the title view's bounds.
        titleView.setClipChildren(false);

        // Badge example: 150 shows as "99+", 5 shows as "5", and 0 hides the badge view.
        if(index == 1) {
            item.countView.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
            String plus = badgeCount > 99 ? "+" : "";
            badgeCount = Math.min(badgeCount, 99);
            item.countView.setText(String.format("%d%s", badgeCount, plus));
        }

        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onDeselected(int index, int totalCount) {
                resetItem(index, item);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int index, int totalCount) {
                // The guard skips re-applying the highlight when the same index is selected again.
                if (selectedIndex != index) {
                    selectedIndex = index;
                    highlightItem(index, item);
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // the middle tab (or any tab without a listener) opens the create menu
                if (listener != null && index != 2) {
                    clickedIndex = index;
                    listener.onTabSelected(index);
                } else {
                    // The cast requires the navigator to have been built with an Activity context.
                    AddMenuPopup pop = new AddMenuPopup((Activity) context);
                    pop.initSizeAndBackground();
                    pop.showMenu(v);
                    pop.setMenuListener(new AddMenuPopup.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int i) {
                            //1是稿件 2照片 3拍摄 4录音 5草稿箱
                            if (UserSession.getInstance().getPublishRight() == 0 && UserSession.getInstance().getSubmitRight() == 0) {
                                ToastUtils2.showShort("");
                                return;
                            }
                            // Every entry except photos asks for permissions first and continues
                            // only from the callback's permissionGranted. Photo selection is
                            // posted as an event for a subscriber elsewhere. Values outside 1–5 do
                            // nothing.
                            if (i == 1) {
                                PermissionUtils2.requestPermissions(FootNavAdapter.this.context, "", new CreateManusPermission(),
                                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            } else if (i == 2) {
                                EventBus.getDefault().post(new MainPhotoSelectEvents());
                            } else if (i == 3) {
                                PermissionUtils2.requestPermissions(FootNavAdapter.this.context, "", new RecorderPermission(FootNavAdapter.this),
                                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                            } else if (i == 4) {
                                PermissionUtils2.requestPermissions(FootNavAdapter.this.context, "",
                                        new RecordAudioPermission(), Manifest.permission.RECORD_AUDIO);
                            } else if (i == 5) {
                                PermissionUtils2.requestPermissions(FootNavAdapter.this.context, "", new DraftsPermission(),
                                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }
                    });
                }
            }
        });
        return titleView;
    }

    public void openRecorder() {
        // Posts a VideoTypeEvents with false, then starts recording with parameters built from the
        // stored context and the current user id; the context must already have been set by
        // getTitleView.
        EventBus.getDefault().post(new VideoTypeEvents(false));
        AlivcSvideoRecordActivity.startRecord(context, RecordParamUtils.getRecordParam(context), true, UserSession.getInstance().getUserId());
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        // Rebuilds every title view so that getTitleView redraws the badge with the new count.
        notifyDataSetChanged();
    }

    /**
     * Switches to the selected icon for this index and applies the highlight color; the index must
     * fall inside the icon arrays.
     */
    public void highlightItem(int index, FootNavItem item) {
        setIconResource(item.iconView, selectedIcons[index]);
        item.nameView.setSelected(false);
        item.nameView.setTextColor(context.getResources().getColor(R.color.color_5185F8));
    }

    private void setIconResource(final ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Restores the normal icon and the default text color, mirroring highlightItem; it also reads
     * the context captured in getTitleView.
     */
    public void resetItem(int index, FootNavItem item) {
        setIconResource(item.iconView, normalIcons[index]);
        item.nameView.setSelected(false);
        item.nameView.setTextColor(context.getResources().getColor(R.color.color_66));
    }

}

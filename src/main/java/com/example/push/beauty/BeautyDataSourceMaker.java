/*
 * Holds one process-wide set of beauty menu items for three dialog types: face adjustments,
 * settings and definition choices. The constructor builds all three lists through
 * makeBeautyDataSource. getBeautyList hands out those same list objects, so any change a caller
 * makes to an item is seen by every later caller, including
 * AbstractBeautyActionHandle.applyBeautyConfig. resetAllBeauty and resetBeauty replace lists with
 * freshly built defaults, while callers still holding an old list keep the old objects.
 */
package com.example.push.beauty;

import com.example.push.mvp.model.entity.BaseBeautyAction;
import com.example.push.mvp.model.entity.BaseBeautyItem;
import com.example.push.mvp.model.entity.BeautyDialogType;
import com.example.pushlibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜资源 生成器
 */
public class BeautyDataSourceMaker {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile BeautyDataSourceMaker INSTANCE;

    private List<BaseBeautyItem> dataSourceBeautyFaces;                //美颜参数数据源
    private List<BaseBeautyItem> dataSourceBeautySetting;              //美颜设置数据源
    private List<BaseBeautyItem> dataSourceBeautyDefinition;           //美颜分辨率数据源

    /**
     * Private, so getInstance is the only way to obtain an instance; because the lists are built
     * here, getBeautyList never returns null for the three known types.
     */
    private BeautyDataSourceMaker() {
        resetAllBeauty();
    }

    /**
     * 清除选中状态
     */
    private void clearSelectState(List<BaseBeautyItem> items) {
        // A null or empty input is a no-op.
        if (items == null || items.isEmpty()){
            return;
        }
        for (BaseBeautyItem item : items) {
            item.setSelect(false);
        }
    }

    /**
     * 获取单例
     */
    public static BeautyDataSourceMaker getInstance() {

        // The first, unlocked check avoids synchronizing on every call once the instance exists;
        // the second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (INSTANCE == null) {
            synchronized (BeautyDataSourceMaker.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BeautyDataSourceMaker();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 根据需要生成对应的数据源
     */
    private List<BaseBeautyItem> makeBeautyDataSource(BeautyDialogType beautyDialogType) {
        // Each call creates a new list and new item objects, so a rebuild never shares item state
        // with the lists it replaces.
        List<BaseBeautyItem> beautyItems = new ArrayList<>();
        if (beautyDialogType == BeautyDialogType.BeautyFace) {
            // The tenth argument is the action key read back by applyBeautyConfig: 1, 2, 3, 4, 5
            // and 9 match its cases, while the reset entry's 0 matches none.
            BaseBeautyItem beautyReset = new BaseBeautyAction(R.drawable.push_skin_reset, R.drawable.push_skin_reset, "重置", R.color.colorWhite, R.color.colorWhite, 12, false, false, BeautyDialogType.BeautyFace, 0);
            BaseBeautyItem beautyGrinding = new BaseBeautyAction(R.drawable.push_skin_normal_grinding, R.drawable.push_skin_select_grinding, "磨皮", R.color.colorWhite, R.color.main_app_color, 12, false, true, BeautyDialogType.BeautyFace, 1, 40.0f);
            BaseBeautyItem beautyFairness = new BaseBeautyAction(R.drawable.push_skin_normal_whitening, R.drawable.push_skin_select_whitening, "美白", R.color.colorWhite, R.color.main_app_color, 12, false, true, BeautyDialogType.BeautyFace, 2, 70.0f);
            BaseBeautyItem beautyRuddiness = new BaseBeautyAction(R.drawable.push_skin_normal_ruddy, R.drawable.push_skin_select_ruddy, "红润", R.color.colorWhite, R.color.main_app_color, 12, false, true, BeautyDialogType.BeautyFace, 3, 40.0f);
            BaseBeautyItem beautyFaceLift = new BaseBeautyAction(R.drawable.push_skin_normal_face_lift, R.drawable.push_skin_select_face_lift, "瘦脸", R.color.colorWhite, R.color.main_app_color, 12, false, true, BeautyDialogType.BeautyFace, 4, 40.0f);
            BaseBeautyItem beautyChin = new BaseBeautyAction(R.drawable.push_skin_normal_chin, R.drawable.push_skin_select_chin, "下巴", R.color.colorWhite, R.color.main_app_color, 12, false, true, BeautyDialogType.BeautyFace, 9, 50.0f);
            BaseBeautyItem beautyEyeBig = new BaseBeautyAction(R.drawable.push_skin_normal_eye, R.drawable.push_skin_select_eye, "大眼", R.color.colorWhite, R.color.main_app_color, 12, false, true, BeautyDialogType.BeautyFace, 5, 30.0f);

            // List order follows insertion order, not declaration order: big eye is added before
            // chin, giving reset, grinding, whitening, ruddy, face lift, big eye, chin, and
            // applyBeautyConfig applies the items in this order.
            beautyItems.add(beautyReset);
            beautyItems.add(beautyGrinding);
            beautyItems.add(beautyFairness);
            beautyItems.add(beautyRuddiness);
            beautyItems.add(beautyFaceLift);
            beautyItems.add(beautyEyeBig);
            beautyItems.add(beautyChin);
        } else if (beautyDialogType == BeautyDialogType.BeautySetting) {
            // Setting entries use keys 27 to 30, none of which applyBeautyConfig handles.
            BaseBeautyItem closeFlashing = new BaseBeautyAction(R.drawable.push_setting_normal_light, R.drawable.push_setting_select_light, "闪光灯", R.color.colorWhite, R.color.colorWhite, 12, false, false, BeautyDialogType.BeautySetting, 27);
            BaseBeautyItem previewFlip = new BaseBeautyAction(R.drawable.push_setting_normal_flip, R.drawable.push_setting_normal_flip, "翻转", R.color.colorWhite, R.color.colorWhite, 12, false, false, BeautyDialogType.BeautySetting, 28);
            BaseBeautyItem pushFrequencyRate = new BaseBeautyAction(R.drawable.push_setting_normal_bit_rate, R.drawable.push_setting_normal_bit_rate, "码率", R.color.colorWhite, R.color.colorWhite, 12, false, false, BeautyDialogType.BeautySetting, 29);
            BaseBeautyItem enableBeauty = new BaseBeautyAction(R.drawable.push_setting_normal_beauty, R.drawable.push_setting_normal_beauty, "美颜", R.color.colorWhite, R.color.colorWhite, 12, false, false, BeautyDialogType.BeautySetting, 30);
            beautyItems.add(closeFlashing);
            beautyItems.add(previewFlip);
            beautyItems.add(pushFrequencyRate);
            beautyItems.add(enableBeauty);
        } else if (beautyDialogType == BeautyDialogType.BeautyDefinition) {
            // Definition entries pass -1 for both drawables; standard definition is the only one
            // whose seventh argument is true.
            BaseBeautyItem smoothDefinition = new BaseBeautyAction(-1, -1, "流畅", R.color.colorWhite, R.color.colorWhite, 16, false, true, BeautyDialogType.BeautyDefinition, 24, 600.0f);
            BaseBeautyItem standardDefinition = new BaseBeautyAction(-1, -1, "标清", R.color.colorWhite, R.color.colorWhite, 16, true, true, BeautyDialogType.BeautyDefinition, 25, 1500.0f);
            BaseBeautyItem highDefinition = new BaseBeautyAction(-1, -1, "高清", R.color.colorWhite, R.color.colorWhite, 16, false, true, BeautyDialogType.BeautyDefinition, 26, 2000.0f);
            beautyItems.add(smoothDefinition);
            beautyItems.add(standardDefinition);
            beautyItems.add(highDefinition);
        } else {
            // Any other type, null included, ends construction here; getBeautyList and resetBeauty
            // never pass such a type.
            throw new IllegalArgumentException("the beautyDialogType can not support!");
        }
        return beautyItems;
    }

    /**
     * 获取当前 的美颜集合参数
     */
    public List<BaseBeautyItem> getBeautyList(BeautyDialogType type) {
        if (type == BeautyDialogType.BeautyFace) {             //美颜列表
            // Because select flags are cleared on every fetch, face and setting items never come
            // back marked as selected; the definition list is returned without this reset, so its
            // select flags persist between fetches.
            clearSelectState(dataSourceBeautyFaces);
            return dataSourceBeautyFaces;
        } else if (type == BeautyDialogType.BeautySetting) {  //美颜设置列表
            clearSelectState(dataSourceBeautySetting);
            return dataSourceBeautySetting;
        } else if (type == BeautyDialogType.BeautyDefinition) { //美颜分辨率
            return dataSourceBeautyDefinition;
        } else {
            // Null or any other type falls back to the face list, without clearing its select
            // flags.
            return dataSourceBeautyFaces;
        }
    }

    /**
     * 重置之前的美颜资源
     */
    public void resetAllBeauty() {
        // Replaces all three lists; references obtained earlier still point at the old items.
        dataSourceBeautyFaces = makeBeautyDataSource(BeautyDialogType.BeautyFace);
        dataSourceBeautySetting = makeBeautyDataSource(BeautyDialogType.BeautySetting);
        dataSourceBeautyDefinition = makeBeautyDataSource(BeautyDialogType.BeautyDefinition);
    }

    /**
     * 重置指定的美颜资源
     */
    public List<BaseBeautyItem> resetBeauty(BeautyDialogType beautyDialogType) {
        if (beautyDialogType == BeautyDialogType.BeautyFace) {
            dataSourceBeautyFaces = makeBeautyDataSource(BeautyDialogType.BeautyFace);
            return dataSourceBeautyFaces;
        } else if (beautyDialogType == BeautyDialogType.BeautySetting) {
            dataSourceBeautySetting = makeBeautyDataSource(BeautyDialogType.BeautySetting);
            return dataSourceBeautySetting;
        } else if (beautyDialogType == BeautyDialogType.BeautyDefinition) {
            dataSourceBeautyDefinition = makeBeautyDataSource(BeautyDialogType.BeautyDefinition);
            return dataSourceBeautyDefinition;
        } else {
            // Unknown or null types rebuild the face list, matching the fallback in getBeautyList.
            dataSourceBeautyFaces = makeBeautyDataSource(BeautyDialogType.BeautyFace);
            return dataSourceBeautyFaces;
        }
    }
}

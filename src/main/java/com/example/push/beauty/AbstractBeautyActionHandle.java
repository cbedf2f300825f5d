/*
 * Pushes face-beauty levels from the shared BeautyDataSourceMaker list into an AlivcLivePusher.
 * applyBeautyConfig reads each face item's key and value and sends it to one setter. Each setter
 * casts the float to int and forwards it only when both the pusher and the context are non-null.
 * The pusher starts null and must be set through setAlivcLivePusher before any call has effect.
 * The remaining interface methods are left to concrete subclasses.
 */
package com.example.push.beauty;

import android.content.Context;

import com.alivc.live.pusher.AlivcLivePusher;
import com.example.push.mvp.model.entity.BaseBeautyItem;
import com.example.push.mvp.model.entity.BeautyDialogType;

import java.util.List;

/**
 * 美颜 抽象处理
 */
public abstract class AbstractBeautyActionHandle implements BeautyActionHandler {

    protected Context mContext;
    /**
     * Null until setAlivcLivePusher is called; while it is null every beauty setter silently does
     * nothing.
     */
    private AlivcLivePusher mAlivcLivePusher;

    public AbstractBeautyActionHandle(Context context) {
        mContext = context;
    }

    @Override
    public void applyBeautyConfig() {
        // Returns the singleton's live face list rather than a copy, and as a side effect clears
        // every item's select flag.
        List<BaseBeautyItem> beauties = BeautyDataSourceMaker.getInstance().getBeautyList(BeautyDialogType.BeautyFace);
        for (BaseBeautyItem beauty : beauties) {
            int custom_key = beauty.beautyActionType();
            float value = beauty.beautyValue();
            // Keys with no case, such as the reset entry's 0, fall through and are ignored.
            switch (custom_key) {
                case 1:     //磨皮
                    beautySkinGrinding(value);
                    break;
                case 2:     //美白
                    beautySkinWhitening(value);
                    break;
                case 3:     //红润
                    beautySkinRuddy(value);
                    break;
                case 4:     //瘦脸
                    beautySkinFaceLift(value);
                    break;
                case 5:     //大眼
                    beautySkinBigEye(value);
                    break;
                // Key 9 is the chin entry, which drives the shorten-face setting.
                case 9:     //下巴
                    beautySkinChin(value);
                    break;
            }
        }
    }

    @Override
    public void beautySkinBigEye(float value) {
        if (mAlivcLivePusher != null && mContext != null) {
            // The cast truncates toward zero, so 40.9f becomes 40.
            mAlivcLivePusher.setBeautyBigEye((int) value);
        }
    }

    @Override
    public void beautySkinChin(float value) {
        if (mAlivcLivePusher != null && mContext != null) {
            mAlivcLivePusher.setBeautyShortenFace((int) value);
        }
    }

    @Override
    public void beautySkinFaceLift(float value) {
        if (mAlivcLivePusher != null && mContext != null) {
            mAlivcLivePusher.setBeautySlimFace((int) value);
        }
    }

    @Override
    public void beautySkinGrinding(float value) {
        if (mAlivcLivePusher != null && mContext != null) {
            mAlivcLivePusher.setBeautyBuffing((int) value);
        }
    }

    @Override
    public void beautySkinRuddy(float value) {
        if (mAlivcLivePusher != null && mContext != null) {
            mAlivcLivePusher.setBeautyRuddy((int) value);
        }
    }

    @Override
    public void beautySkinWhitening(float value) {
        if (mAlivcLivePusher != null && mContext != null) {
            mAlivcLivePusher.setBeautyWhite((int) value);
        }
    }

    @Override
    public void resetAllBeautyFace() {
        // Sends the values currently held in the shared list again; restoring the default values
        // is done by BeautyDataSourceMaker.resetBeauty, not here.
        applyBeautyConfig();
    }

    public void setAlivcLivePusher(AlivcLivePusher alivcLivePusher) {
        mAlivcLivePusher = alivcLivePusher;
    }

    public AlivcLivePusher getAlivcLivePusher() {
        return mAlivcLivePusher;
    }
}

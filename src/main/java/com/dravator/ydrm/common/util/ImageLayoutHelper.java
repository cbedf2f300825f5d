/*
 * Sizes image views, video players and a RelativeLayout from the screen width reported by
 * ScreenUtils2: each method edits the view's existing LayoutParams width and height in pixels and
 * sets them back. Ratio arguments are "width:height" strings whose parts are parsed as integers
 * and applied with integer division, so results truncate. The singleton holds no state, and each
 * view must already carry LayoutParams, i.e. be inflated into or added to a parent.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ImageLayoutHelper {
    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    private volatile static ImageLayoutHelper instance;

    private ImageLayoutHelper() {
    }

    public static ImageLayoutHelper getInstance() {
        // The unsynchronised check skips the lock once the instance exists; the second check
        // inside covers two threads that both saw null.
        if (instance == null) {
            synchronized (ImageLayoutHelper.class) {
                if (instance == null) {
                    instance = new ImageLayoutHelper();
                }
            }
        }
        return instance;
    }

    //三栏图片
    public void setThirdWidthRatio(Context context, ImageView mImg, String ratio) {
        // A ratio without ":" makes wxh[1] throw ArrayIndexOutOfBoundsException, a non-numeric
        // part throws NumberFormatException, and a zero width part throws ArithmeticException in
        // the division below.
        String[] wxh = ratio.split(":");
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = mImg.getLayoutParams();
        layoutParams.width = screenWidth / 3;
        // Multiplying before dividing keeps precision: screen 1080 with "16:9" gives width 360 and
        // height 3240 / 16 = 202.
        layoutParams.height = layoutParams.width * Integer.parseInt(wxh[1]) / Integer.parseInt(wxh[0]);
        mImg.setLayoutParams(layoutParams);
    }

    //二栏图片
    public void setHalfWidthRatio(Context context, ImageView mImg, String ratio) {
        String[] wxh = ratio.split(":");
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = mImg.getLayoutParams();
        // The dp2px(18) value comes off the screen width before halving; the height then uses the
        // width less dp2px(2), not the full width.
        layoutParams.width = (screenWidth - ScreenUtils2.dp2px(18.0F)) / 2;
        layoutParams.height = (layoutParams.width - ScreenUtils2.dp2px(2.0F)) * Integer.parseInt(wxh[1]) / Integer.parseInt(wxh[0]);
        mImg.setLayoutParams(layoutParams);
    }

    //单图
    public void setFullWidthByType(Context context, ImageView mIvOne, int type) {
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = mIvOne.getLayoutParams();
        layoutParams.width = screenWidth;
        // Type 2 gives a 2:1 view and type 7 a 4:1 one; any other type leaves the current height
        // untouched.
        if (type == 2) {
            layoutParams.height = screenWidth / 2;
        } else if (type == 7) {
            layoutParams.height = screenWidth / 4;
        }
        mIvOne.setLayoutParams(layoutParams);
    }

    // 列表九宫格  宽/div的图片  div:宫格数目 ，margin:预留的 value
    public void setWidthDivByRatio(Context context, ImageView mImg, int div, String ratio, int margin) {
        String[] wxh = ratio.split(":");
        int rw = ScreenUtils2.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = mImg.getLayoutParams();
        // With screen 1080, div 3 and a margin that converts to 60 px, width is 1020 / 3 = 340.
        layoutParams.width = (rw - ScreenUtils2.dp2px(margin)) / div;
        layoutParams.height = layoutParams.width * Integer.parseInt(wxh[1]) / Integer.parseInt(wxh[0]);
        mImg.setLayoutParams(layoutParams);
    }

    /**
     * Same width-by-div formula as setWidthDivByRatio; setPlayerRatio below repeats it for a video
     * player.
     */
    public void setRelativeLayoutRatio(Context context, RelativeLayout view, int div, String ratio, int margin) {
        String[] wxh = ratio.split(":");
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (screenWidth - ScreenUtils2.dp2px(margin)) / div;
        layoutParams.height = layoutParams.width * Integer.parseInt(wxh[1]) / Integer.parseInt(wxh[0]);
        view.setLayoutParams(layoutParams);
    }

    public void setPlayerRatio(Context context, StandardGSYVideoPlayer mPlayer, int div, String ratio, int margin) {
        String[] wxh = ratio.split(":");
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = mPlayer.getLayoutParams();
        layoutParams.width = (screenWidth - ScreenUtils2.dp2px(margin)) / div;
        layoutParams.height = layoutParams.width * Integer.parseInt(wxh[1]) / Integer.parseInt(wxh[0]);
        mPlayer.setLayoutParams(layoutParams);
    }

    public void setThreeColumnCover(Context context, ImageView mCover) {
        int div = 3;
        float margin = 20.0F;
        ViewGroup.LayoutParams layoutParams = mCover.getLayoutParams();
        layoutParams.width = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(margin)) / div;
        // Height is a fixed 7:5 of the width less dp2px(10), with no ratio argument involved.
        layoutParams.height = (layoutParams.width - ScreenUtils2.dp2px(10.0F)) * 7 / 5;
        mCover.setLayoutParams(layoutParams);
    }

    public void setWidthByColumn(Context context, ImageView view, int column) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Full screen width minus dp2px(20); column follows the same 2 and 7 rules as
        // setFullWidthByType.
        layoutParams.width = ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(20.0F);
        if (column == 2) {
            layoutParams.height = layoutParams.width / 2;
        } else if (column == 7) {
            layoutParams.height = layoutParams.width / 4;
        }
        view.setLayoutParams(layoutParams);
    }

    public void setWidthByColumnPx(Context context, ImageView view, int column, int px) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The px argument is still passed through dp2px before being subtracted.
        layoutParams.width = ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(px);
        if (column == 2) {
            layoutParams.height = layoutParams.width / 2;
        } else if (column == 7) {
            layoutParams.height = layoutParams.width / 4;
        }
        view.setLayoutParams(layoutParams);
    }

    public void setPlayerHalfHeight(Context context, StandardGSYVideoPlayer mPlayer) {
        ViewGroup.LayoutParams layoutParams = mPlayer.getLayoutParams();
        layoutParams.width = ScreenUtils2.getScreenWidth(context);
        layoutParams.height = layoutParams.width / 2;
        mPlayer.setLayoutParams(layoutParams);
    }

    public void setPlayerRatio16x9(Context context, StandardGSYVideoPlayer mPlayer, int margin) {
        ViewGroup.LayoutParams layoutParams = mPlayer.getLayoutParams();
        layoutParams.width = ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(margin);
        // Dividing by 16 before multiplying truncates early: width 1000 gives 62 × 9 = 558, not
        // 562.
        layoutParams.height = layoutParams.width / 16 * 9;
        mPlayer.setLayoutParams(layoutParams);
    }

    public void setTripleImageSizes(Context context, ImageView Img1, ImageView Img2, ImageView Img3, String ratio) {
        String[] wxh = ratio.split(":");
        // Both casts require Img1 and Img3 to sit in a LinearLayout, otherwise ClassCastException
        // is thrown.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) Img1.getLayoutParams();
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) Img3.getLayoutParams();
        layoutParams1.width = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(18.0F)) / 3;
        layoutParams1.height = (layoutParams1.width - ScreenUtils2.dp2px(2.0F)) * Integer.parseInt(wxh[1]) / Integer.parseInt(wxh[0]);
        layoutParams3.width = layoutParams1.width;
        layoutParams3.height = layoutParams1.height;
        Img1.setLayoutParams(layoutParams1);
        // Img2 receives the same LayoutParams object as Img1, so both views share one instance;
        // Img3 keeps its own object with copied values.
        Img2.setLayoutParams(layoutParams1);
        Img3.setLayoutParams(layoutParams3);
    }

    public void setHalfWidthRatio66(Context context, ImageView mImg, String ratio) {
        String[] wxh = ratio.split(":");
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = mImg.getLayoutParams();
        // Like setHalfWidthRatio but subtracts dp2px(66) and applies the ratio to the full column
        // width.
        layoutParams.width = (screenWidth - ScreenUtils2.dp2px(66.0F)) / 2;
        layoutParams.height = layoutParams.width * Integer.parseInt(wxh[1]) / Integer.parseInt(wxh[0]);
        mImg.setLayoutParams(layoutParams);
    }

}

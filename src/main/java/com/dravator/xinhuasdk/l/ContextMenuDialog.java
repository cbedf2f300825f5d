/*
 * Shows a bottom-anchored menu for a long-pressed image, with share, save, decoded-QR and cancel
 * rows. Callers set the image address or data URI, the captured view, the touch point and the
 * enabled flags, then call showMenu. refresh hides every row and shows rows by flag. When sharing
 * is enabled, it hands the image to HitTestUtils.scanQrCode, so the decoded-QR row appears only
 * after a successful decode. Clicks report an action code to the DialogListener. The share and
 * analyze clicks also forward the image address or decoded text to their callbacks. The dialog
 * never dismisses itself; the listener receives it to do so.
 */
package com.dravator.xinhuasdk.l;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.webview.entity.JsonShareInfo;

public class ContextMenuDialog extends Dialog implements View.OnClickListener {
    private LinearLayout shareLayout;
    private LinearLayout saveLayout;
    /**
     * Public, and also reachable through its setter; refresh reads it when it runs.
     */
    public boolean saveEnabled;
    private boolean shareEnabled;
    /**
     * Hidden by every refresh and made visible only by a successful scan.
     */
    public LinearLayout analyzeLayout;
    public boolean analyzeEnabled;
    /**
     * Holds the decoded text from the latest successful scan. The analyze click forwards it only
     * when it is non-empty.
     */
    public String analyzeResult;
    private TextView shareText;
    private TextView saveText;
    private TextView analyzeText;
    private TextView cancelText;
    private View contentView;
    /**
     * The long-pressed image's URL or data URI. When empty, refresh shows nothing and a share
     * click shares nothing.
     */
    private String qrText;
    /**
     * The touch point, passed to HitTestUtils as the place to capture from the view.
     */
    private float offsetY;
    private float offsetX;
    private DialogListener callback;
    public Activity activity;
    private LongClickOptions.LongClickCallback analyzeListener;
    private LongClickOptions.ShareCallback shareListener;
    /**
     * Read only when a share click builds a ShareHelper, together with shareInfo.
     */
    private boolean wechatInstalled;
    private JsonShareInfo shareInfo;

    public ContextMenuDialog(@NonNull Context context) {
        this(context, R.style.user_default_dialog);
    }

    public ContextMenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The context must be an Activity, or this cast throws ClassCastException. The activity
        // later builds ShareHelper and guards scan callbacks through isFinishing.
        activity = (Activity) context;
        initViews();
    }

    private void initViews() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置 弹出的动画效果。
        window.setWindowAnimations(R.style.dialog_anim);
        // 去掉 dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        // 设置dialog的宽 高 根据自己需要设置
        WindowManager.LayoutParams lp = window.getAttributes();
        // Combined with bottom gravity, the dialog spans the full width at the bottom and is as
        // tall as its content.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The content must be set before the findViewById lookups below, which read views from
        // this layout.
        window.setContentView(R.layout.dialog_qrcode_analyz);

        // Back and outside touches do not close the dialog, so closing is left to the
        // DialogListener.
        setCancelable(false);

        shareLayout = (LinearLayout) window.findViewById(R.id.ll_web_image_share);
        saveLayout = (LinearLayout) window.findViewById(R.id.ll_web_image_save);
        analyzeLayout = (LinearLayout) window.findViewById(R.id.ll_web_code_analyze);
        shareText = (TextView) window.findViewById(R.id.tv_webImageShare);
        saveText = (TextView) window.findViewById(R.id.tv_webImageSave);
        analyzeText = (TextView) window.findViewById(R.id.tv_analyzeQrCode);
        cancelText = (TextView) window.findViewById(R.id.tv_analyzCancel);

        // Only these four text views route clicks to onClick; the row layouts themselves do not.
        analyzeText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        saveText.setOnClickListener(this);
        shareText.setOnClickListener(this);
    }

    public boolean isSaveEnabled() {
        return saveEnabled;
    }

    public boolean isAnalyzeEnabled() {
        return analyzeEnabled;
    }

    public boolean isShareEnabled() {
        return shareEnabled;
    }

    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    public void setAnalyzeEnabled(boolean analyzeEnabled) {
        this.analyzeEnabled = analyzeEnabled;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_webImageShare) {
            if (!TextUtils.isEmpty(qrText)) {
                if (shareListener == null && activity != null) {
                    // Built once from the current shareInfo and wechatInstalled and then kept, so
                    // later changes to those fields do not reach it. A share listener set
                    // beforehand is used as given.
                    shareListener = new ShareHelper(activity, shareInfo, wechatInstalled);
                }
                if (shareListener != null) {
                    shareListener.onShare(qrText);
                }
            }
            // The action is reported even when qrText is empty and nothing was shared.
            if (callback != null) {
                callback.onResult(this, 0);
            }
        } else if (v.getId() == R.id.tv_webImageSave) {
            if (callback != null) {
                callback.onResult(this, 1);
            }
        } else if (v.getId() == R.id.tv_analyzeQrCode) {
            // The analyze callback runs only when a scan has produced non-empty text.
            if (analyzeListener != null && !TextUtils.isEmpty(analyzeResult)) {
                analyzeListener.onAnalyze(analyzeResult);
            }
            if (callback != null) {
                callback.onResult(this, 2);
            }
        } else if (v.getId() == R.id.tv_analyzCancel) {
            if (callback != null) {
                callback.onResult(this, 3);
            }
        }
    }

    public LongClickOptions.LongClickCallback getAnalyzeListener() {
        return analyzeListener;
    }

    public LongClickOptions.ShareCallback getShareListener() {
        return shareListener;
    }

    public void setCaptureView(View contentView) {
        this.contentView = contentView;
    }

    public void setQrText(String qrText) {
        this.qrText = qrText;
    }

    public void setOffsetX(float x) {
        offsetX = x;
    }

    public void setCallback(DialogListener callback) {
        this.callback = callback;
    }

    public void setAnalyzeListener(LongClickOptions.LongClickCallback analyzeListener) {
        this.analyzeListener = analyzeListener;
    }

    public void setShareListener(LongClickOptions.ShareCallback shareListener) {
        this.shareListener = shareListener;
    }

    public void setOffsetY(float y) {
        offsetY = y;
    }

    /**
     * This and the setters below are aliases for the capture view, touch point, image address and
     * click listener setters.
     */
    public void setWebView(View webView) {
        setCaptureView(webView);
    }

    public void setTouchX(float x) {
        setOffsetX(x);
    }

    public void setTouchY(float y) {
        setOffsetY(y);
    }

    public void setImageUrl(String imageUrl) {
        setQrText(imageUrl);
    }

    public void setOnItemClickListener(DialogListener listener) {
        setCallback(listener);
    }

    public void setWechatInstalled(boolean wechatInstalled) {
        this.wechatInstalled = wechatInstalled;
    }

    public void setShareInfo(JsonShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Showing the menu is just a refresh, which decides whether and when show() is called.
     */
    public void showMenu() {
        refresh();
    }

    public DialogListener getCallback() {
        return callback;
    }

    public View getCaptureView() {
        return contentView;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public String getQrText() {
        return qrText;
    }

    public void refresh() {
        // Every row starts hidden on each refresh, so stale rows from an earlier image never carry
        // over.
        shareLayout.setVisibility(View.GONE);
        saveLayout.setVisibility(View.GONE);
        analyzeLayout.setVisibility(View.GONE);
        // With no image address, nothing is shown and no scan runs.
        if (TextUtils.isEmpty(qrText)) {
            return;
        }
        // With no flag set the dialog stays hidden. Example: analyze off, save on, share on hides
        // the share row and shows the save row. The dialog then appears at once, and the analyze
        // row is added if the decode succeeds.
        if (analyzeEnabled || saveEnabled || shareEnabled) {
            // The share row's visibility follows analyzeEnabled and the save row's follows
            // saveEnabled. The analyze row is left to the scan result.
            if (analyzeEnabled) shareLayout.setVisibility(View.VISIBLE);
            else shareLayout.setVisibility(View.GONE);
            if (saveEnabled) saveLayout.setVisibility(View.VISIBLE);
            else saveLayout.setVisibility(View.GONE);
            if (shareEnabled) {
                if (analyzeEnabled || saveEnabled) {
                    // Other rows are already set, so the dialog appears at once and the scan only
                    // adds the analyze row later.
                    show();
                    HitTestUtils.scanQrCode(qrText, contentView, offsetX, offsetY, new HitTestUtils.ImageCallback() {
                        @Override
                        public void onSuccess(String result) {
                            // Scan results arrive later on the main thread. The isFinishing check
                            // keeps them from touching views of an activity that is finishing.
                            if (activity.isFinishing()) return;
                            analyzeResult = result;
                            analyzeLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure() {
                            if (activity.isFinishing()) return;
                            analyzeLayout.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // Only sharing is enabled here, so the dialog is shown only once a QR code
                    // decodes.
                    HitTestUtils.scanQrCode(qrText, contentView, offsetX, offsetY, new HitTestUtils.ImageCallback() {
                        @Override
                        public void onSuccess(String result) {
                            if (activity.isFinishing()) return;
                            analyzeResult = result;
                            analyzeLayout.setVisibility(View.VISIBLE);
                            show();
                        }

                        @Override
                        public void onFailure() {
                            if (activity.isFinishing()) return;
                            analyzeLayout.setVisibility(View.GONE);
                            // Neither flag was set when refresh reached this branch. Unless the
                            // public flags change during the scan, a failed decode leaves the
                            // dialog hidden.
                            if (analyzeEnabled || saveEnabled) {
                                show();
                            }
                        }
                    });
                }
            } else {
                // No scan runs without sharing. The analyze row stays hidden and the dialog is
                // shown at once for the save or share row.
                analyzeLayout.setVisibility(View.GONE);
                show();
            }
        }
    }

    /**
     * action：0 分享 1 保存 2 识别二维码 3 取消
     */
    public interface DialogListener {
        /**
         * Receives this dialog, so the handler can dismiss it, since no click dismisses it here.
         */
        void onResult(Dialog dialog, int action);
    }

}

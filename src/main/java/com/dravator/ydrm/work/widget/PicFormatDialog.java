/*
 * Bottom dialog that shows the current image format and lets the user pick JPG or PNG before
 * confirming. The two option images work as a two-way toggle by swapping selected and unselected
 * backgrounds. Confirm passes the current choice to the listener as a boolean. The window is laid
 * out in the constructor, so the views exist as soon as the dialog is built.
 */
package com.dravator.ydrm.work.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.luck.picture.lib.tools.ScreenUtils;
import com.dravator.ydrm.work.R;

public class PicFormatDialog extends AppCompatDialog {
    public Context context;
    public ImageView jpgOption;
    public ImageView pngOption;
    private TextView btnConfirm;
    private ImageView closeButton;
    private TextView formatLabel;
    /**
     * false means JPG; it starts false, so confirming without tapping an option reports JPG.
     */
    boolean pngSelected;
    OnFormatSelectedListener formatListener;
    String fileExtension;

    public interface OnFormatSelectedListener {
        void onFormatSelected(boolean pngSelected);
    }

    public PicFormatDialog(Context context, String fileExtension) {
        super(context, R.style.SelectDateDialog);
        this.context = context;
        this.fileExtension = fileExtension;
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // The layout is set on the window before binding, since findViewById needs the content in
        // place.
        Window window = this.getWindow();
        window.setContentView(R.layout.layout_pic_format);
        setupWindow();
        bindViews();
    }

    private void bindViews() {
        closeButton = findViewById(R.id.iv_close);
        jpgOption = findViewById(R.id.iv_jpg);
        pngOption = findViewById(R.id.iv_png);
        btnConfirm = findViewById(R.id.btn_confirm);
        formatLabel = findViewById(R.id.iv_img_fileExtension);
        // Shows the extension given to the constructor as it is.
        formatLabel.setText("图片格式：" + fileExtension);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        jpgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pngSelected = false;
                jpgOption.setBackground(context.getDrawable(R.drawable.shape_selected_pic_format));
                pngOption.setBackground(context.getDrawable(R.drawable.shape_unselected_pic_format));
            }
        });
        pngOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pngSelected = true;
                pngOption.setBackground(context.getDrawable(R.drawable.shape_selected_pic_format));
                jpgOption.setBackground(context.getDrawable(R.drawable.shape_unselected_pic_format));
            }
        });
        // Confirm only reports the choice and does not dismiss the dialog.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (formatListener != null) {
                    formatListener.onFormatSelected(pngSelected);
                }
            }
        });
    }

    private void setupWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        // The height is capped at 88% of the screen only when the current height is larger, e.g.
        // on a 2000 px screen anything above 1760 px becomes 1760; size constants such as
        // WRAP_CONTENT are negative and pass unchanged.
        int maxHeight = (int) (ScreenUtils.getScreenHeight(context) * 0.88);
        if (layoutParams.height > maxHeight) {
            layoutParams.height = maxHeight;
        }
        layoutParams.dimAmount = 0.4f; //设置背景昏暗
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);//设置之外是否能点击、取消
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public PicFormatDialog setFormatListener(OnFormatSelectedListener formatListener) {
        this.formatListener = formatListener;
        return this;
    }

    public OnFormatSelectedListener getFormatListener() {
        return formatListener;
    }
}

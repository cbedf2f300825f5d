/*
 * Promotion screen with a fixed QR code image. It tints the status bar blue and makes it
 * translucent, then pads the toolbar down so it clears the bar. "Save" draws the ll_bg layout into
 * a bitmap, writes it as a PNG into an "image" folder under the external cache directory, inserts
 * it into the system image store and asks the media scanner to index the file.
 */
package com.dravator.ydrm.user.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.common.util.StatusBarUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.R2;

import java.io.File;
import java.io.FileOutputStream;

public class AppShareActivity extends BaseActivity {

    @BindView(R2.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R2.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R2.id.tv_save)
    TextView tv_save;

    public static void startShareActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AppShareActivity.class));
    }

    /**
     * On API 17 and later, adds the status bar height to the top padding and, when the view has a
     * fixed height, to that height. Example: a 56 px toolbar under a 24 px bar becomes 80 px with
     * 24 px more top padding. Each call adds again.
     */
    public static void setPaddingSmart(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // MATCH_PARENT and WRAP_CONTENT are negative constants, so only fixed heights above
            // zero are grown.
            if (lp != null && lp.height > 0) {
                lp.height += StatusBarUtils.getStatusBarHeight(context);//增高
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + StatusBarUtils.getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_app_share;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.blue_0091ff));
        StatusBarUtils.setTranslucent(this);
        setHeader(R.drawable.ic_left_back_white, "APP推广与分享", 0);
        setPaddingSmart(this, toolbar);
        leftBtn.setOnClickListener(v -> finish());
        lineView.setVisibility(View.GONE);
        titleTv.setTextColor(Color.WHITE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.blue_0091ff));
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are dropped, so one press does not save several copies.
                if (ClickUtils2.isFastClick()) {
                    return;
                }
                saveQRCode();
            }
        });
        initContentView();


    }

    private void initContentView() {
        iv_qrcode.setImageResource(R.mipmap.hxrm_download_qrcode);
    }

    /**
     * Uses the measured size, so the view must have been laid out. A zero width or height makes
     * Bitmap.createBitmap throw. The bitmap is ARGB_8888, four bytes per pixel.
     */
    public static Bitmap copyByCanvas(View view) {

        Bitmap newBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        view.draw(canvas);
        canvas.save();

        return newBitmap;
    }

    public void saveQRCode() {
        Bitmap qrBitmap = copyByCanvas(ll_bg);
        saveBitmapToAlbum(qrBitmap);
    }

    private void saveBitmapToAlbum(Bitmap bitmap) {
        // mkdir creates only the last folder, which is enough because the cache directory already
        // exists.
        File appDir = new File(activity.getExternalCacheDir(), "image");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names the file, so saves made at different moments get
        // distinct names.
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        try {
            final FileOutputStream fos = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                // The finally block closes the stream even when compress or flush throws.
                fos.close(); // 记得释放资源
            }
            // 其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
            // 最后通知图库更新
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            // Shown only after writing, insertion and the broadcast all succeed.
            ToastUtils2.showShort("二维码已保存至相册");
        } catch (Exception e) {
            // Any failure is only printed, so the user sees no toast.
            e.printStackTrace();
        }
    }

}

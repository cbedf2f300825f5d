/*
 * Shows a full-screen pager over the pictures passed in the intent, captioning each page with its
 * position, name and description. The user can also save the current picture to the device.
 * currentIndex is state shared by the parts of this class: it starts from the intent, the page
 * listener updates it, and download and saveBmp2Gallery read it to find the picture and its
 * extension. Saving goes through Glide, which loads the picture as a bitmap. The bitmap is written
 * as a JPEG file and then handed to MediaStore and the media scanner.
 */
package com.dravator.ydrm.work.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.adapter.PhotoPagerAdapter;
import com.dravator.ydrm.work.widget.ViewPagerFixed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PictureViewActivity extends BaseActivity {

    public List<ManuscriptAttaches> pics;
    public int currentIndex;
    public TextView tvTitle;
    public TextView tvDesc;
    private ViewPagerFixed viewPager;
    private ImageView backView;
    private ImageView downloadView;

    @Override
    protected int getContentView() {
        return R.layout.activity_picture_view;
    }

    @Override
    protected void initData() {
        viewPager = findViewById(R.id.viewPager);
        tvTitle = findViewById(R.id.tv_title);
        tvDesc = findViewById(R.id.tv_desc);
        backView = findViewById(R.id.iv_back);
        downloadView = findViewById(R.id.iv_download);

        if (getIntent() != null) {
            // Defaults to the first picture when no "index" extra was sent.
            currentIndex = getIntent().getIntExtra("index", 0);
            pics = getIntent().getParcelableArrayListExtra("pics");
        }
        backView.setOnClickListener(view -> finish());
        downloadView.setOnClickListener(view -> {
            download();
        });

        viewPager.setAdapter(new PhotoPagerAdapter(this, pics));
        viewPager.setCurrentItem(currentIndex);
        // For index 2 of 5 pictures named "a", the caption reads "3/5 a".
        tvTitle.setText((currentIndex + 1) + "/" + pics.size() + " " + pics.get(currentIndex).getName());
        tvDesc.setText(pics.get(currentIndex).getDescription());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // keep the shown page as the one to title and download
                currentIndex = position;
                tvTitle.setText(position + 1 + "/" + pics.size() + " " + pics.get(currentIndex).getName());
                tvDesc.setText(pics.get(position).getDescription());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void download() {
        // Loads the picture at the current page; saving runs only if the bitmap arrives, and a
        // failed load shows nothing.
        Glide.with(this).asBitmap().load(pics.get(currentIndex).getPath()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveBmp2Gallery(resource);
            }
        });

    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public void saveBmp2Gallery(Bitmap bmp) {

        // Whether the app can write shared storage decides between the public camera folder and an
        // app cache folder.
        boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        String savePath;
        File path = null;
        //判断是否可以对SDcard进行操作
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable()) {
            File dcimFile;
            //判断用户是否授予权限
            if (hasPermission) {
                dcimFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
            } else {
                // Without the permission, the file goes to app-private external cache, or to
                // internal cache when that is unavailable.
                dcimFile = getExternalCacheDir();
                if (dcimFile == null) {
                    dcimFile = getCacheDir();
                }
            }
            savePath = dcimFile.getPath();
        } else {
            savePath = getCacheDir().getPath();
        }
        FileOutputStream fos = null;

        try {
            // The name is the current millisecond time plus the source extension, so a source
            // ending in ".png" gives "<millis>.png".
            path = new File(savePath, System.currentTimeMillis() + getFileExtension(pics.get(currentIndex).getPath()));
            fos = new FileOutputStream(path.toString());
            // Compresses as JPEG at quality 90, whatever extension the name carries.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // Adds the bitmap to the MediaStore image collection, using the file path as its
            // title, and then asks the media scanner to index the written file. The success toast
            // appears only if both steps finish without an exception.
            MediaStore.Images.Media.insertImage(getContentResolver(), bmp, path == null ? null : path.toString(), null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(path);
            intent.setData(uri);
            sendBroadcast(intent);//这个广播的目的就是更新图库，发了这个广播会更新图库的
            ToastUtils2.showShort("图片保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showShort("图片保存失败");
        }
    }

    private String getFileExtension(String path) {
        // Falls back to ".jpg" for an empty path or one with no dot.
        if (TextUtils.isEmpty(path) || !path.contains(".")) {
            return ".jpg";
        }
        // Takes everything from the last dot, so "a/b/c.png" gives ".png".
        return path.substring(path.lastIndexOf("."));
    }
}

/*
 * Shows a set of images in a pager, one PhotoDetailFragment per image address. initData splits the
 * comma-separated picString into imageList and reads the start index. When there is at least one
 * image, initContentView builds the fragments, sets the adapter, moves to the start page and
 * writes a "current/total" counter.
 */
package com.dravator.ydrm.work.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.adapter.FragmentTabAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.PhotoDetailFragment;
import com.dravator.ydrm.work.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/photoDetail")
public class PhotoDetailActivity extends BaseActivity {

    @Autowired
    String picString;
    @Autowired(name = "photo_index")
    int photoIndex;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.viewpager)
    ViewPagerFixed viewpager;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private List<Fragment> fragments = new ArrayList<>();
    ArrayList<String> imageList = new ArrayList<>();

    private void initContentView() {
        // The counter is made visible and tracks page changes only for more than one image. For
        // example, with 3 images, selecting position 1 shows "2/3".
        if(imageList.size()>1){
            tvNum.setVisibility(View.VISIBLE);
            viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    tvNum.setText((position + 1) + "/" + imageList.size());
                }
            });
        }
        Fragment fragment;
        Bundle args;
        for (String imageUrl : imageList) {

            fragment = new PhotoDetailFragment();
            args = new Bundle();
            args.putString("photo_detail_imgsrc", imageUrl);
            fragment.setArguments(args);
            fragments.add(fragment);

        }
        initViewPager();
        // An index outside the list is ignored and the pager stays on its first page. For example,
        // index 5 with 3 images stays on page 0.
        if(photoIndex>=0 && photoIndex < imageList.size()){
            viewpager.setCurrentItem(photoIndex);
        }
        // Writes the first counter text even for a single image, where the counter is not made
        // visible.
        tvNum.setText((viewpager.getCurrentItem() + 1) + "/" + imageList.size());
    }

    private void initViewPager() {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_photo_detail;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(picString)) {
            // Splits on commas. Java drops trailing empty pieces, so "a,b," gives two images, but
            // an empty piece between two commas is kept.
            String[] imageArry = picString.split(",");
            for (int i=0;i<imageArry.length;i++){
                imageList.add(imageArry[i]);
            }
        }
        // Re-reads the index with a default of 0, which replaces any value set by the injection.
        photoIndex = getIntent().getIntExtra("photo_index",0);
        // With no images, no fragments or adapter are set up.
        if (imageList != null && imageList.size()>0) {
            initContentView();
        }
    }

    @OnClick({R.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    public void killSelf() {
        finish();
    }
}

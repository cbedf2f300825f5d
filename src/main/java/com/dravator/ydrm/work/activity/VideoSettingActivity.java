/*
 * Settings screen for recording resolution, quality and aspect ratio, each a radio group backed by
 * a value in SharedPreferenceUtils. initData sets up the header and calls initView, which restores
 * each group from its stored string and only then attaches a listener that saves the checked
 * button's label text back. Because the label text is what gets saved, each label must equal one
 * of the literals the switches match, or the next visit falls back to the default button.
 */
package com.dravator.ydrm.work.activity;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.demo.recorder.util.SharedPreferenceUtils;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

@Route(path = "/work/VideoSettingActivity")
public class VideoSettingActivity extends BaseActivity {

    @BindView(R2.id.rg_resolution)
    RadioGroup rgResolution;
    @BindView(R2.id.rg_quality)
    RadioGroup rgQuality;
    @BindView(R2.id.rg_ratio)
    RadioGroup rgRatio;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_setting;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setHeaderResources(R.drawable.ic_left_back, R.string.video_setting, 0);
        leftBtn.setOnClickListener(v -> finish());
        initView();
    }

    /**
     * Each setup method checks the restored button before installing its listener, so restoring a
     * selection does not write it straight back to preferences.
     */
    private void initView() {
        setupResolution();
        initContentView();
        doNothing();
    }

    private void initContentView() {
        String videoQuality = SharedPreferenceUtils.getVideoQuality(this);
        // An empty or missing value selects extra high, and so does any unmatched string through
        // the default case; a stored 高, for example, selects the high button.
        if (TextUtils.isEmpty(videoQuality)) {
            rgQuality.check(R.id.rb_quality_extra_high);
        } else {
            switch (videoQuality) {
                case "高":
                    rgQuality.check(R.id.rb_quality_high);
                    break;
                case "中":
                    rgQuality.check(R.id.rb_quality_middle);
                    break;
                case "低":
                    rgQuality.check(R.id.rb_quality_low);
                    break;
                default:
                    rgQuality.check(R.id.rb_quality_extra_high);
                    break;
            }
        }

        rgQuality.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            // Reads the id from the group instead of the lambda's checkedId; the null check skips
            // saving when no button is checked or the id finds no view.
            RadioButton rb = (RadioButton) findViewById(rgQuality.getCheckedRadioButtonId());
            if (rb != null)
                SharedPreferenceUtils.setVideoQuality(VideoSettingActivity.this, rb.getText().toString());
        });
    }

    private void setupResolution() {
        String videoResolution = SharedPreferenceUtils.getVideoResolution(this);
        if (TextUtils.isEmpty(videoResolution)) {
            // With no stored value, 720 is preselected; a stored "540p" picks the 540 button,
            // while "1080p" would fall to the default and show 720.
            rgResolution.check(R.id.rb_resolution_720);
        } else {
            switch (videoResolution) {
                case "360p":
                    rgResolution.check(R.id.rb_resolution_360);
                    break;
                case "540p":
                    rgResolution.check(R.id.rb_resolution_540);
                    break;
                default:
                    rgResolution.check(R.id.rb_resolution_720);
                    break;
            }
        }

        rgResolution.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            RadioButton rb = (RadioButton) findViewById(rgResolution.getCheckedRadioButtonId());
            if (rb != null)
                SharedPreferenceUtils.setVideoResolution(VideoSettingActivity.this, rb.getText().toString());
        });
    }

    /**
     * Restores the aspect ratio group the same way: only the literals "16:9" and "3:4" map to
     * their own buttons, and everything else shows 9:16.
     */
    private void doNothing() {
        String videoRatio = SharedPreferenceUtils.getVideoRatio(this);
        if (TextUtils.isEmpty(videoRatio)) {
            rgRatio.check(R.id.rb_ratio_9_16);
        } else {
            switch (videoRatio) {
                case "16:9":
                    rgRatio.check(R.id.rb_ratio_16_9);
                    break;
                case "3:4":
                    rgRatio.check(R.id.rb_ratio_3_4);
                    break;
                default:
                    rgRatio.check(R.id.rb_ratio_9_16);
                    break;
            }
        }
        rgRatio.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = (RadioButton) findViewById(rgRatio.getCheckedRadioButtonId());
            if (rb != null)
                SharedPreferenceUtils.setVideoRatio(VideoSettingActivity.this, rb.getText().toString());
        });
    }
}

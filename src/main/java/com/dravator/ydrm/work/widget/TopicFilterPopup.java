/*
 * Full-screen popup with a radio group of topic states. Reset only moves the check back to "all"
 * and sends nothing. Confirm builds a fresh TopicListParams that carries just the state, passes it
 * to the listener and then closes.
 */
package com.dravator.ydrm.work.widget;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.dravator.ydrm.dao.model.params.work.TopicListParams;
import com.dravator.ydrm.work.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选题筛选：按状态（全部 / 待审核 1 / 已通过 2），确定时交给 FilterListener 一份新的参数
 */
public class TopicFilterPopup extends BasePopupWindow {

    public interface FilterListener {
        void onFilter(TopicListParams params);
    }

    public TopicFilterPopup(Activity activity, FilterListener listener) {
        super(activity);
        setPopupWindowFullScreen(true);
        RadioGroup states = findViewById(R.id.rg_topic_state);
        findViewById(R.id.tv_reset).setOnClickListener(v -> states.check(R.id.rb_topic_all));
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            TopicListParams params = new TopicListParams();
            int checked = states.getCheckedRadioButtonId();
            // Any other button, or no button checked (-1), maps to 0.
            params.setState(checked == R.id.rb_topic_checking ? 1 : checked == R.id.rb_topic_passed ? 2 : 0);
            if (listener != null) {
                listener.onFilter(params);
            }
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_topic_filter);
    }
}

/*
 * Full-screen popup that turns the checked label of a single status group into an integer from 0
 * to 4 and passes it to a StatusListener. resetStatus both binds the group and checks its first
 * item; the constructor calls it, and the reset button calls it again. Confirming does not dismiss
 * the popup, and with a null listener nothing happens.
 */
package com.dravator.ydrm.work.widget;

import android.content.Context;
import android.view.View;

import com.dravator.ydrm.common.widget.CustomRadioGroup;
import com.dravator.ydrm.work.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ManuscriptStatusPopup extends BasePopupWindow implements CustomRadioGroup.OnCheckChangedListener, View.OnClickListener {
    CustomRadioGroup statusGroup;
    private final Context context;

    public interface StatusListener {
        void onStatusSelected(int status);
    }

    private final StatusListener listener;

    public ManuscriptStatusPopup(Context context, StatusListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setPopupWindowFullScreen(true);
        setPopupFadeEnable(true);
        resetStatus();
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    /**
     * The group is looked up again on each call, so statusGroup is always bound before onClick
     * reads it.
     */
    private void resetStatus() {
        statusGroup = findViewById(R.id.clue_types);
        statusGroup.checkItem(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            resetStatus();
        } else if (id == R.id.tv_sure) {
            if (listener != null) {
                int[] checkedItems = statusGroup.getCheckedItems();
                List<String> checkedValues = statusGroup.getCheckedValues();
                // Only the first checked label counts, and it is compared literally against the
                // labels below.
                String status = checkedValues.get(0);
                int result = -1;
                // A label that matches no case leaves result at -1.
                switch (status) {
                    case "全部":
                        result = 0;
                        break;
                    case "初稿":
                        result = 1;
                        break;
                    case "待审核":
                        result = 2;
                        break;
                    case "已发布":
                        result = 3;
                        break;
                    case "已下线":
                        result = 4;
                        break;
                    default:
                        break;
                }

                // Each known index is passed through unchanged, and -1 from an unknown label is
                // reported as 0, the same as the first label.
                switch (result){
                    case 0:
                        listener.onStatusSelected(0);
                        break;
                    case 1:
                        listener.onStatusSelected(1);
                        break;
                    case 2:
                        listener.onStatusSelected(2);
                        break;
                    case 3:
                        listener.onStatusSelected(3);
                        break;
                    case 4:
                        listener.onStatusSelected(4);
                        break;
                    default:
                        listener.onStatusSelected( 0);
                        break;

                }

            }
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_manus_filter);
    }

    @Override
    public void onCheckChanged(CustomRadioGroup group, int checkId, boolean isChecked) {
        int id = group.getId();
    }
}

/*
 * Full-screen filter popup that turns five radio-group selections (type, source, state, priority
 * and date) into a ClueListParams and hands it to a FilterListener. Callers must call
 * setFilterData after construction: it fills the type and source groups from bean lists, then
 * resetFilters checks the first item of every group and installs the date group's listener.
 * Choosing the custom date item opens a DateRangePopup, whose callback writes both dates into text
 * views and shows the time layout. On confirm, collectParams maps each checked index onto a field
 * of the shared params object, the listener receives it and the popup dismisses.
 */
package com.dravator.ydrm.work.widget;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.widget.CustomRadioGroup;
import com.dravator.ydrm.dao.model.params.work.ClueListParams;
import com.dravator.ydrm.dao.model.response.work.ClueTypeBean;
import com.dravator.ydrm.work.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ClueFilterPopup extends BasePopupWindow implements CustomRadioGroup.OnCheckChangedListener, View.OnClickListener , DateRangePopup.DateRangeListener{

    private LinearLayout timeBackground;
    private TextView beginTimeView;
    private TextView endTimeView;
    ConstraintLayout timeLayout;
    DateRangePopup datePopup;

    public interface FilterListener {
        void onFilter(ClueListParams param);
    }
    /**
     * One instance is created in the constructor and reused on every confirm, so type and state
     * keep their previous values when their group reports no checked item.
     */
    ClueListParams params ;
    private final Activity activity;
    private final FilterListener listener;

    CustomRadioGroup typeGroup;
    CustomRadioGroup sourceGroup;
    CustomRadioGroup stateGroup;
    CustomRadioGroup priorityGroup;
    CustomRadioGroup dateGroup;

    LinearLayout typeContainer;
    LinearLayout sourceContainer;
    /**
     * Item i of typeGroup corresponds to typeBeans.get(i), and item i of sourceGroup to
     * sourceBeans.get(i); setFilterData keeps these lists aligned.
     */
    List<String> typeNames = new ArrayList<>();
    List<String> sourceNames = new ArrayList<>();
    List<ClueTypeBean> typeBeans = new ArrayList<>();
    List<ClueTypeBean> sourceBeans = new ArrayList<>();


    public ClueFilterPopup(Activity activity, FilterListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;

        params = new ClueListParams();

        setPopupWindowFullScreen(true);
        setPopupFadeEnable(true);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);

        datePopup = new DateRangePopup(activity);
        datePopup.setDateRangeListener(this);

        timeBackground = findViewById(R.id.select_time_bg);
        timeBackground.setOnClickListener(this);
        beginTimeView = findViewById(R.id.tv_custom_begin_time);
        endTimeView = findViewById(R.id.tv_custom_end_time);
        beginTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        timeLayout = findViewById(R.id.cl_time);
        // Hidden until a custom range is picked; collectParams reads this visibility to decide
        // whether the custom begin and end texts apply.
        timeLayout.setVisibility(View.GONE);

        // resetFilters is not called here, so the date group gets its listener only once
        // setFilterData runs.
        bindViews();
    }

    private void bindViews() {
        typeGroup = findViewById(R.id.clue_types);
        sourceGroup = findViewById(R.id.clue_sources);
        stateGroup = findViewById(R.id.clue_states);
        priorityGroup = findViewById(R.id.clue_priorities);
        dateGroup = findViewById(R.id.clue_date);

        typeContainer = findViewById(R.id.ll_type);
        sourceContainer = findViewById(R.id.ll_source);
    }


    /**
     * Checks the first item in every group, hides the custom dates and installs a fresh date
     * listener each time, replacing the earlier one.
     */
    private void resetFilters() {
        typeGroup.checkItem(0);
        sourceGroup.checkItem(0);
        stateGroup.checkItem(0);
        priorityGroup.checkItem(0);
        dateGroup.checkItem(0);
        timeLayout.setVisibility(View.GONE);
        dateGroup.setOnCheckChangedListener(new CustomRadioGroup.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(CustomRadioGroup group, int checkedId, boolean isChecked) {
                // Item index 4 is the custom range: it opens the picker, and any other choice
                // hides the custom dates so collectParams ignores them.
                if(checkedId == 4){
                    datePopup.showPopupWindow();
                }else{
                    timeLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    private void collectParams() {
        // Uses >= 0, so even index 0 maps to typeBeans.get(0)'s key rather than clearing the type.
        if(null!= typeGroup.getCheckedItems() && typeGroup.getCheckedItems()[0] >= 0){
            params.setType(typeBeans.get(typeGroup.getCheckedItems()[0]).getKey());
        }
        // Index 0 counts as no source filter and sends an empty string, while other indices send
        // the bean's name, not its key.
        if(null!= sourceGroup.getCheckedItems() && sourceGroup.getCheckedItems()[0] > 0){
            params.setSource(sourceBeans.get(sourceGroup.getCheckedItems()[0]).getName());
        }else{
            params.setSource("");
        }
        if(null!= stateGroup.getCheckedItems() && stateGroup.getCheckedItems()[0] >= 0){
            // The index is shifted down by one, so index 0 sends -1 and index 2 sends 1.
            params.setState(stateGroup.getCheckedItems()[0] - 1);
        }
        // Priority sends the index itself, with index 0 mapped to -1.
        if(null!= priorityGroup.getCheckedItems() && priorityGroup.getCheckedItems()[0] > 0){
            params.setSignificance(priorityGroup.getCheckedItems()[0]);
        }else{
            params.setSignificance(-1);
        }


        if(null!= dateGroup.getCheckedItems() && dateGroup.getCheckedItems()[0] > 0){
            int pos = dateGroup.getCheckedItems()[0];
            if(pos == 4){
                if(timeLayout.getVisibility() == View.VISIBLE){
                    // The dashes in the picked dates become slashes, and the whole-day bounds "
                    // 00:00:00" and " 23:59:59" are appended.
                    params.setBegin(beginTimeView.getText().toString().replace("-","/")+ " 00:00:00");
                    params.setEnd(endTimeView.getText().toString().replace("-","/")+" 23:59:59");
                }else{
                    params.setBegin("");
                    params.setEnd("");
                }
            }else if(pos == 2){
                params.setBegin(DateUtil.getStartOfDay(5));
                params.setEnd(DateUtil.getEndOfDay(5));
            }else{
                params.setBegin(DateUtil.getStartOfDay(pos));
                params.setEnd(DateUtil.getEndOfDay(pos));
            }

        }else{
            params.setBegin("");
            params.setEnd("");
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            // Reset only changes the selection; the listener is not told until the confirm button
            // is pressed.
            resetFilters();
        } else if (id == R.id.tv_sure) {
            // With a null listener the confirm button neither collects params nor dismisses.
            if (listener != null) {
                collectParams();
                listener.onFilter(params);
                dismiss();
            }
        } else if (id == R.id.select_time_bg) {
            datePopup.showPopupWindow();
        }
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_clue_filter);
    }

    @Override
    public void onCheckChanged(CustomRadioGroup group, int checkId, boolean isChecked) {
        int id = group.getId();
    }

    /**
     * The lists are stored by reference and must be non-null; an empty list hides its whole
     * section instead of showing an empty group.
     */
    public void setFilterData(List<ClueTypeBean> typeBeans, List<ClueTypeBean> sourceBeans) {
        this.typeBeans = typeBeans;
        this.sourceBeans = sourceBeans;
        typeNames.clear();
        for (ClueTypeBean bean : typeBeans) {
            typeNames.add(bean.getName());
        }
        sourceNames.clear();
        for (ClueTypeBean bean : sourceBeans) {
            sourceNames.add(bean.getName());
        }
        if (typeNames.isEmpty()) {
            typeContainer.setVisibility(View.GONE);
        } else {
            typeContainer.setVisibility(View.VISIBLE);
            typeGroup.setItems(typeNames);
        }
        if (sourceNames.isEmpty()) {
            sourceContainer.setVisibility(View.GONE);
        } else {
            sourceContainer.setVisibility(View.VISIBLE);
            sourceGroup.setItems(sourceNames);
        }
        // Rebuilding the items needs a fresh selection, so every group goes back to its first
        // item.
        resetFilters();
    }

    @Override
    public void onDateRangeSelected(Date begin, Date end) {
        beginTimeView.setText(DateUtil.formatSlashDate(begin));
        endTimeView.setText(DateUtil.formatSlashDate(end));
        // Making the layout visible marks the custom range as active for the next collectParams.
        timeLayout.setVisibility(View.VISIBLE);
    }
}

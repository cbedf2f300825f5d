/*
 * Full-screen popup with a manuscript-type group and a department group that reports a type code
 * and a comma-joined list of department ids through ResultListener. The department group always
 * starts with an "all" entry at index 0, followed by one entry per department, so group index i
 * maps to departments.get(i - 1). setDepartments rebuilds that group and installs click handlers
 * that keep "all" exclusive with the specific departments and never leave nothing checked. On
 * confirm, the checked type label is turned first into an index and then into a code string before
 * the listener is called and the popup dismisses.
 */
package com.dravator.ydrm.work.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dravator.ydrm.common.widget.CustomRadioGroup;
import com.dravator.ydrm.dao.model.response.work.DepartmentResponse;
import com.dravator.ydrm.work.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class DepartmentFilterPopup extends BasePopupWindow implements CustomRadioGroup.OnCheckChangedListener, View.OnClickListener {
    CustomRadioGroup manusTypeGroup;
    CustomRadioGroup departmentGroup;

    private final Context context;

    public interface ResultListener {
        void onResult(String filterType, String departmentIds);
    }

    private final ResultListener listener;

    /**
     * The first entry is always the "all" label, so names sit one position after their department
     * in the departments list.
     */
    private List<String> departmentNames = new ArrayList<>();
    private LinearLayout departmentContainer;
    /**
     * Null until setDepartments is called; confirming with a specific department checked needs it
     * to be set.
     */
    private List<DepartmentResponse.DepartmentInfo> departments;
    private String typeCode;
    private String selectedIds;

    public DepartmentFilterPopup(Context context, ResultListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        setPopupWindowFullScreen(true);
        setPopupFadeEnable(true);

        initViews();
        // setDepartmentContainerHidden needs this view, so this lookup must stay in the
        // constructor.
        departmentContainer = findViewById(R.id.ll_depart);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    /**
     * Before setDepartments runs, the department group shows only the "all" entry, already
     * checked.
     */
    private void populateDepartmentNames() {
        departmentNames.clear();
        departmentNames.add("全部");
        departmentGroup.setItems(departmentNames);
        departmentGroup.checkItem(0);
    }

    private void initViews() {
        manusTypeGroup = findViewById(R.id.manus_types);
        manusTypeGroup.checkItem(0);

        departmentGroup = findViewById(R.id.department_types);
        departmentGroup.setChoiceMode(false);
        departmentGroup.checkItem(0);

        populateDepartmentNames();
    }

    @Override
    public void onCheckChanged(CustomRadioGroup group, int checkId, boolean isChecked) {
        int id = group.getId();
        if (id == R.id.manus_types) {

        }
    }

    /**
     * clearCheck runs first so that departments checked alongside index 0 do not stay checked
     * after the reset.
     */
    public void resetFilters() {
        manusTypeGroup.clearCheck();
        departmentGroup.clearCheck();
        manusTypeGroup.checkItem(0);
        departmentGroup.checkItem(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            resetFilters();
        } else if (id == R.id.tv_sure) {
            if (listener != null) {
                int[] checkedItems = manusTypeGroup.getCheckedItems();
                int[] departCheckedItems = departmentGroup.getCheckedItems();
                List<String> checkedValues = manusTypeGroup.getCheckedValues();
                // The mapping goes by the label text of the first checked type item, so renaming a
                // label in the layout changes the code that is sent.
                String status = checkedValues.get(0);
                int result = -1;
                // A label that matches no case leaves result at -1, which the next switch turns
                // into an empty code.
                switch (status) {
                    case "全部":
                        result = 0;
                        break;
                    case "文稿":
                        result = 1;
                        break;
                    case "图集":
                        result = 2;
                        break;
                    case "音频":
                        result = 3;
                        break;
                    case "视频":
                        result = 4;
                        break;
                    default:
                        break;
                }

                // The codes do not follow the indices: index 2 sends "3", index 3 sends "5" and
                // index 4 sends "4"; index 0 and unknown labels send an empty string.
                switch (result) {
                    case 0:
                        typeCode = "";
                        break;
                    case 1:
                        typeCode = "1";
                        break;
                    case 2:
                        typeCode = "3";

                        break;
                    case 3:
                        typeCode = "5";
                        break;
                    case 4:
                        typeCode = "4";
                        break;
                    default:
                        typeCode = "";
                        break;

                }

                StringBuilder builder = new StringBuilder();
                // Child 0 of the group is taken to be the "all" RadioButton that setDepartments
                // created.
                RadioButton all = (RadioButton) departmentGroup.getChildAt(0);
                if (all.isChecked()) {
                    listener.onResult(typeCode, "");
                } else {
                    // Each checked index is shifted down by one to find its department, and the
                    // ids are joined with commas without a trailing comma; checked indices {1, 3}
                    // give the ids of departments 0 and 2 as "id0,id2".
                    for (int i = 0; i < departCheckedItems.length; i++) {
                        if (i == departCheckedItems.length - 1) {
                            builder.append(departments.get(departCheckedItems[i] - 1).getId());
                        } else {
                            builder.append(departments.get(departCheckedItems[i] - 1).getId());
                            builder.append(",");
                        }
                    }
                }

                selectedIds = builder.toString();
                listener.onResult(typeCode, selectedIds);
            }
            // Unlike the clue popup, this one dismisses even when the listener is null.
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_manuscript_filter);
    }

    /**
     * A null or empty list leaves only the "all" entry; otherwise names are appended in list order
     * after it.
     */
    public void setDepartments(List<DepartmentResponse.DepartmentInfo> departments) {
        this.departments = departments;
        departmentNames.clear();
        departmentNames.add("全部");
        if (departments != null && departments.size() > 0) {
            for (DepartmentResponse.DepartmentInfo info : departments) {
                departmentNames.add(info.getName());
            }
        }
        departmentGroup.setItems(departmentNames);
        departmentGroup.checkItem(0);

        // After setItems, child i of the group is the button for departmentNames.get(i), which the
        // handlers below rely on.
        int childCount = departmentGroup.getChildCount();
        if(childCount>0){
            RadioButton allButton = (RadioButton)departmentGroup.getChildAt(0);
            allButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler flips the check state itself; when "all" ends up checked, every
                    // department is cleared and only index 0 stays checked.
                    allButton.setChecked(!allButton.isChecked());
                    if(allButton.isChecked()){
                        departmentGroup.clearCheck();
                        departmentGroup.checkItem(0);
                    }
                    // If the toggle left nothing checked, "all" is checked again so a selection
                    // always exists.
                    int[] checkedItems = departmentGroup.getCheckedItems();
                    if(checkedItems==null || checkedItems.length == 0){
                        departmentGroup.checkItem(0);
                    }
                }
            });

            // Index 0 is skipped because the "all" button already has its own handler.
            for(int i = 1;i< childCount; i++){
                RadioButton optionButton = (RadioButton)departmentGroup.getChildAt(i);
                optionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionButton.setChecked(!optionButton.isChecked());
                        if(optionButton.isChecked()){
                            // Checking any specific department unchecks "all", keeping the two
                            // kinds of choice exclusive.
                            allButton.setChecked(false);
                        }

                        int[] checkedItems = departmentGroup.getCheckedItems();
                        // Unchecking the last department falls back to "all".
                        if(checkedItems==null || checkedItems.length == 0){
                            departmentGroup.checkItem(0);
                        }
                    }
                });
            }
        }
    }

    public List<DepartmentResponse.DepartmentInfo> getDepartments() {
        return departments;
    }

    /**
     * Shows or hides the department section; this does not change which departments are checked.
     */
    public void setDepartmentContainerHidden(boolean hidden){
        departmentContainer.setVisibility(hidden?View.GONE: View.VISIBLE);
    }
}

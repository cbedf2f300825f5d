/*
 * Binds the CreatTeamTaskActivity layout into its annotated view fields and sends clicks on the
 * two person rows to onViewClicked, matching that method's click ids. unbind clears every field
 * and detaches both row listeners, and a second call throws.
 */
package com.dravator.ydrm.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.im.R;

public class CreatTeamTaskActivity_ViewBinding implements Unbinder {
    private CreatTeamTaskActivity target;

    private View viewLlPerson;
    private View viewLlTeam;

    @UiThread
    public CreatTeamTaskActivity_ViewBinding(CreatTeamTaskActivity target) {
        // The decor view is the lookup root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatTeamTaskActivity_ViewBinding(final CreatTeamTaskActivity target, View source) {
        this.target = target;

        View view;
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
        target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        // The row view is kept so that unbind can remove its listener later.
        viewLlPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both rows share onViewClicked, which switches on the id to pick request code
                // 1001 or 1002.
                target.onViewClicked(v);
            }
        });
        // The field names do not match the ids: tv_person binds to tvCharger, and tv_person_team
        // binds to tvTeam.
        target.tvCharger = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvCharger'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_person_team, "field 'llTeam' and method 'onViewClicked'");
        target.llTeam = Utils.castView(view, R.id.ll_person_team, "field 'llTeam'", LinearLayout.class);
        viewLlTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_person_team, "field 'tvTeam'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatTeamTaskActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind hits the check above.
        this.target = null;

        target.etTitle = null;
        target.tvTitleLength = null;
        target.llPerson = null;
        target.tvCharger = null;
        target.llTeam = null;
        target.tvTeam = null;

        // Removing the listeners stops the rows from referencing the activity after it is gone.
        viewLlPerson.setOnClickListener(null);
        viewLlPerson = null;
        viewLlTeam.setOnClickListener(null);
        viewLlTeam = null;
    }
}

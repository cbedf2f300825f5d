/*
 * Shows the same resolution and bitrate controls in a dialog whose placement follows the host
 * activity's requested orientation: on the right edge at full height in landscape, and at the
 * bottom at full width otherwise. onAttach records the orientation, onCreate picks a theme from it
 * and onStart sizes and places the window, so these steps rely on lifecycle order. The content
 * view is inflated once and reused when the dialog view is rebuilt. Choices go to a
 * PushSettingOperationListener and show or dismiss events go to a PushSettingRightDialogListener,
 * and either may be left unset.
 */
package com.example.push.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.example.push.listener.PushSettingOperationListener;
import com.example.push.listener.PushSettingRightDialogListener;
import com.example.push.widget.seekbar.DiscreteSeekBar;
import com.example.pushlibrary.R;
import com.dravator.xinhuasdk.utils.HToast;

public class PushSettingRightDialog extends DialogFragment {
    public PushSettingOperationListener mPushSettingOperationListener;
    /**
     * Kept across onCreateView calls so the labels, their listeners and their colors survive when
     * the dialog view is rebuilt.
     */
    protected View rootView;
    /**
     * True only when the activity requested exactly SCREEN_ORIENTATION_LANDSCAPE; sensor or
     * reverse landscape, or a context that is not an Activity, are all handled as portrait.
     */
    protected boolean isLandscape;
    private Context mContext;
    private TextView tvStandardDefinition, tvHighDefinition, tvSuperDefinition;
    /**
     * Set only by the constructor. Label clicks recolor the views but leave this field unchanged,
     * so the later choice is carried by the cached rootView, not by this value.
     */
    private String resolution;

    private PushSettingRightDialogListener mPushSettingRightDialogListener;

    public PushSettingRightDialog(String currentResolution) {
        this.resolution=currentResolution;
    }

    public PushSettingRightDialog() {
    }

    /**
     * Portrait theme; protected so a subclass can supply its own, as it can with
     * getDialogLandscapeTheme.
     */
    protected int getDialogTheme() {
        return R.style.Theme_Dialog_BaseBottom;
    }

    protected int getDialogLandscapeTheme() {
        return R.style.Theme_Dialog_BaseBottom_Right;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        // Computed here because onCreate reads it to pick the theme, and onAttach runs before
        // onCreate.
        this.isLandscape = context instanceof Activity && ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 = no title
        setStyle(1, isLandscape ? getDialogLandscapeTheme() : getDialogTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call builds the view and wires it; later calls return the same rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.push_layout_param_setting_right, container);
            tvStandardDefinition = rootView.findViewById(R.id.tv_standard_definition);
            tvHighDefinition = rootView.findViewById(R.id.tv_high_definition);
            tvSuperDefinition = rootView.findViewById(R.id.tv_super_definition);
            DiscreteSeekBar seekBar = rootView.findViewById(R.id.bitrate_seek_bar);
            updateResolution(resolution);
            // Progress is set before the listener below is attached, so the 1500 default never
            // reaches switchBitrate.
            seekBar.setProgress(1500);
            // Each handler passes its literal code to both the listener and updateResolution; the
            // three differ only in that code.
            tvStandardDefinition.setOnClickListener(view -> {
                if (mPushSettingOperationListener != null) {
                    mPushSettingOperationListener.switchResolution("lp_sd");
                }
                updateResolution("lp_sd");
            });

            tvHighDefinition.setOnClickListener(view -> {
                if (mPushSettingOperationListener != null) {
                    mPushSettingOperationListener.switchResolution("lp_hd");
                }
                updateResolution("lp_hd");
            });
            tvSuperDefinition.setOnClickListener(view -> {
                if (mPushSettingOperationListener != null) {
                    mPushSettingOperationListener.switchResolution("lp_ud");
                }
                updateResolution("lp_ud");
            });
            seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    // Called on every value change regardless of fromUser, so a drag sends several
                    // bitrate updates.
                    if (mPushSettingOperationListener != null) {
                        mPushSettingOperationListener.switchBitrate(value);
                    }
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                    // Shown once per drag, when the finger lifts.
                    HToast.showRes(R.string.push_string_set_target_bitrate_success);
                }
            });
        } else {
            // A view can have only one parent, and adding one that still has a parent throws
            // IllegalStateException, so the cached view is detached from its previous container
            // before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Done in onStart because the dialog window exists by then, and the placement is
                // applied again on every start.
                WindowManager.LayoutParams params = window.getAttributes();
                if (isLandscape) {
                    // In landscape the panel is as wide as its content and as tall as the screen
                    // on the right edge; in portrait it is a full-width sheet at the bottom, as
                    // tall as its content.
                    params.gravity = Gravity.END;
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    params.gravity = Gravity.BOTTOM;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                window.setAttributes(params);
            }
        }
    }

    // Highlights the selected resolution; defaults to "lp_hd"
    private void updateResolution(String resolution) {
        // Resets all three labels to white so that at most one ends up highlighted. mContext is
        // set in onAttach, before onCreateView first calls this.
        tvHighDefinition.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvStandardDefinition.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvSuperDefinition.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        // Only the parameter is defaulted: a null or empty constructor argument highlights the
        // high-definition label, and any string outside the three codes leaves all labels white.
        if (TextUtils.isEmpty(resolution)) {
            resolution = "lp_hd";
        }

        switch (resolution) {
            case "lp_hd":
                tvHighDefinition.setTextColor(ContextCompat.getColor(mContext, R.color.main_app_color));
                break;
            case "lp_sd":
                tvStandardDefinition.setTextColor(ContextCompat.getColor(mContext, R.color.main_app_color));
                break;
            case "lp_ud":
                tvSuperDefinition.setTextColor(ContextCompat.getColor(mContext, R.color.main_app_color));
                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every dismissal, including cancel, and tells the right-dialog listener if one is
        // set.
        super.onDismiss(dialog);
        if (mPushSettingRightDialogListener != null) {
            mPushSettingRightDialogListener.onSettingRightDialogDismiss();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The listener is called after super.show only queues the transaction, so the view may not
        // be created yet at that moment.
        super.show(manager, tag);
        if (mPushSettingRightDialogListener != null) {
            mPushSettingRightDialogListener.onSettingRightDialogShow();
        }
    }

    public void setPushSettingOperationListener(PushSettingOperationListener pushSettingOperationListener) {
        this.mPushSettingOperationListener = pushSettingOperationListener;
    }

    /**
     * Sets the listener that receives the show and dismiss callbacks; passing null stops them,
     * since both call sites check for null.
     */
    public void setOnDialogVisibleListener(PushSettingRightDialogListener onDialogVisibleListener) {
        this.mPushSettingRightDialogListener = onDialogVisibleListener;
    }
}

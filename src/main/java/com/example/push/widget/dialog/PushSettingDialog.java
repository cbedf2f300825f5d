/*
 * Shows a bottom sheet where the user picks one of three resolution codes and drags a bitrate
 * slider for a push stream. Each choice goes straight to the PushSettingOperationListener, if one
 * is set, and updateResolution recolors the three labels to mark the current code. A separate
 * PushDialogListener is told when the sheet is shown and when it is dismissed. Both listeners are
 * plain fields filled by setters, so they should be set before show() or the show callback is
 * missed.
 */
package com.example.push.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.example.push.listener.PushDialogListener;
import com.example.push.listener.PushSettingOperationListener;
import com.example.push.widget.seekbar.DiscreteSeekBar;
import com.example.pushlibrary.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.xinhuasdk.utils.HToast;

public class PushSettingDialog extends BottomSheetDialogFragment {
    public PushSettingOperationListener mPushSettingOperationListener;
    protected PushDialogListener mOnDialogVisibleListener;
    protected Context mContext;

    /**
     * Label views looked up in onCreateView and recolored by updateResolution; they are null until
     * the view is created, so updateResolution cannot run earlier.
     */
    private TextView tvStandardDefinition, tvHighDefinition, tvSuperDefinition;

    /**
     * Currently selected resolution code. It starts from the constructor argument and each label
     * click overwrites it, so a re-created view highlights the last choice. It stays null when the
     * no-argument constructor is used.
     */
    private String resolution;

    /**
     * The system re-creates fragments through the no-argument constructor, so after such a
     * re-creation this argument is lost and the field starts out null.
     */
    public PushSettingDialog(String currentResolution) {
        this.resolution=currentResolution;
    }

    public PushSettingDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 2 = no frame
        setStyle(2, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.push_layout_param_setting, container);
        tvStandardDefinition = view.findViewById(R.id.tv_standard_definition);
        tvHighDefinition = view.findViewById(R.id.tv_high_definition);
        tvSuperDefinition = view.findViewById(R.id.tv_super_definition);
        DiscreteSeekBar seekBar = view.findViewById(R.id.bitrate_seek_bar);
        // The initial progress is set before the change listener is attached, so this 1500 default
        // is never sent to switchBitrate.
        seekBar.setProgress(1500);
        updateResolution(resolution);
        // Each label stores its code, reports it to the operation listener and then recolors; the
        // three handlers differ only in the code they pass.
        tvStandardDefinition.setOnClickListener(v -> {
            resolution="lp_sd";
            if (mPushSettingOperationListener != null) {
                mPushSettingOperationListener.switchResolution("lp_sd");
            }
            updateResolution(resolution);
        });

        tvHighDefinition.setOnClickListener(v -> {
            resolution="lp_hd";
            if (mPushSettingOperationListener != null) {
                mPushSettingOperationListener.switchResolution("lp_hd");
            }
            updateResolution(resolution);
        });
        tvSuperDefinition.setOnClickListener(v -> {
            resolution="lp_ud";
            if (mPushSettingOperationListener != null) {
                mPushSettingOperationListener.switchResolution("lp_ud");
            }
            updateResolution(resolution);
        });
        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Fires on every value change whether or not fromUser is true, so one drag sends a
                // series of switchBitrate calls rather than a single final value.
                if (mPushSettingOperationListener != null) {
                    mPushSettingOperationListener.switchBitrate(value);
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // The confirmation toast appears once per drag, when the finger lifts, not on each
                // value change.
                HToast.showRes(R.string.push_string_set_target_bitrate_success);

            }
        });
        return view;
    }

    // Highlights the selected resolution; defaults to "lp_hd"
    private void updateResolution(String resolution) {
        // All three labels are reset to white first, so at most one is highlighted afterwards.
        // mContext comes from onAttach, which runs before onCreateView.
        tvHighDefinition.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvStandardDefinition.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvSuperDefinition.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // Only the local parameter is replaced, so the field keeps its null or empty value. Any
        // string other than the three codes matches no case and leaves every label white.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back presses and touches outside the sheet close it, and that path also ends in
        // onDismiss.
        if (getDialog() != null) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);

            Window window = getDialog().getWindow();
            if (window != null) {
                window.getAttributes().windowAnimations = R.style.DialogBottomActionAnimation;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal path, including a cancel by outside touch, so the visibility
        // listener always hears about the close.
        super.onDismiss(dialog);
        if (mOnDialogVisibleListener != null) {
            mOnDialogVisibleListener.onDialogDismiss();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The callback runs after super.show only queues the fragment transaction, so the dialog
        // view may not exist yet when onDialogShow is called.
        super.show(manager, tag);
        if (mOnDialogVisibleListener != null) {
            mOnDialogVisibleListener.onDialogShow();
        }
    }

    public void setPushSettingOperationListener(PushSettingOperationListener pushSettingOperationListener) {
        this.mPushSettingOperationListener = pushSettingOperationListener;
    }

    public void setOnDialogVisibleListener(PushDialogListener listener) {
        this.mOnDialogVisibleListener = listener;
    }

}

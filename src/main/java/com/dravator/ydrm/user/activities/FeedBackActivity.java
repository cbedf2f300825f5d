/*
 * A feedback form. Each keystroke recolours the confirm label and updates a character counter.
 * Confirming non-empty text passes a fast-double-click check, hides the keyboard, shows a loading
 * dialog and submits the text through the presenter. The presenter's reply or error closes the
 * dialog, and handleResult also decides whether to leave the screen. pictureDialog keeps at most
 * one loading dialog at a time.
 */
package com.dravator.ydrm.user.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.dialog.PictureDialog;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.user.FeedBackParam;
import com.dravator.ydrm.dao.presenter.work.FeedBackPresenter;
import com.dravator.ydrm.dao.wrapper.work.FeedBackWrapper;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.R2;

/**
 * Feedback screen. Confirming non-empty text hides the keyboard and sends it; the reply's message is
 * shown, and the screen closes unless sending failed.
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackWrapper.View {
    @BindView(R2.id.et_feedback)
    EditText et_feedback;
    @BindView(R2.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R2.id.tv_feedback_length)
    TextView feedbackLength;



    /**
     * The single loading dialog: showLoading replaces it and dismissLoading closes it.
     */
    private PictureDialog pictureDialog;


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    protected void dismissLoading() {
        // Does nothing when no dialog exists or it is already hidden; any exception from
        // dismissing is printed and swallowed.
        try {
            if (pictureDialog!=null ) {
                if (pictureDialog.isShowing()) {
                    pictureDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void setPresenter(FeedBackWrapper.Presenter presenter) {
        this.presenter = (FeedBackPresenter) presenter;
    }


    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int errorType, String errorMessage) {
        // Any error only closes the loading dialog, leaving the typed text in place for another
        // try.
        dismissLoading();
    }


    @Override
    public void handleResult(String msg) {
        dismissLoading();
        HToast.showReusable(msg);
        // The screen stays open only when msg equals this exact literal; any other text, including
        // an empty one, finishes it.
        if (!"提交失败".equals(msg)) finish();
    }


    @Override
    protected void initData() {
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm label turns black once any character is present and goes back to
                // grey when the field is emptied.
                if (s.length() > 0) {
                    tv_confirm.setTextColor(Color.BLACK);
                } else {
                    tv_confirm.setTextColor(ContextCompat.getColor(FeedBackActivity.this, R.color.color_99));
                }
                // Shows the current length over a fixed 300; for example, 42 characters give
                // "42/300".
                feedbackLength.setText(String.format("%d/%d", s.length(), 300));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R2.id.tv_confirm, R2.id.iv_back})
    public void myClick(View view) {

        int id = view.getId();
        if (id == R.id.tv_confirm) {
            //提交
            String feedback = et_feedback.getText().toString();
            // Empty text only shows a prompt. The text is not trimmed, so text made only of
            // whitespace passes this check.
            if (TextUtils.isEmpty(feedback)) {
                HToast.showReusable(getResources().getString(R.string.feedback));
                return;
            }

            // A tap that ClickUtils judges too fast is ignored, so one burst of taps does not
            // submit the same text twice.
            if(ClickUtils.isFastDoubleClick()) {
                return;
            }
            hideSoftKeyboard();
            submitFeedback(feedback);
        }else if (id == R.id.iv_back) {
            finish();
        }
    }

    private void submitFeedback(String feedback) {
        FeedBackParam param = new FeedBackParam();
        // The type is fixed at 1 for every submission from this screen.
        param.setType(1);
        param.setContent(feedback);
        // The dialog is shown before the request goes out, so the reply and error handlers have a
        // dialog to close.
        showLoading();
        presenter.submit(param);
    }

    private void hideSoftKeyboard() {
        // Hiding needs the focused view's window token; when no view has focus, the keyboard is
        // left as it is.
        View view = FeedBackActivity.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }


    protected void showLoading() {
        // Skipped while the activity is finishing. Any earlier dialog is closed first, so only one
        // is ever referenced.
        if (!isFinishing()) {
            dismissLoading();
            pictureDialog = new PictureDialog(this);
            pictureDialog.show();
        }
    }

}

/*
 * Countdown for a resend-code button. Each tick disables the TextView and shows the remaining
 * seconds, and finishing restores the label, colour and clickability. Without a TextView, ticks do
 * nothing and finishing closes the context as an Activity.
 */
package com.dravator.ydrm.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dravator.ydrm.common.R;

public class VerifyCodeTimer extends CountDownTimer {
    private TextView textView;
    private Context context;
    private int interval;

    public VerifyCodeTimer(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    public VerifyCodeTimer(Context context, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
    }

    public VerifyCodeTimer(Context context, long millisInFuture, long countDownInterval, int interval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.interval = interval;
    }

    @Override
    public void onFinish() {
        // Without a TextView the context must be an Activity, since it is cast and finished here.
        if (textView == null) {
            ((Activity) context).finish();
            return;
        }
        textView.setText("发送验证码");
        textView.setClickable(true);
        textView.setTextColor(context.getResources().getColor(R.color.color_22));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onTick(long millisUntilFinished) {
        if(textView == null )return;
        textView.setClickable(false);
        // Seconds come from integer division, so 59500 ms shows 59s.
        String VCodeText ="重新发送("+millisUntilFinished/1000+"s)";
        textView.setText(VCodeText);
        textView.setTextColor(context.getResources().getColor(R.color.color_B7));
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_B7));
        // The span starts at index 4, just after the four-character prefix 重新发送, so it colours
        // only the bracketed countdown such as (59s).
        spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}

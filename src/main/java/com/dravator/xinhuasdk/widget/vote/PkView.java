/*
 * A two-sided vote widget that inflates a layout with two name labels, two progress bars, a center
 * logo and two supporter icons, and styles them from XML attributes. The user votes once by
 * tapping either label. The tap raises that side's count and the total, replaces both names with
 * formatted counts, and disables both labels. It then notifies the optional PkClickListener and
 * posts a progress task that calls animateProgress for each bar with its count over the total. The
 * count setters only store values, so nothing is redrawn until a tap.
 */
package com.dravator.xinhuasdk.widget.vote;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.R;

import java.text.NumberFormat;

public class PkView extends LinearLayout {
    private TextView tvPositiveName;
    private TextView tvNegativeName;
    public ProgressBar positivePb;
    public ProgressBar negativePb;
    private ImageView ivPKLogo;
    private ImageView ivPositive;
    private ImageView ivNegative;
    /**
     * Vote counts; the progress tasks read these public fields directly and pass each side's count
     * with this total to animateProgress.
     */
    public int totalNumber;
    public int positiveNumber;
    public int negativeNumber;
    private String positiveName;
    private String negativeName;
    private PkClickListener pkListener;
    private int positiveTextColor;
    private int negativeTextColor;
    private int supportedTextColor;
    private int positiveBg;
    private int negativeBg;
    private int positiveProgressBg;
    private int negativeProgressBg;
    private int supporterIcon;
    private int centerPKLogo;

    public PkView(Context context) {
        this(context, null);
    }

    public PkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here. inflate must add the children before initViews looks them up, and
     * initAttributes must fill the color and resource fields before initViews applies them.
     */
    public PkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.vote_pk_view, this);
        initAttributes(context, attrs);
        initViews();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // A null AttributeSet still yields the default values below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PkView);

        // Each fallback applies when its attribute is absent; colors come back as int color
        // values, the rest as resource ids that initViews resolves later.
        positiveTextColor = typedArray.getColor(R.styleable.PkView_pv_positiveDefaultTextColor, Color.parseColor("#FF6363"));
        negativeTextColor = typedArray.getColor(R.styleable.PkView_pv_negativeDefaultTextColor, Color.parseColor("#2A8FFF"));
        supportedTextColor = typedArray.getColor(R.styleable.PkView_pv_supportedTextColor, Color.parseColor("#ffffff"));
        positiveBg = typedArray.getResourceId(R.styleable.PkView_pv_positiveDefaultBg, R.drawable.pk_default_positive_cover);
        negativeBg = typedArray.getResourceId(R.styleable.PkView_pv_negativeDefaultBg, R.drawable.pk_default_negative_cover);
        positiveProgressBg = typedArray.getResourceId(R.styleable.PkView_pv_positiveProgressBg, R.drawable.pk_positive_progress_view_bg);
        negativeProgressBg = typedArray.getResourceId(R.styleable.PkView_pv_negativeProgressBg, R.drawable.pk_negative_progress_view_bg);
        supporterIcon = typedArray.getResourceId(R.styleable.PkView_pv_supporterIcon, R.mipmap.ic_support);
        centerPKLogo = typedArray.getResourceId(R.styleable.PkView_pv_centerPKLogo, R.mipmap.ic_vs);
    }


    public ImageView getIvNegative() {
        return ivNegative;
    }

    public ImageView getIvPKLogo() {
        return ivPKLogo;
    }

    public ImageView getIvPositive() {
        return ivPositive;
    }

    public int getNegativeNumber() {
        return negativeNumber;
    }

    public ProgressBar getNegativePb() {
        return negativePb;
    }

    public int getPositiveNumber() {
        return positiveNumber;
    }

    public ProgressBar getPositivePb() {
        return positivePb;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public TextView getTvNegativeName() {
        return tvNegativeName;
    }

    public TextView getTvPositiveName() {
        return tvPositiveName;
    }


    /**
     * Updates the label at once, so calling it after a vote replaces the shown count with the name
     * again.
     */
    public void setNegativeName(String negativeName) {
        this.negativeName = negativeName;
        this.tvNegativeName.setText(this.negativeName);
    }

    /**
     * Only stores the value; labels and bars change on the next tap, which adds one to the tapped
     * side.
     */
    public void setNegativeNumber(int negativeNumber) {
        this.negativeNumber = negativeNumber;
    }

    public void setPkListener(PkClickListener pkListener) {
        this.pkListener = pkListener;
    }

    public void setPositiveName(String positiveName) {
        this.positiveName = positiveName;
        this.tvPositiveName.setText(this.positiveName);
    }

    public void setPositiveNumber(int positiveNumber) {
        this.positiveNumber = positiveNumber;
    }


    /**
     * Each bar's share is its side's count over this value, so a total of 10 with a side of 4
     * fills to 40.
     */
    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    /**
     * The name fields are still unset here, since the constructor runs this before any setter can
     * be called. Names appear only once setPositiveName or setNegativeName is used.
     */
    private void initViews() {
        tvPositiveName = findViewById(R.id.tv_positive_name);
        tvNegativeName = findViewById(R.id.tv_negative_name);
        positivePb = findViewById(R.id.pk_positive_progress_bar);
        negativePb = findViewById(R.id.pk_negative_progress_bar);
        ivPKLogo = findViewById(R.id.iv_pk);
        ivPositive = findViewById(R.id.iv_positive);
        ivNegative = findViewById(R.id.iv_negative);
        tvPositiveName.setText(positiveName);
        tvNegativeName.setText(negativeName);
        tvPositiveName.setTextColor(positiveTextColor);
        tvNegativeName.setTextColor(negativeTextColor);
        tvPositiveName.setBackgroundResource(positiveBg);
        tvNegativeName.setBackgroundResource(negativeBg);
        positivePb.setProgressDrawable(getResources().getDrawable(positiveProgressBg));
        negativePb.setProgressDrawable(getResources().getDrawable(negativeProgressBg));
        ivPKLogo.setImageResource(centerPKLogo);
        ivPositive.setImageResource(supporterIcon);
        ivNegative.setImageResource(supporterIcon);

        // Positive vote: shows that side's supporter icon in place of the center logo and counts
        // the vote in both the side and the total.
        tvPositiveName.setOnClickListener(view -> {
            ivPositive.setVisibility(View.VISIBLE);
            ivPKLogo.setVisibility(View.GONE);
            positiveNumber++;
            totalNumber++;
            // Both labels lose their backgrounds and take the supported text color, so the voted
            // state looks the same whichever side was chosen.
            tvNegativeName.setBackground(null);
            tvPositiveName.setBackground(null);
            tvNegativeName.setTextColor(supportedTextColor);
            tvPositiveName.setTextColor(supportedTextColor);
            // Disabling both labels means later taps on either one do not reach these handlers, so
            // one view takes a single vote.
            tvPositiveName.setEnabled(false);
            tvNegativeName.setEnabled(false);
            // Names give way to counts; for example, 12 and 15000 appear as 12 and 1.5w.
            tvPositiveName.setText(formatNumber(positiveNumber));
            tvNegativeName.setText(formatNumber(negativeNumber));
            // The listener is optional and runs after counts and labels are updated, so the
            // getters already return the new values inside it.
            if (pkListener != null) {
                pkListener.onPositiveClick();
            }
            // Posting queues the task on the UI thread, so both bars start animating only after
            // this click handler returns.
            positivePb.post(new PositiveProgressTask(this));
        });
        // The negative vote mirrors the positive one with the sides swapped.
        tvNegativeName.setOnClickListener(view -> {
            ivPKLogo.setVisibility(View.GONE);
            ivNegative.setVisibility(View.VISIBLE);
            negativeNumber++;
            totalNumber++;
            tvNegativeName.setBackground(null);
            tvPositiveName.setBackground(null);
            tvNegativeName.setTextColor(supportedTextColor);
            tvPositiveName.setTextColor(supportedTextColor);
            tvPositiveName.setText(formatNumber(positiveNumber));
            tvNegativeName.setText(formatNumber(negativeNumber));
            tvPositiveName.setEnabled(false);
            tvNegativeName.setEnabled(false);
            if (pkListener != null) {
                pkListener.onNegativeClick();
            }
            // Uses the same two-bar refresh as the positive side; both bars are recomputed because
            // the total changed for each of them.
            negativePb.post(new NegativeProgressTask(this));
        });
    }

    // Counts of ten thousand or more are shown in units of ten thousand with a "w" suffix.
    private String formatNumber(int from) {
        // The quotient is a double with no rounding, so 10000 shows as 1.0w and 12345 as 1.2345w;
        // counts below 10000 print as plain integers.
        if (from >= 10000) {
            return from / 10000.0 + "w";
        } else {
            return String.valueOf(from);
        }
    }

    /**
     * Animates a bar from 0 to the side's share of the total, rounded up, over 650 ms. For
     * example, 1 of 3 gives 33.33, which ceil turns into 34, so the bars of a 1 to 2 vote end at
     * 34 and 67.
     */
    public void animateProgress(ProgressBar progressBar, int positive, int total) {
        NumberFormat nt = NumberFormat.getInstance();
        nt.setMaximumFractionDigits(3);
        // Casting both operands to float avoids integer division, which would turn 1 of 3 into 0
        // before the multiply.
        float result = (float) positive / (float) total * 100;
        Log.e("progressBarAnimation", "result" + Math.ceil(result));
        // Shares under 0.05 are raised to 0.05 before ceil, so a side with 0 of 4 votes still ends
        // at 1 rather than 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) Math.ceil(result < 0.05 ? 0.05f : result)).setDuration(650);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the bar to the current animated value; ofInt makes the cast of
                // that boxed value to int valid.
                progressBar.setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }


}

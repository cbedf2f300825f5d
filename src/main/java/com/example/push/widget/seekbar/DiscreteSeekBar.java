/*
 * SeekBar whose listener callbacks hand back the DiscreteSeekBar itself, so listeners get its type
 * without casting. setOnProgressChangeListener wraps the listener in a platform
 * OnSeekBarChangeListener that forwards each of the three calls unchanged.
 */
package com.example.push.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar over whole steps between android:min and android:max, reporting to an
 * OnProgressChangeListener.
 */
public class DiscreteSeekBar extends AppCompatSeekBar {

    /**
     * value is the raw progress the platform reports; fromUser is true when the change was
     * initiated by the user.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    public DiscreteSeekBar(Context context) {
        super(context);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        // Replaces any listener set earlier, since SeekBar keeps only one; passing null removes
        // it.
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(DiscreteSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(DiscreteSeekBar.this);
            }
        });
    }
}

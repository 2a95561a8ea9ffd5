/*
 * Shows a countdown as a number in a text label over a bar image turned by a RotateAnimation. The
 * constructor inflates the child layout, starts with the white colour scheme and creates a Handler
 * whose callback is this view. Messages sent to that handler update the number and start the
 * rotation. setDuration builds the animation from elapsed and remaining seconds, and onMeasure
 * sizes the text box to 65% of the smaller side.
 */
package com.rennorex.android.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenlerix.android.R;

import java.lang.ref.WeakReference;

public class ProgressCountDown extends FrameLayout implements Handler.Callback {
    /**
     * Held weakly, so the view does not keep the listener reachable.
     */
    private WeakReference<CountDownListener> listenerRef;

    private AutoResizeTextView textView;
    private ImageView barView;

    private Handler handler;

    private int progressValue=0;
    private int durationSeconds=0;

    private RotateAnimation progressAnimation ;

    public ProgressCountDown(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.progresscountdownview, this);
        textView = (AutoResizeTextView) findViewById(R.id.progresscountdownview_text);
        barView = (ImageView) findViewById(R.id.progresscountdownview_bar);
        setProgressColor(ProgressColor.WHITE);
        // Handler(Callback) binds to the looper of the constructing thread, so handleMessage runs
        // on that thread.
        handler = new Handler(this);
    }


    public ProgressCountDown(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCountDown(Context context) {
        this(context, null);
    }




    public void setListener(CountDownListener listener) {
        this.listenerRef = new WeakReference<CountDownListener>(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Chooses the spec with the smaller size: for 200 by 300, the width spec is used and the
        // text gets an exact 130 by 130 box.
        int size = View.MeasureSpec.getSize(widthMeasureSpec) <= View.MeasureSpec.getSize(heightMeasureSpec)
                ? widthMeasureSpec : heightMeasureSpec;

        int textWidth = (int) (View.MeasureSpec.getSize(size) * 0.65);

        int textWidthAdjusted = View.MeasureSpec.makeMeasureSpec(textWidth,
                View.MeasureSpec.EXACTLY);

        textView.measure(textWidthAdjusted, textWidthAdjusted);

        // The bar receives the chosen spec unchanged, keeping its measure mode.
        barView.measure(size, size);

    }

    public void setDuration(long millis) {
        // The whole duration counts as remaining, so the rotation starts at 0 degrees.
        setDuration(millis, (int) millis / 1000);
    }

    public void setDuration(long millis, int secondsRemaining) {
        int seconds = (int) millis / 1000;
        int seconds_spent = (seconds - secondsRemaining);
        // For 60 s total with 45 s left, 15 s are spent, 360*15/60 = 90, and the bar turns from 90
        // to 360 degrees over 45000 ms. millis must be at least 1000, or seconds is 0 and the
        // division throws ArithmeticException.
        int degress_spent = 360 * seconds_spent / seconds;
        progressAnimation = new RotateAnimation(degress_spent, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        progressAnimation.setDuration(secondsRemaining*1000);
        progressAnimation.setInterpolator(new LinearInterpolator());
    }

    public void setValue(int seconds) {
        textView.setText(Integer.toString(seconds));
    }

    public void setProgressColor(ProgressColor color) {
        if (color == ProgressColor.DARK) {
            barView.setBackgroundResource(R.drawable.dark_declarationview_progress);
            // Colours are ARGB, with the top byte FF meaning fully opaque.
            textView.setTextColor(0xFF555555);
        } else {
            barView.setBackgroundResource(R.drawable.white_declarationview_progress);
            textView.setTextColor(0xFFFFFFFF);
        }

    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                setDuration(message.arg1 * 1000, message.arg2);
                setValue(message.arg2);

                if (progressAnimation == null) {
                    setDuration(1000, 1000);
                }
                barView.startAnimation(progressAnimation);

                // setListener must be called before message 0 or 1 arrives, since listenerRef is
                // null until then.
                CountDownListener listener = this.listenerRef.get();
                if (listener != null) {
                }
                break;
            case 1:
                CountDownListener listener2 = this.listenerRef.get();
                if (listener2 != null) {
                }
                break;
            case 2:
                setValue(message.arg1);
                break;
        }

        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }

}

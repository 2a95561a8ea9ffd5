package com.fenlerix.androidCommons.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;


@SuppressLint("AppCompatCustomView")
public class GuidanceBarTextView extends TextView {

    /**
     * -1 means no baseline target, and setText then leaves the layout rules untouched.
     */
    private int baselineId = -1;

    /**
     * Stays false while the super constructor runs, before the field initializers have been applied.
     */
    private boolean initialized = true;

    public GuidanceBarTextView(Context context) {
        super(context);
    }

    public GuidanceBarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuidanceBarTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBaselineId(int baselineId) {
        this.baselineId = baselineId;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every call posts a fresh delayed pass, so quick successive updates each realign once.
        super.setText(text, type);

        // specific placement of text, depending on whether there is one line or more
        if (initialized && baselineId != -1) {
            // wait a bit for computing lineCount
            postDelayed(() -> applyBaselineAlignment(this), 10);
        }
    }

    /**
     * Needs RelativeLayout.LayoutParams or the cast throws; a single line aligns its baseline with
     * the view baselineId, and any other line count drops that rule.
     */
    public static void applyBaselineAlignment(GuidanceBarTextView view) {
        RelativeLayout.LayoutParams params  = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (view.getLineCount() != 1) {
            params.removeRule(RelativeLayout.ALIGN_BASELINE);
        } else {
            params.addRule(RelativeLayout.ALIGN_BASELINE,view.baselineId);
        }
        view.setLayoutParams(params);
        view.invalidate();
    }
}

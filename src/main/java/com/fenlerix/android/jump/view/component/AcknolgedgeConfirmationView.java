/*
 * Shows a themed confirmation overlay with a central image and outlined text, which defaults to
 * the pertinent_alert string. It subscribes to theme changes between onViewStart and onViewStop
 * and recolours its background and text from the current theme. An optional timeout runs a
 * ConfirmationTimeoutTask on a background Timer. dismiss cancels that timer and queues a
 * ConfirmationDismissRunnable on the view's UI thread.
 */
package com.fenlerix.android.jump.view.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.StrokeTextView;
import android.widget.ImageView;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.theme.UIResourceManager;

import eu.rennorex.android.view.NSFrameLayout;

import java.util.Timer;

public class AcknolgedgeConfirmationView extends NSFrameLayout implements UIResourceManager.IThemeChangedListener {

    /**
     * Declares no methods; setListener only stores an instance of it.
     */
    public interface ConfirmationViewListener {

    }

    private ConfirmationViewListener listener;
    private StrokeTextView centralText;
    private ImageView centralImage;
    /**
     * Set by setTimeout and null until then, which dismiss checks before cancelling.
     */
    private Timer timeoutTimer;

    public AcknolgedgeConfirmationView(Context context) {
        super(context);
    }

    public AcknolgedgeConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AcknolgedgeConfirmationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //region NSFrameLayout Overrides

    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        // Children can only be looked up after inflation, and the default text needs centralText
        // already bound.
        inflateContent(context, R.layout.confirm_alert, this);
        this.centralImage = (ImageView)this.findViewById(R.id.central_image);
        this.centralText = (StrokeTextView) this.findViewById(R.id.central_text);
        setCentralText(getResources().getString(R.string.pertinent_alert));
    }

    @Override
    public final void onViewStart() {
        super.onViewStart();
        UIResourceManager uiResourceManager = CoyoteApplication.getInstance().getUIResourceManager();
        uiResourceManager.addThemeChangedListener(this);
        centralText.setStrokeEnable(true);
    }

    @Override
    public final void onViewStop() {
        super.onViewStop();
        CoyoteApplication.getInstance().getUIResourceManager().removeThemeChangedListener(this);
    }

    @Override
    public final void onThemeChanged(UIResourceManager uiResourceManager) {
        setBackgroundColor(uiResourceManager.getColor("NavConfirmationColor"));
        centralText.setTextColor(uiResourceManager.getColor("NavConfirmAlertColorCentralText"));
        centralText.setStrokeColor(uiResourceManager.getColor("DeclarationBackgroundColor"));
    }

    //endregion

    public void setListener(ConfirmationViewListener listener) { this.listener = listener; }

    public final void dismiss(){
        if (this.timeoutTimer != null) {
            // cancel drops the pending task and ends the timer thread; purge then clears cancelled
            // tasks from its queue.
            this.timeoutTimer.cancel();
            this.timeoutTimer.purge();
        }
        // post queues the dismissal on the view's UI thread, so it runs there even when dismiss is
        // called from the timer thread.
        this.post(new ConfirmationDismissRunnable(this));
    }

    public void setCentralImage(Drawable src) {
        centralImage.setImageDrawable(src);
    }

    public void setCentralText(String src) {
        centralText.setText(src);
    }

    public void setTimeout(int timeout, boolean doingSomething){
        // Each call makes a new Timer and overwrites the field, so dismiss cancels only the latest
        // one.
        this.timeoutTimer = new Timer("CoyTimerAckConfirmation");
        // Timer.schedule takes the delay in milliseconds and throws IllegalArgumentException for a
        // negative value. The task runs on this timer's own thread, not on the UI thread.
        this.timeoutTimer.schedule( new ConfirmationTimeoutTask(this, doingSomething), timeout);
    }
}

package com.fenlerix.android.view.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.OverspeedFlashBroadcastReceiver;

/**
 * The red flash over the main screen while the driver is over the speed limit: the overspeed
 * sound controllers broadcast OverspeedFlashIntent start (with the flash period in ms) and stop.
 * While the screen is resumed, a start shows the flash and toggles it every period until stop.
 */
public class FlashOverspeed extends View implements OverspeedFlashBroadcastReceiver.FlashListener {

    private static final int FLASH_COLOR = Color.argb(0x80, 0xFF, 0x00, 0x00);

    private final OverspeedFlashBroadcastReceiver receiver =
            new OverspeedFlashBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD, this);
    private final Runnable toggle = this::toggleFlash;
    private int period;
    private boolean registered;

    public FlashOverspeed(Context context) {
        super(context);
        init();
    }

    public FlashOverspeed(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlashOverspeed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(FLASH_COLOR);
        setVisibility(INVISIBLE);
    }

    private void toggleFlash() {
        setVisibility(getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        postDelayed(toggle, period);
    }

    public void resume() {
        if (!registered) {
            CustomLocalBroadcastManager.getInstance().registerReceiver(receiver, OverspeedFlashBroadcastReceiver.createIntentFilter());
            registered = true;
        }
    }

    public void pause() {
        if (registered) {
            CustomLocalBroadcastManager.getInstance().unregisterReceiver(receiver);
            registered = false;
        }
        onStopFlashing();
    }

    @Override
    public void onStartFlashing(int duration) {
        removeCallbacks(toggle);
        period = duration;
        setVisibility(VISIBLE);
        if (period > 0) {
            postDelayed(toggle, period);
        }
    }

    @Override
    public void onStopFlashing() {
        removeCallbacks(toggle);
        setVisibility(INVISIBLE);
    }
}

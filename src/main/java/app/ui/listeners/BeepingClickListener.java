/*
 * Click listener that plays the click beep, fetched from the Koin container on each click, and
 * then forwards the click to the wrapped listener.
 */
package app.ui.listeners;

import android.view.View;

import com.fenlerix.audio.utils.BeepEnum;

import app.audio2.BeepPlayer;

import org.koin.java.KoinJavaComponent;

public final class BeepingClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;

    public BeepingClickListener(View.OnClickListener onClickListener) {
        delegate = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener = delegate;
        // The beep comes first, so it sounds even if the delegate then throws.
        KoinJavaComponent.get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
        onClickListener.onClick(view);
    }
}

/*
 * Forwards each View click to a Listener along with the position fixed at construction, so one
 * Listener can tell many clicked views apart.
 */
package com.fenlerix.coyote.maps.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mPosition;

    public OnClickListener(Listener listener, int position) {
        this.mListener = listener;
        this.mPosition = position;
    }

    @Override
    public void onClick(View view) {
        this.mListener.onViewClick(this.mPosition, view);
    }

    public interface Listener {
        void onViewClick(int position, View view);
    }
}

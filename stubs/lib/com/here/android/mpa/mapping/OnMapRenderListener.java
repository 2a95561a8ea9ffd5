package com.here.android.mpa.mapping;

/*
 * Stand-in for the map SDK interface com.here.android.mpa.mapping.OnMapRenderListener (not served
 * by any registry); written from the app's calls. Told before and after each frame the view or
 * renderer draws, and when its size changes.
 */
public interface OnMapRenderListener {
    void onPreDraw();

    void onPostDraw(boolean invalidated, long renderTime);

    void onSizeChanged(int width, int height);

    class OnMapRenderListenerAdapter implements OnMapRenderListener {
        @Override
        public void onPreDraw() {
        }

        @Override
        public void onPostDraw(boolean invalidated, long renderTime) {
        }

        @Override
        public void onSizeChanged(int width, int height) {
        }
    }
}

/*
 * Image view that swaps between two state-list drawables as its enabled state changes. Callers
 * store the drawables through the two setters, and each later setEnabled call picks one of them
 * and applies it. Setting a drawable does not redraw the view by itself; the new image only
 * appears on the next setEnabled call.
 */
package com.fenlerix.android.jump.view.component;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IconView extends ImageView {

        /**
         * Both drawables start null; while a drawable is null, setEnabled leaves whatever image is
         * already shown.
         */
        private StateListDrawable enableDrawable = null;
        private StateListDrawable disableDrawable = null;

        public IconView(Context context) {
            super(context);
        }

        public void setDisableDrawable(StateListDrawable disableDrawable) {
            this.disableDrawable = disableDrawable;
        }

        public void setEnableDrawable(StateListDrawable enableDrawable) {
            this.enableDrawable = enableDrawable;
        }

        @Override
        public void setEnabled(boolean enabled) {
            // The base state is updated first, so the view is already enabled or disabled when the
            // new drawable is applied.
            super.setEnabled(enabled);
            // Disabled with a disabled drawable shows that drawable and stops; disabled without
            // one falls through to the enabled drawable below.
            if (!enabled) {
                if (disableDrawable != null) {
                    setImageDrawable(disableDrawable);
                    return;
                }
            }
            // Falls back to the enabled drawable when no disabled drawable is set
            if (enableDrawable != null) setImageDrawable(enableDrawable);
        }

        public IconView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public IconView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }
}

/*
 * Holds one View, given at construction, in a private field.
 */
package views;

import android.view.View;

public final class ViewHolder {

    private View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}

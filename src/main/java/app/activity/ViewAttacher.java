/*
 * Defines how a view is attached to and detached from a context.
 */
package app.activity;

import android.content.Context;
import android.view.View;

public interface ViewAttacher {

    void attach(Context context, View view);

    void detach(Context context, View view);

}

/*
 * StringProvider that resolves string resource ids through the Android Context given at
 * construction.
 */
package app.util2;

import android.content.Context;

public final class ContextStringProvider implements StringProvider {

    private Context context;

    public ContextStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId) {
        return context.getString(resId);
    }
}

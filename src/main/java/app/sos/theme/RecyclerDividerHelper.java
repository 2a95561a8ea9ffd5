package app.sos.theme;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;

public final class RecyclerDividerHelper {

    public static void addDividerIfNeeded(RecyclerView recyclerView, Drawable drawable) {
        // The decoration is added only while V() returns 0; otherwise the call does nothing and
        // the drawable is ignored.
        if (recyclerView.V() == 0) {
            n_2 decoration = new n_2(recyclerView.getContext());
            decoration.g(drawable);
            recyclerView.h(decoration);
        }
    }
}

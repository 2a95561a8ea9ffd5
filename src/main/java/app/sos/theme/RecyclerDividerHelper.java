package app.sos.theme;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

public final class RecyclerDividerHelper {

    public static void addDividerIfNeeded(RecyclerView recyclerView, Drawable drawable) {
        // The decoration is added only while the list has none; otherwise the call does nothing and
        // the drawable is ignored.
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            decoration.setDrawable(drawable);
            recyclerView.addItemDecoration(decoration);
        }
    }
}

/*
 * Data-binding adapter that lets layouts bind a SearchErrorCode to a TextView through the
 * boundErrorCode attribute. The message text comes from the application's MapErrorService.
 */
package com.fenlerix.coyote.maps.services.search;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.fenlerix.coyote.maps.app.MapApplication;
import com.fenlerix.coyote.maps.services.utils.MapErrorService;
import com.fenlerix.coyote.services.search.SearchErrorCode;

public class SearchBindingExtensions {
    @BindingAdapter(value = {"boundErrorCode"})
    public static void bindErrorText(TextView view, SearchErrorCode errorCode) {
        Context context = view.getContext();
        // A null code leaves the existing text untouched rather than clearing it.
        if (errorCode != null) {
            // The view's application context must be a MapApplication instance, or the cast throws
            // ClassCastException.
            MapErrorService errorService = ((MapApplication)context.getApplicationContext()).getServiceRepository().get(MapErrorService.class);
            view.setText(errorService.getSearchErrorMessage(errorCode));
        }
    }
}

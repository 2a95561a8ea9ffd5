/*
 * Data-binding adapters for search views: they set a search error message from a SearchErrorCode,
 * reset a SwipeLayout on demand, and run a search action when the keyboard's search action is
 * sent.
 */
package com.fenlerix.android.jump.activity.search;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenlerix.coyote.maps.services.utils.MapErrorService;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.utils.VoidAction;

import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Additional binding extensions for search items.
 */
public class SearchBindingExtensions {

    @BindingAdapter("errorCode")
    public static void bindErrorCode(TextView errorTextView, SearchErrorCode errorCode) {
        Context context = errorTextView.getContext();
        // A null code leaves the current text unchanged; the message comes from the
        // MapErrorService resolved through Koin.
        if (errorCode != null) {
            errorTextView.setText(org.koin.java.KoinJavaComponent.get(MapErrorService.class).getSearchErrorMessage(errorCode));
        }
    }

    @BindingAdapter("resetSwipe")
    public static void bindResetSwipe(SwipeLayout lauyout, boolean needs) {
        if (needs) {
            lauyout.reset();
        }
    }

    @BindingAdapter("enterPressed")
    public static void bindEnterPressed(TextView tv, VoidAction performSearch) {
        tv.setOnEditorActionListener(new EnterActionListener(performSearch));
    }


    static final boolean isEnterAction(VoidAction performSearch, int actionId) {
        // The mask strips the IME flag bits so only the action part is compared; any other action,
        // such as done or go, returns false without searching.
        actionId &= EditorInfo.IME_MASK_ACTION;

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch.execute();
            return true;
        }
        return false;
    }
}

/*
 * Picks the icon for a search result row, mostly from themed drawables in ThemeViewModel chosen by
 * the result type. Contact results may instead supply their own image, read from a URI.
 */
package com.fenlerix.android.jump.view.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.fenlerix.android.icoyote.services.search.ContactSearchResult;
import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.viewModel.search.SearchResultViewModel;

import eu.rennorex.android.view.BitmapUtils;

import fr.rennorex.utils.android.FileHelper;

public class SearchResultHelper {

    /**
     * FAVORITE and FAVORITE_RECENT share one branch, which picks home, then work, then the generic
     * favorite icon. Unlisted types fall back to the default result icon.
     */
    public static Drawable getResultDrawable(Context context, ThemeViewModel themeViewModel, SearchResultViewModel resultModel) {
        switch (resultModel.getType()) {
            case FAVORITE:
            case FAVORITE_RECENT:
                if (resultModel.isHomeFavoriteEntry()) {
                    return themeViewModel.getFavoriteHomeDrawable();
                } else if (resultModel.isWorkFavoriteEntry()) {
                    return themeViewModel.getFavoriteWorkDrawable();
                } else {
                    return themeViewModel.getFavoriteDrawable();
                }
            case HISTORY:
                return themeViewModel.getHistoryDrawable();
            case SUGGESTION:
                return themeViewModel.getSuggestionDrawable();
            case CONTACT:
                // Only a CONTACT result is cast to ContactSearchResult, so that type must always
                // carry one.
                ContactSearchResult contactSearchResult = (ContactSearchResult) resultModel.getResult();
                String addressLine = contactSearchResult.getAddressLine();
                // A non-empty address line is parsed as a URI, its bytes are read and decoded into
                // a bitmap, and that bitmap becomes the icon. A null or empty address line falls
                // through to the themed contact icon.
                if (!TextUtils.isEmpty(addressLine)) {
                    Bitmap bmp = BitmapUtils.decodeBitmap(FileHelper.readUri(context, Uri.parse(addressLine)));
                    return new BitmapDrawable(context.getResources(), bmp);
                }
                return themeViewModel.getContactDrawable();
            default:
                return themeViewModel.getDefaultSearchResultDrawable();
        }
    }
}

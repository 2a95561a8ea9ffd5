/*
 * Builds the map-update row title from the download label resource and a progress percentage.
 */
package com.fenlerix.android.mobile.bindingextensions;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.fenlerix.android.R;

public class MapUpdateBindingExtensions {

    @BindingAdapter("progress")
    public static void setDownloadProgress(TextView mapUpdateRowTitle, int progress) {
        String downloadDescription = mapUpdateRowTitle.getResources().getString(R.string.maps_update_process_download);
        // Example: progress 42 yields the label, a space, a bullet, a space, then "42%"; the value
        // is not range-checked.
        mapUpdateRowTitle.setText(downloadDescription +" \u2022 "+ progress +"%");
    }
}

package com.fenlerix.androidCommons.viewModel.alerting.familyAdapter;

import com.fenlerix.coyote.model.alerting.Alert;

/**
 * Factory to create a {@link AlertFamilyAdapter AlertFamilyAdapter} according
 * to the given {@link Alert Alert} family.
 */
public interface AlertFamilyAdapterFactory {

    /**
     * Creates a {@link AlertFamilyAdapter AlertFamilyAdapter} according
     * to the given {@link Alert Alert} family.
     * @param alert the {@link Alert Alert} which will be adapted.
     * @return A {@link AlertFamilyAdapter AlertFamilyAdapter}.
     */
    AlertFamilyAdapter createAdapter(Alert alert);

}

package com.fenlerix.android.view.dialog;

/**
 * @brief Simple interface permettant de récupérer le layout de la popup principale.
 *
 */
public interface DialogLayoutRetriever {
}

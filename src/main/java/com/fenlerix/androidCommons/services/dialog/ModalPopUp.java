package com.fenlerix.androidCommons.services.dialog;

/**
 * Marker interface for modal pop-up views.
 */
public interface ModalPopUp {
}

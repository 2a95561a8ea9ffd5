package com.fenlerix.android.mobile.bindingextensions;

/**
 * SpeedPanelViewModel extensions
 */
public class MobileSpeedPanelBindingExtensions {
}

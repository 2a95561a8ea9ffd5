package com.fenlerix.android.jump.controller.mapPopup;

/**
 * The helper's converter multiplies by screen density; 10 dp at density 2.0 is 20 px.
 */
public interface DrawElement$DpToPixelConverter {

    float convert(float dp);

}

/*
 * Observable interface that gives views the theme's drawables, int values and bitmaps through
 * getters. Getters marked @Bindable get data binding property ids, so an implementation can notify
 * changes and bound views read the new value again. Getters without @Bindable send no such
 * notifications and must be called directly. The binding adapters in this package use
 * getDefaultDrawable, getFavoriteHomeDrawable and getFavoriteWorkDrawable for favorite icons, and
 * getFallbackDrawable when an instruction icon is missing.
 */
package com.fenlerix.android.jump.activity.utils;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

/**
 * Implementations must support Observable's property-change callbacks, or layouts bound to these
 * getters won't update when the theme changes.
 */
public interface ThemeViewModel extends Observable {

    /**
     * Getters are keyed only by their names, not by their order here, so reordering them changes
     * nothing for data binding.
     */
    @Bindable
    Drawable getSenaryDrawable();
    @Bindable
    Drawable getEleventhDrawable();
    /**
     * Used for any favorite that is neither home nor work.
     */
    @Bindable
    Drawable getDefaultDrawable();
    @Bindable
    Drawable getHighlightDrawable();
    @Bindable
    Drawable getOctonaryDrawable();
    @Bindable
    Drawable getTwelfthDrawable();
    @Bindable
    Drawable getThirteenthDrawable();
    @Bindable
    Drawable getQuaternaryDrawable();
    @Bindable
    Drawable getQuinaryDrawable();
    @Bindable
    Drawable getFourteenthDrawable();
    @Bindable
    Drawable getFifteenthDrawable();
    @Bindable
    Drawable getSixteenthDrawable();
    /**
     * Shown by bindInstructionIcon whenever the bound instruction drawable is null. If this
     * returns null too, the icon view is left without an image.
     */
    @Bindable
    Drawable getFallbackDrawable();
    @Bindable
    Drawable getEighteenthDrawable();
    @Bindable
    Drawable getNineteenthDrawable();
    @Bindable
    Drawable getTwentiethDrawable();
    @Bindable
    Drawable getTwentyFirstDrawable();
    @Bindable
    Drawable getTwentySecondDrawable();
    @Bindable
    Drawable getTwentyThirdDrawable();
    @Bindable
    Drawable getTwentyFourthDrawable();
    @Bindable
    Drawable getTwentyFifthDrawable();
    @Bindable
    Drawable getTwentySixthDrawable();
    @Bindable
    Drawable getTwentySeventhDrawable();
    @Bindable
    Drawable getTwentyEighthDrawable();
    @Bindable
    Drawable getTwentyNinthDrawable();
    @Bindable
    Drawable getThirtiethDrawable();
    @Bindable
    Drawable getThirtyFirstDrawable();
    @Bindable
    Drawable getSeptenaryDrawable();
    /**
     * Home and work icons are picked by bindFavoriteTheme, which checks home first.
     */
    @Bindable
    Drawable getFavoriteHomeDrawable();
    @Bindable
    Drawable getFavoriteWorkDrawable();
    @Bindable
    Drawable getThirtySecondDrawable();
    @Bindable
    Drawable getThirtyThirdDrawable();
    @Bindable
    Drawable getThirtyFourthDrawable();
    @Bindable
    Drawable getThirtyFifthDrawable();
    @Bindable
    Drawable getThirtySixthDrawable();
    @Bindable
    Drawable getThirtySeventhDrawable();
    @Bindable
    Drawable getFortyFifthDrawable();
    @Bindable
    Drawable getFortySixthDrawable();
    @Bindable
    Drawable getFortySeventhDrawable();
    @Bindable
    Drawable getFortyEighthDrawable();
    @Bindable
    Drawable getFortyNinthDrawable();
    @Bindable
    Drawable getFiftiethDrawable();
    @Bindable
    Drawable getFiftyFirstDrawable();
    @Bindable
    Drawable getFiftySecondDrawable();
    @Bindable
    Drawable getFiftyThirdDrawable();
    @Bindable
    Drawable getFiftyFourthDrawable();
    @Bindable
    Drawable getFiftyFifthDrawable();
    @Bindable
    Drawable getFiftySixthDrawable();
    @Bindable
    Drawable getFortiethDrawable();
    @Bindable
    Drawable getFortyFirstDrawable();
    @Bindable
    Drawable getFortySecondDrawable();
    @Bindable
    Drawable getFortyThirdDrawable();
    @Bindable
    Drawable getFortyFourthDrawable();
    @Bindable
    Drawable getFiftySeventhDrawable();
    @Bindable
    Drawable getFiftyEighthDrawable();
    @Bindable
    Drawable getFiftyNinthDrawable();
    @Bindable
    Drawable getSixtiethDrawable();
    @Bindable
    Drawable getSixtyFirstDrawable();
    @Bindable
    Drawable getSixtySecondDrawable();
    @Bindable
    Drawable getSixtyThirdDrawable();
    @Bindable
    Drawable getTertiaryDrawable();
    @Bindable
    Drawable getPrimaryDrawable();
    @Bindable
    Drawable getSecondaryDrawable();
    @Bindable
    Drawable getSixtyFourthDrawable();
    @Bindable
    Drawable getSixtyFifthDrawable();
    @Bindable
    Drawable getSixtySixthDrawable();
    @Bindable
    Drawable getSixtySeventhDrawable();
    @Bindable
    Drawable getSixtyEighthDrawable();
    @Bindable
    Drawable getSixtyNinthDrawable();
    @Bindable
    Drawable getSeventiethDrawable();
    @Bindable
    Drawable getSeventyFirstDrawable();
    @Bindable
    Drawable getSeventySecondDrawable();
    @Bindable
    Drawable getSeventyThirdDrawable();
    @Bindable
    Drawable getSeventyFourthDrawable();
    @Bindable
    Drawable getSeventyFifthDrawable();

    /**
     * The interface fixes only the int type of these values. Units and meaning come from the
     * implementation and the layouts that bind them.
     */
    @Bindable
    int getTextSize();
    @Bindable
    int getIconSize();
    @Bindable
    int getSecondValue();
    @Bindable
    int getTextColor();
    @Bindable
    int getSpacingSize();
    @Bindable
    int getMarginSize();
    @Bindable
    int getEighthValue();
    @Bindable
    int getNinthValue();
    @Bindable
    int getTenthValue();
    @Bindable
    int getEleventhValue();
    @Bindable
    int getTwelfthValue();
    @Bindable
    int getThirteenthValue();
    @Bindable
    int getFourteenthValue();
    @Bindable
    int getSeventhValue();
    @Bindable
    int getFifteenthValue();
    @Bindable
    int getSixteenthValue();
    @Bindable
    int getSeventeenthValue();
    @Bindable
    int getEighteenthValue();
    @Bindable
    int getNineteenthValue();
    @Bindable
    int getTwentiethValue();
    @Bindable
    int getTwentyFirstValue();
    @Bindable
    int getTwentySecondValue();
    @Bindable
    int getTwentyThirdValue();
    @Bindable
    int getTwentyFourthValue();
    @Bindable
    int getTwentyFifthValue();
    @Bindable
    int getTwentySixthValue();
    @Bindable
    int getTwentySeventhValue();
    @Bindable
    int getTwentyEighthValue();
    @Bindable
    int getTwentyNinthValue();
    @Bindable
    int getThirtiethValue();
    @Bindable
    int getThirtyFirstValue();
    @Bindable
    int getThirtySecondValue();
    @Bindable
    int getThirtyThirdValue();
    @Bindable
    int getThirtyFourthValue();
    @Bindable
    int getThirtyFifthValue();

    Drawable getNamedDrawable(String name);
    Bitmap getFirstBitmap();
    Bitmap getSecondBitmap();
    Bitmap getThirdBitmap();
    Bitmap getFourthBitmap();
    int getThirtySixthValue();
    Drawable getSeventySixthDrawable();
    Drawable getSeventySeventhDrawable();

    /**
     * The icon is a parameter, so the bitmap is chosen per call rather than bound.
     * BaseInstructionThemeKeyHelper in this package gives a theme key per icon, with the UNDEFINED
     * key as fallback.
     */
    Bitmap getInstructionBitmap(GuidanceInstructionIcon instructionIcon);
}

/*
 * Declares a read-only set of icon accessors that extends the data-binding Observable, so
 * implementations can notify bound views when icon values change. Accessors return raw byte
 * arrays, Android Drawables, Bitmaps and int attributes. Several int accessors take a boolean that
 * selects between two variants, and one accessor maps a guidance instruction icon to a Bitmap. The
 * interface implies no call order.
 */
package app.guidance.icons;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.databinding.Observable;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

/**
 * Extending Observable lets callers register and remove property-change callbacks through
 * addOnPropertyChangedCallback and removeOnPropertyChangedCallback.
 */
public interface GuidanceIconSet  extends Observable {
    int getIconWidth();

    byte[] getIconDataDefault();

    /**
     * The boolean picks one of two values. Implementations decide which value each flag selects.
     */
    int getIconSizeFor(boolean flag);

    Drawable getIconDrawableNight();

    byte[] getIconBytesPrimary();

    byte[] getIconBytesSecondary();

    Drawable getIconDrawableDefault();

    int getIconHeightFor(boolean flag);

    byte[] getIconDataAlt();

    byte[] getIconDataSmall();

    Bitmap getIconBitmapLarge();

    byte[] getIconDataLarge();

    Drawable getIconDrawableSmall();

    int getIconCount();

    byte[] getIconDataTiny();

    int getIconCodeFor(boolean flag);

    byte[] getIconDataOutline();

    byte[] getIconDataFlat();

    byte[] getIconDataRound();

    byte[] getIconDataSquare();

    int getIconFlags();

    byte[] getIconDataWide();

    byte[] getIconDataTall();

    int getIconStyleFor(boolean flag);

    Drawable getIconDrawableWide();

    byte[] getIconDataPlain();

    int getIconTypeFor(boolean flag);

    Bitmap getIconBitmap();

    int getIconAlpha();

    Drawable getIconDrawableTall();

    int getIconRotation();

    byte[] getIconDataMuted();

    int getIconIndex();

    Drawable getIconDrawableMuted();

    Bitmap getIconBitmapSmall();

    int getIconColorFor(boolean flag);

    byte[] getIconDataAccent();

    int getIconLevel();

    byte[] getIconDataBold();

    int getIconOffset();

    byte[] getIconDataThin();

    int getIconPaddingFor(boolean flag);

    byte[] getIconDataShadow();

    Drawable getIconDrawableShadow();

    int getIconPriority();

    byte[] getIconDataHighlight();

    int getIconBorderFor(boolean flag);

    int getIconResId();

    int getIconScale();

    Drawable getIconDrawableAccent();

    int getIconStateFor(boolean flag);

    Bitmap getIconBitmapAccent();

    byte[] getIconDataNight();

    int getIconDensity();

    int getIconTintFor(boolean flag);

    int getIconMarginFor(boolean flag);

    byte[] getIconDataDense();

    Drawable getIconDrawableDense();

    byte[] getIconDataSoft();

    Drawable getIconDrawableSoft();

    byte[] getIconDataCompact();

    Drawable getIconDrawableCompact();

    byte[] getIconDataStroke();

    byte[] getIconDataFill();

    Drawable getIconDrawableStroke();

    /**
     * This is the only accessor keyed by an argument other than a boolean; every other accessor
     * takes no argument or a single flag.
     */
    Bitmap getInstructionIconBitmap(GuidanceInstructionIcon guidanceInstructionIcon);

    byte[] getIconDataAlpha();

    int getIconFrameFor(boolean flag);

    byte[] getIconDataFrame();

    Drawable getIconDrawableFrame();

    int getIconSpacingFor(boolean flag);

    Drawable getIconDrawableOutline();

    int getIconWidthAlt();

    Drawable getIconDrawableFlat();

    byte[] getIconDataGlow();

    byte[] getIconDataRaw();

    byte[] getIconDataSharp();

    byte[] getIconDataRing();
}

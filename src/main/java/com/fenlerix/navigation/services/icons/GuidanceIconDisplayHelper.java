/*
 * Turns an instruction icon descriptor into a bitmap using theme assets. Right-hand and left-hand
 * roundabout icons are composed on a canvas in layers: the logo, a map mask clipped to a wedge set
 * by the exit angle, the car rotated by that angle, the route, and the exit number in the theme
 * colour. The result is trimmed of transparent borders. Other icons use the theme's ready bitmap
 * for that icon, trimmed, or a 1x1 blank bitmap when there is none. toBitmapDrawable wraps the
 * result for the lazy icon supplier.
 */
package com.fenlerix.navigation.services.icons;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;

import eu.rennorex.android.view.BitmapUtils;

import org.jetbrains.annotations.NotNull;

public class GuidanceIconDisplayHelper implements IconDisplayHelper {

    private MapThemeViewModel themeViewModel;
    private Resources resources;

    public GuidanceIconDisplayHelper(MapThemeViewModel themeViewModel, Resources resources) {
        this.themeViewModel = themeViewModel;
        this.resources = resources;
    }

    /**
     * True only for the twelve left-hand roundabout constants. It decides both whether an icon is
     * composed and which way the mask arc sweeps.
     */
    private boolean isLeftHandRoundabout(GuidanceInstructionIcon icon) {
        switch (icon) {
            case ROUNDABOUT_1_LH:
            case ROUNDABOUT_2_LH:
            case ROUNDABOUT_3_LH:
            case ROUNDABOUT_4_LH:
            case ROUNDABOUT_5_LH:
            case ROUNDABOUT_6_LH:
            case ROUNDABOUT_7_LH:
            case ROUNDABOUT_8_LH:
            case ROUNDABOUT_9_LH:
            case ROUNDABOUT_10_LH:
            case ROUNDABOUT_11_LH:
            case ROUNDABOUT_12_LH:

                return true;
            default:
                return false;
        }
    }

    @NotNull
    @Override
    public Bitmap createIconBitmap(GuidanceInstructionIconDescriptorModel descriptor) {

        Bitmap bitmap = null;

        GuidanceInstructionIcon icon = descriptor.getIcon();

        // first generate the bitmap
        boolean isRoundabout = false;
        // Only the twelve right-hand roundabout constants set the flag. Every other icon leaves it
        // false.
        switch (icon) {
            case ROUNDABOUT_1:
            case ROUNDABOUT_2:
            case ROUNDABOUT_3:
            case ROUNDABOUT_4:
            case ROUNDABOUT_5:
            case ROUNDABOUT_6:
            case ROUNDABOUT_7:
            case ROUNDABOUT_8:
            case ROUNDABOUT_9:
            case ROUNDABOUT_10:
            case ROUNDABOUT_11:
            case ROUNDABOUT_12:

                isRoundabout = true;
        }

        if (isRoundabout || isLeftHandRoundabout(icon)) {

            float angle = descriptor.getAngle().getDegrees();
            int index = descriptor.getIndex();
            boolean mirror = isLeftHandRoundabout(descriptor.getIcon());

            // load the basic components
            Bitmap logoTemplate = themeViewModel.getLogoBitmap();
            Bitmap mapMaskTemplate = themeViewModel.getMapBitmap();
            Bitmap routeTemplate = themeViewModel.getRouteBitmap();
            Bitmap carTemplate = themeViewModel.getCarBitmap();
            int color = themeViewModel.getPriority();

            // The center coordinates
            float cx = logoTemplate.getWidth() * 0.5F;
            float cy = logoTemplate.getHeight() * 0.5F;

            // create a bitmap and draw the components
            Bitmap rendered = Bitmap.createBitmap(logoTemplate.getWidth(), logoTemplate.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rendered);
            Matrix mat = new Matrix();

            // first draw the logo
            canvas.drawBitmap(logoTemplate, mat, null);
            // save() before clipping lets restore() remove the clip, so later layers draw over the
            // whole canvas.
            canvas.save();

            // draw the maskTemplate that hides the logo
            float maskAngle = (360.0F + angle) % 360F;
            if (maskAngle < 10F || maskAngle > 350F) {
                maskAngle = 0.0F;
            }

            if (!mirror) {

                // For right-hand roundabouts the sweep becomes angle minus 360, for example 90
                // becomes -270. It runs the other way from the same start, ends at the same point
                // and encloses the complementary sector.
                maskAngle -= 360.0F;
            }

            // A sweep of 0 or -360 means a snapped angle, so clipping is skipped and the mask is
            // drawn whole.
            if (Math.abs(maskAngle % 360) > 0) {

                Path clipPath = new Path();
                // The arc starts at 90 degrees, the bottom of the oval since Android measures
                // clockwise from the right, and the wedge is closed through the logo centre.
                clipPath.addArc(new RectF(0.0F, 0.0F, mapMaskTemplate.getWidth(), mapMaskTemplate.getHeight()), 90F, maskAngle);
                clipPath.lineTo(cx, cy);
                clipPath.close();
                canvas.clipPath(clipPath);
            }

            mat.reset();
            canvas.drawBitmap(mapMaskTemplate, mat, null);
            canvas.restore();

            // draw the car template
            mat.reset();
            // The car turns about the logo centre by the raw angle, not the snapped mask angle.
            mat.setRotate(angle, cx, cy);
            canvas.drawBitmap(carTemplate, mat, null);

            // draw the route
            mat.reset();
            canvas.drawBitmap(routeTemplate, mat, null);

            // draw exit
            Paint digit = new Paint();
            digit.setColor(color);

            // set sensible parameters for our exit
            {
                // Two-digit exit numbers get smaller text, 30% of the logo height instead of 40%,
                // and a slightly higher baseline.
                float tr = index > 9 ? 0.3F : 0.4F;
                float textSize = logoTemplate.getHeight() * tr;
                digit.setTextSize(textSize);
            }

            digit.setTextAlign(Paint.Align.CENTER);
            digit.setTypeface(Typeface.DEFAULT_BOLD);
            final float y;
            {
                // Worked example for a 100 px tall logo: exit 3 uses 40 px text with its baseline
                // at y 64, while exit 11 uses 30 px text at y 61.5.
                float sc = index > 9 ? 0.615F : 0.64F;
                y = sc * logoTemplate.getHeight();
            }

            canvas.drawText(Integer.toString(index), cx, y, digit);
            // Trimming can make the returned bitmap smaller than the logo canvas.
            bitmap = BitmapUtils.trimTransparentBorder(rendered);

        } else {

            Bitmap bm = themeViewModel.getInstructionBitmap(descriptor.getIcon());
            if (bm != null) {

                bitmap = BitmapUtils.trimTransparentBorder(bm);
            } else {

                // A missing theme asset yields a 1x1 blank bitmap, so the method still returns a
                // non-null result.
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
        }

        return bitmap;
    }

    /**
     * Each call renders a new bitmap. The lazy icon drawable reuses it until its delegate is
     * invalidated.
     */
    BitmapDrawable toBitmapDrawable(GuidanceInstructionIconDescriptorModel descriptor)
    {
        BitmapDrawable drawable = new BitmapDrawable(resources, createIconBitmap( descriptor));
        return drawable;
    }
}

/*
 * Renders a guidance instruction icon to a BitmapDrawable using bitmaps and colors from the theme
 * view model. Roundabout icons, both the plain and the _LH variants, are composed on a new canvas
 * the size of the background bitmap. The layers are drawn in this order: the background, the ring
 * clipped to a pie wedge set by the exit angle, the hand rotated by that angle, the center bitmap,
 * and the exit number as text. All other icons use the theme's ready-made instruction bitmap.
 * Either result goes through BitmapUtils.process before it is wrapped.
 */
package com.lordevia.android.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.coyote.entity.guidance.GuidanceInstructionIcon;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;

import eu.rennorex.android.view.BitmapUtils;

public class GuidanceIconDisplayHelper {
    private ThemeViewModel themeViewModel;
    private Resources resources;

    public GuidanceIconDisplayHelper(ThemeViewModel themeViewModel, Resources resources) {
        this.themeViewModel = themeViewModel;
        this.resources = resources;
    }

    /**
     * True only for the twelve _LH roundabout variants.
     */
    private static boolean isLeftHandRoundabout(GuidanceInstructionIcon guidanceInstructionIcon) {
        switch (guidanceInstructionIcon) {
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

    public final BitmapDrawable createIconDrawable(@NonNull GuidanceInstructionIconDescriptorModel iconDescriptor) {
        Resources resources = this.resources;
        Bitmap bitmap;
        GuidanceInstructionIcon icon = iconDescriptor.getIcon();
        // True only for the twelve plain roundabout variants; this or isLeftHandRoundabout sends
        // the icon down the composed-drawing path.
        boolean swipingRoadabout;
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
                swipingRoadabout = true;
                break;
            default:
                swipingRoadabout = false;
                break;
        }
        if (swipingRoadabout || isLeftHandRoundabout(icon)) {
            float angle = iconDescriptor.getExitDirection().getAngle();
            int exitCount = iconDescriptor.getExitNumber();
            boolean isLeftHand = isLeftHandRoundabout(iconDescriptor.getIcon());

            final Bitmap backgroundBitmap = this.themeViewModel.getRoundaboutBackgroundBitmap();
            final Bitmap ringBitmap = this.themeViewModel.getRoundaboutRingBitmap();
            final Bitmap centerBitmap = this.themeViewModel.getRoundaboutCenterBitmap();
            final Bitmap handBitmap = this.themeViewModel.getRoundaboutHandBitmap();
            final int textColor = this.themeViewModel.getRoundaboutTextColor();

            // The center of the background is both the hand's rotation pivot and the point where
            // the ring wedge closes.
            float innerCircleCenterX = backgroundBitmap.getWidth() * 0.5f;
            float innerCircleCenterY = backgroundBitmap.getHeight() * 0.5f;

            // The result starts fully transparent, so only the drawn layers show.
            Bitmap resultBitmap = Bitmap.createBitmap(
                    backgroundBitmap.getWidth(),
                    backgroundBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(resultBitmap);
            Matrix transformMatrix = new Matrix();

            canvas.drawBitmap(backgroundBitmap, transformMatrix, null);

            // Saves the canvas so the wedge clip affects only the ring; the restore call after the
            // ring removes it.
            canvas.save();

            // Moves the angle into the range 0–360 for angles from -360 upward; for example, -90
            // gives 270. Angles within 10° of zero are then snapped to 0, so 355 and 5 both become
            // 0.
            float sweepAngle = (angle + 360) % 360;
            // angle固定化
            if (sweepAngle < 10 || sweepAngle > 350) {
                sweepAngle = 0;
            }
            if (!isLeftHand) {
                // For the plain variants the sweep becomes negative and the arc runs
                // counterclockwise; 270 becomes -90, and a snapped 0 becomes -360.
                sweepAngle -= 360;
            }
            // A sweep of 0 or -360 gives 0 here, so no clip is set and the full ring is drawn. A
            // sweep of -90 gives 90, so the ring is clipped.
            if (Math.abs(sweepAngle % 360) > 0) {
                final Path arcPath = new Path();
                float width = ringBitmap.getWidth();
                float height = ringBitmap.getHeight();
                RectF arcRect = new RectF(0, 0, width, height);
                // In Android, 90° is the bottom of the oval and positive sweeps go clockwise. The
                // path to the center closes the arc into a pie slice; for example, a sweep of -90
                // covers the quarter from the bottom toward the right.
                arcPath.addArc(arcRect, 90, sweepAngle);
                arcPath.lineTo(innerCircleCenterX, innerCircleCenterY);
                arcPath.close();
                canvas.clipPath(arcPath);
            }

            transformMatrix.reset();
            canvas.drawBitmap(ringBitmap, transformMatrix, null);

            canvas.restore();

            transformMatrix.reset();
            // The hand uses the raw angle, not the snapped sweep, so it still points at the exit
            // when the ring is unclipped.
            transformMatrix.setRotate(angle, innerCircleCenterX, innerCircleCenterY);
            canvas.drawBitmap(handBitmap, transformMatrix, null);

            transformMatrix.reset();
            canvas.drawBitmap(centerBitmap, transformMatrix, null);

            Paint textPaint = new Paint();
            textPaint.setColor(textColor);
            // Two-digit exit numbers get smaller text (0.30 of the height instead of 0.40) and a
            // slightly higher baseline (0.615 instead of 0.64), so they fit inside the center.
            textPaint.setTextSize(backgroundBitmap.getHeight() * (exitCount > 9 ? 0.30f : 0.40f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);

            canvas.drawText(Integer.toString(exitCount), innerCircleCenterX, backgroundBitmap.getHeight() * (exitCount > 9 ? 0.615f : 0.64f), textPaint);
            bitmap = BitmapUtils.process(resultBitmap);
        } else {
            Bitmap instructionBitmap = this.themeViewModel.getInstructionBitmap(iconDescriptor.getIcon());
            // When the theme has no bitmap for this icon, null is passed through and the
            // BitmapDrawable is built without a bitmap.
            if (instructionBitmap != null) {
                bitmap = BitmapUtils.process(instructionBitmap);
            } else {
                bitmap = instructionBitmap;
            }
        }
        return new BitmapDrawable(resources, bitmap);
    }
}

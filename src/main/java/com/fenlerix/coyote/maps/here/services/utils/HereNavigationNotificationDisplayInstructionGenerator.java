/*
 * Builds the bitmap for the turn instruction in the navigation notification, from a maneuver that
 * wraps a HERE SDK maneuver. For a roundabout, theme images are layered on a canvas, the inner
 * ring is clipped to the exit angle, the arrow is rotated to that angle and the exit number is
 * written on top. Any other maneuver picks one theme image by the HERE icon's numeric value. In
 * both cases the result is cropped to its visible pixels plus a small margin, and it may be null.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.services.navigation.Maneuver;
import com.fenlerix.coyote.maps.services.notification.NavigationNotificationDisplayInstructionGenerator;

public class HereNavigationNotificationDisplayInstructionGenerator implements NavigationNotificationDisplayInstructionGenerator {

    /**
     * Supplies every image byte array and the text color used below; it is queried again on every
     * call.
     */
    private final MapThemeViewModel themeViewModel;
    /**
     * Used only for the display metrics that turn the 3 dp crop margin into pixels.
     */
    private Resources resources;

    public HereNavigationNotificationDisplayInstructionGenerator(MapThemeViewModel mapThemeViewModel, Resources resources) {
        themeViewModel = mapThemeViewModel;
        this.resources = resources;
    }

    /**
     * Precondition: maneuver.getManeuver() must hold a HERE routing Maneuver, or the cast throws
     * ClassCastException. Returns null when the chosen image has no visible pixel, and for
     * non-roundabout icons also when its bytes do not decode.
     */
    @Override
    public Bitmap generateInstructionBitmap(Maneuver maneuver) {
        com.here.android.mpa.routing.Maneuver hereManeuver = (com.here.android.mpa.routing.Maneuver) maneuver.getManeuver();
        com.here.android.mpa.routing.Maneuver.Icon icon = hereManeuver.getIcon();
        int angle = hereManeuver.getAngle();
        Bitmap bitmapImage = null;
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
            case ROUNDABOUT_12: {
                // Turns the icon into the exit number: ROUNDABOUT_1 gives its ordinal minus (its
                // ordinal minus 1) = 1, and each following constant adds one, as long as the
                // twelve are declared in order.
                int roundaboutIndex = icon.ordinal() - (com.here.android.mpa.routing.Maneuver.Icon.ROUNDABOUT_1.ordinal() - 1);
                bitmapImage = cropToContent(drawTurnIcon(angle, roundaboutIndex, false));
                break;
            }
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
            case ROUNDABOUT_12_LH: {
                // Same numbering for the left-hand set, counted from ROUNDABOUT_1_LH; passing true
                // makes drawTurnIcon keep a positive, clockwise clip sweep.
                int roundaboutIndex = icon.ordinal() - (com.here.android.mpa.routing.Maneuver.Icon.ROUNDABOUT_1_LH.ordinal() - 1);
                bitmapImage = cropToContent(drawTurnIcon(angle, roundaboutIndex, true));
                break;
            }
            default: {
                // Starts empty, so an icon value with no case below leaves zero bytes, which do
                // not decode; the image is then null and so is the result.
                byte[] iconImageResource = new byte[0];
                // Switches on the HERE icon's numeric value, not on the constant; any value
                // without a case falls to the default and keeps the empty array.
                switch (icon.value()) {
                    case 0:
                        iconImageResource = themeViewModel.getLaneIcon();
                        break;
                    case 1:
                        iconImageResource = themeViewModel.getMapIcon();
                        break;
                    case 2:
                        iconImageResource = themeViewModel.getBackIcon();
                        break;
                    case 3:
                        iconImageResource = themeViewModel.getWorkIcon();
                        break;
                    case 4:
                        iconImageResource = themeViewModel.getTrafficIcon();
                        break;
                    case 5:
                        iconImageResource = themeViewModel.getTurnIcon();
                        break;
                    case 6:
                        iconImageResource = themeViewModel.getCloseIcon();
                        break;
                    case 7:
                        iconImageResource = themeViewModel.getHomeIcon();
                        break;
                    case 8:
                        iconImageResource = themeViewModel.getRecenterIcon();
                        break;
                    case 9:
                        iconImageResource = themeViewModel.getParkingIcon();
                        break;
                    case 10:
                        iconImageResource = themeViewModel.getPauseIcon();
                        break;
                    case 11:
                        iconImageResource = themeViewModel.getSpeedCameraIcon();
                        break;
                    case 12:
                        iconImageResource = themeViewModel.getCompassIcon();
                        break;
                    case 13:
                        iconImageResource = themeViewModel.getRoadSignIcon();
                        break;
                    case 14:
                        iconImageResource = themeViewModel.getCompassBackgroundIcon();
                        break;
                    case 15:
                        iconImageResource = themeViewModel.getSearchIcon();
                        break;
                    case 16:
                        iconImageResource = themeViewModel.getZoomInIcon();
                        break;
                    case 17:
                        iconImageResource = themeViewModel.getFuelIcon();
                        break;
                    case 18:
                        iconImageResource = themeViewModel.getNavigationIcon();
                        break;
                    case 43:
                        iconImageResource = themeViewModel.getMuteIcon();
                        break;
                    case 44:
                        iconImageResource = themeViewModel.getMenuIcon();
                        break;
                    case 45:
                        iconImageResource = themeViewModel.getPoiIcon();
                        break;
                    case 46:
                        iconImageResource = themeViewModel.getAlertIcon();
                        break;
                    case 47:
                        iconImageResource = themeViewModel.getPlayIcon();
                        break;
                    case 48:
                        iconImageResource = themeViewModel.getRouteIcon();
                        break;
                    case 49:
                        iconImageResource = themeViewModel.getHelpIcon();
                        break;
                    case 50:
                        iconImageResource = themeViewModel.getZoomOutIcon();
                        break;
                    default:
                        // Default case for unknown icon value.
                        break;
                }

                // decodeByteArray returns null instead of throwing when the bytes are empty or are
                // not an image, which is why the check below is needed.
                Bitmap image = BitmapFactory.decodeByteArray(iconImageResource, 0, iconImageResource.length);
                // Crop the bitmap to only display icon and remove transparent pixels.
                if( image != null ) {
                    bitmapImage = cropToContent(image);
                }
            }
        }
        return bitmapImage;
    }

    /**
     * Crop the {@link Bitmap} to keep only the icon and remove transparent margins.
     * @param original {@link Bitmap} icon to crop
     * @return {@code null} if the image is full of transparent pixels, otherwise return an icon
     * without transparent margin.
     */
    private Bitmap cropToContent(Bitmap original) {
        int contentWidth = original.getWidth(); // initial crop to bounds
        int contentHeight = original.getHeight();
        int initContentX = 0;
        int initContentY = 0;
        int pixel;
        // Copies every pixel once with a row stride equal to the width, so pixel (x, y) sits at
        // index x + y * width.
        int[] pixels = new int[contentWidth * contentHeight];
        original.getPixels(pixels, 0, contentWidth, 0, 0, contentWidth, contentHeight);

        // The bounds start inverted (first past the end, last at -1), so the first visible pixel
        // sets all four; if no pixel is visible they stay inverted and the check below returns
        // null.
        int firstX = contentWidth;
        int firstY = contentHeight;
        int lastX = -1;
        int lastY = -1;
        int fullWidth = original.getWidth();

        for (int y = 0; y < contentHeight; y++) {
            for (int x = 0; x < contentWidth; x++) {
                pixel = pixels[x + y * fullWidth];
                // Masking with 0xFF after the shift keeps only the alpha byte, even though >>
                // copies the sign bit, so only fully transparent pixels (alpha 0) are skipped.
                if ((pixel >> 24 & 0xFF) > 0) { // any sort of visible pixel, use alpha
                    if (x < firstX)
                        firstX = x;

                    if (x > lastX)
                        lastX = x;

                    if (y < firstY)
                        firstY = y;

                    if (y > lastY)
                        lastY = y;
                }
            }
        }
        if (lastX < firstX || lastY < firstY) { // no content
            return null;
        } else { // bounds around content
            // The 3 dp margin depends on screen density, e.g. 7.5 px at 2.5x; the compound -= and
            // += on ints truncate, so a firstX of 20 becomes 12 and a lastX of 40 becomes 47, and
            // each clamp then keeps the padded box inside the bitmap.
            float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.getDisplayMetrics());
            firstX -= margin;
            if (firstX < initContentX)
                firstX = initContentX;

            lastX += margin;
            if (lastX > contentWidth - 1)
                lastX = contentWidth - 1;

            firstY -= margin;
            if (firstY < initContentY)
                firstY = initContentY;

            // Bounds are inclusive, so the width is lastX - firstX + 1: with firstX 12 and lastX
            // 47 the crop is 36 px wide.
            lastY += margin;
            if (lastY > contentHeight - 1)
                lastY = contentHeight - 1;

            // create a new bitmap that fits the icon without alpha wrapping.
            return Bitmap.createBitmap(original, firstX, firstY, lastX - firstX + 1, lastY - firstY + 1);
        }
    }

    /**
     * Get {@link Bitmap} from the byte array of a drawable.
     * @param byteArrayFromDrawable byte array from Drawable
     * @return a converted bitmap
     */
    private Bitmap decodeBitmap(byte[] byteArrayFromDrawable) {
        // Returns null when the bytes are not a decodable image; drawTurnIcon relies on all four
        // of its theme images decoding.
        return BitmapFactory.decodeByteArray(byteArrayFromDrawable, 0, byteArrayFromDrawable.length);
    }

    /**
     * Draws a roundabout icon with the exit arrow rotated by the given angle and the exit number.
     */
    private Bitmap drawTurnIcon(int angle, int inRoundaboutCount, boolean shouldUseLeftHandTraffic)
    {

        Bitmap background;
        Bitmap inner;
        Bitmap overlay;
        Bitmap arrow;
        Canvas canvas;
        Matrix matrix;
        int priority;

        // The theme's priority value is used as the ARGB color of the exit number.
        priority = themeViewModel.getPriority();
        // The layers are drawn in this order: background, clipped inner ring, rotated arrow, then
        // overlay. The background's size sets both the canvas size and the rotation center.
        background = decodeBitmap(themeViewModel.getWarningIcon());
        inner = decodeBitmap(themeViewModel.getInfoIcon());
        overlay = decodeBitmap(themeViewModel.getSettingsIcon());
        arrow = decodeBitmap(themeViewModel.getFavoriteIcon());

        float center_x = background.getWidth() * 0.5f ;
        float center_y = background.getHeight() * 0.5f;

        Bitmap icon = Bitmap.createBitmap(background.getWidth(), background.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(icon);

        matrix = new Matrix();
        canvas.drawBitmap(background, matrix, null);

        // Saves the unclipped state so the clip applies only to the inner ring; restore() after
        // drawing the ring lets the arrow, overlay and text cover the whole canvas.
        canvas.save();
        // Brings the angle into 0..359 for any angle of -360 or more, e.g. -90 becomes 270 and 45
        // stays 45.
        float startAngle = (angle + 360) % 360;

        // Angles below 10 or above 350 become 0; that later stays 0 or becomes -360, and in both
        // cases the modulo test skips clipping.
        if (startAngle < 10f || startAngle > 90f + 260f) {
            startAngle = 0.0f; // No clipping
        }
        // For right-hand traffic the sweep becomes negative and addArc runs the other way: 45
        // becomes -315, sweeping 315 degrees counter-clockwise from the bottom instead of 45
        // degrees clockwise.
        if (!shouldUseLeftHandTraffic) {
            startAngle -= 360.0f;
        }
        if (Math.abs(startAngle % 360.0f) > 0.0f) {
            // The path is a wedge: an arc along the inner image's bounds that starts at the bottom
            // (90 degrees), then a line to the background center, then back to the start of the
            // arc.
            Path clip = new Path();
            RectF rect = new RectF(0.0f, 0.0f, inner.getWidth(), inner.getHeight());
            // clip the inner ring to the arc swept up to the exit angle
            clip.addArc(rect, 90.0f, startAngle);
            clip.lineTo(center_x, center_y);
            clip.close();
            canvas.clipPath(clip);
        }

        matrix.reset();
        canvas.drawBitmap(inner, matrix, null);
        canvas.restore();

        matrix.reset();
        // The arrow is rotated by the raw angle about the background center, not by the normalised
        // sweep.
        matrix.setRotate(angle, center_x, center_y);
        canvas.drawBitmap(arrow, matrix, null);

        matrix.reset();
        canvas.drawBitmap(overlay, matrix, null);

        final Paint pText = new Paint();
        pText.setColor(priority);
        // Two-digit exits (10 to 12) get smaller text and a higher baseline. At a background
        // height of 100 px, exit 3 is 40 px text with its baseline at y 64, while exit 11 is 30 px
        // text at y 61.5.
        float textSize = (inRoundaboutCount > 9) ? 0.30f : 0.40f;
        pText.setTextSize(background.getHeight() * textSize);
        pText.setTextAlign(Paint.Align.CENTER);
        pText.setTypeface(Typeface.DEFAULT_BOLD);

        float yPositionRatio = (inRoundaboutCount > 9) ? 0.615f : 0.640f;
        canvas.drawText(Integer.toString(inRoundaboutCount),
                center_x, background.getHeight() * yPositionRatio, pText);

        return icon;
    }
}

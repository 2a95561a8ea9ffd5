/*
 * Turns a navigation maneuver into a cropped icon bitmap. createBitmap unwraps the maneuver and
 * picks a path by its icon. The numbered roundabout icons are composed by drawRoundaboutIcon from
 * four layered images of the shared icon set. Every other icon is looked up as one encoded image
 * by its numeric value and decoded. Results go through cropToContent, which trims transparent
 * margins using display metrics from the held Resources; a null result comes from an image that
 * failed to decode or has no visible pixel.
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

import bitmapsource.BitmapProvider;
import com.here.android.mpa.routing.Maneuver;
import app.guidance.icons.GuidanceIconSet;
import app.positioning.model.ManeuverWrapper;

public final class ManeuverBitmapProvider implements BitmapProvider {
    /**
     * Source of every encoded image; drawRoundaboutIcon also reads its getIconDensity value and
     * uses it as the text colour.
     */
    private final GuidanceIconSet iconSource;
    /**
     * Only used for display metrics, to turn the 3dp crop margin into pixels.
     */
    private Resources resources;

    public ManeuverBitmapProvider(GuidanceIconSet iconSource, Resources resources) {
        this.iconSource = iconSource;
        this.resources = resources;
    }

    /**
     * Finds the smallest rectangle holding every pixel with non-zero alpha, widens it by 3dp on
     * each side, clamps it to the bitmap and returns that sub-bitmap; returns null when every
     * pixel is fully transparent.
     */
    private Bitmap cropToContent(Bitmap bitmap) {
        // Iterate through pixels to find bounds of content
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Reads all pixels at once as packed ARGB ints, row by row, so index i is pixel (i %
        // width, i / width).
        int[] pixelData = new int[width * height];
        bitmap.getPixels(pixelData, 0, width, 0, 0, width, height);

        // Initialize bounds with a "null" value
        int minX = width, minY = height, maxX = -1, maxY = -1, x = 0, y = 0;
        // x and y are advanced alongside i instead of being divided out of it; x wraps to 0 and y
        // steps at the end of each row.
        for(int i = 0; i < pixelData.length; i++) {
            // Alpha is the top byte of the ARGB int; the mask drops the sign bits that the
            // arithmetic shift copies in.
            int alpha = ((pixelData[i] >> 24) & 0xFF);
            if(alpha > 0) {
                if(x < minX) {
                    minX = x;
                }

                if(x > maxX) {
                    maxX = x;
                }

                if(y < minY) {
                    minY = y;
                }

                if(y > maxY) {
                    maxY = y;
                }
            }

            x++;
            if(x == width) {
                x = 0;
                y++;
            }
        }

        // Bounds still at their start values mean no pixel had alpha, so there is nothing to crop
        // to.
        if(maxX < minX || maxY < minY) {
            return null;
        }

        // Expand crop bounds by 3dp, clamped to the bitmap.
        float pixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, resources.getDisplayMetrics());
        // Example: width 100, content in x 10..20, 3dp = 6px at density 2: minX becomes 4 and maxX
        // 26, so the crop is 23 pixels wide; near an edge the value is clamped to 0 or width - 1.
        minX = (int) (minX - pixelSize);
        minX = (minX >= 0) ? minX : 0;
        maxX = (int) (maxX + pixelSize);
        maxX = (maxX <= width - 1) ? maxX : width - 1;
        minY = (int) (minY - pixelSize);
        minY = (minY >= 0) ? minY : 0;
        maxY = (int) (maxY + pixelSize);
        maxY = (maxY <= height - 1) ? maxY : height - 1;
        // The +1 makes the inclusive max bounds count as pixels.
        return Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    /**
     * Composes the roundabout icon in layers: outline first, the accent image clipped to a wedge
     * for the travelled arc, the default image rotated by exit, the thin image, then the number as
     * bold centred text. The canvas and the pivot come from the outline alone, so the other images
     * are placed against its size.
     */
    private Bitmap drawRoundaboutIcon(int exit, int number, boolean leftHandTraffic) {
        // Fetch data
        final Bitmap outlineBitmap = decodeBitmap(this.iconSource.getIconDataRaw());
        final Bitmap innerBitmap = decodeBitmap(this.iconSource.getIconDataAccent());
        final Bitmap headBitmap = decodeBitmap(this.iconSource.getIconDataThin());
        final Bitmap borderBitmap = decodeBitmap(this.iconSource.getIconDataDefault());
        final int iconDensity = this.iconSource.getIconDensity();

        // Centre of the icon, used as rotation pivot, wedge apex and text x position.
        float pivotX = 0.5f * outlineBitmap.getWidth();
        float pivotY = 0.5f * outlineBitmap.getHeight();

        // Draw base image
        final Bitmap output = Bitmap.createBitmap(outlineBitmap.getWidth(), outlineBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(outlineBitmap, matrix, null);
        // Saves the unclipped state so restore() below lifts the wedge clip before the later
        // layers are drawn.
        canvas.save();

        // Normalises exit into 0..359 for any exit from -360 upward, e.g. -90 becomes 270; angles
        // within 10 degrees of 0 snap to 0.
        float roundaboutAngle = (exit + 360) % 360;
        if (roundaboutAngle < 10.0f || roundaboutAngle > 350.0f) {
            roundaboutAngle = 0.0f;
        }

        // Right-hand traffic turns the sweep negative so the arc runs the other way round: exit 90
        // gives a sweep of -270 instead of +90, and an angle of 0 becomes -360.
        if(!leftHandTraffic) {
            roundaboutAngle -= 360.0f;
        }

        // Mask inner bitmap only if there is a roundabout with an angle > 0
        if (Math.abs(roundaboutAngle % 360.0f) > 0.0f) {
            Path path = new Path();
            // The arc starts at 90 degrees, the bottom of the oval on an Android canvas since
            // angles run clockwise from 3 o'clock; joining the arc end to the centre and closing
            // makes a pie-slice clip.
            path.addArc(new RectF(0.0f, 0.0f, innerBitmap.getWidth(), innerBitmap.getHeight()), (float) 90, roundaboutAngle);
            path.lineTo(pivotX, pivotY);
            path.close();
            canvas.clipPath(path);
        }

        // Draw inner icon
        matrix.reset();
        canvas.drawBitmap(innerBitmap, matrix, null);

        canvas.restore();

        // Draw direction icon
        matrix.reset();
        // Only this layer rotates: the default image turns by the raw exit angle around the
        // centre, not by the snapped angle.
        matrix.setRotate(exit, pivotX, pivotY);
        canvas.drawBitmap(borderBitmap, matrix, null);

        matrix.reset();
        // The thin image is drawn unrotated because the matrix was reset.
        canvas.drawBitmap(headBitmap, matrix, null);

        // Print number within roundabout
        final Paint paint = new Paint();
        paint.setColor(iconDensity);
        // Two-digit numbers get smaller text, 30% of the outline height instead of 40%, and a
        // baseline at 61.5% instead of 64% of the height.
        paint.setTextSize(outlineBitmap.getHeight() * (number > 9 ? 0.3f : 0.4f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(Integer.toString(number), pivotX, outlineBitmap.getHeight() * (number > 9 ? 0.615f : 0.64f), paint);
        return output;
    }

    @Override
    public final Bitmap createBitmap(ManeuverWrapper maneuverWrapper) {
        Bitmap bitmap = null;
        Maneuver maneuver = (Maneuver) maneuverWrapper.getManeuver();
        Maneuver.Icon icon = maneuver.getIcon();
        int roundaboutExit = maneuver.getAngle();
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
                // The roundabout number is the icon's offset from ROUNDABOUT_1 plus one, e.g.
                // ROUNDABOUT_5 gives 5; this holds only while the twelve constants stay
                // consecutive in the enum. false selects right-hand traffic.
                bitmap = cropToContent(drawRoundaboutIcon(roundaboutExit, (icon.ordinal() - Maneuver.Icon.ROUNDABOUT_1.ordinal()) + 1, false));
                break;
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
                // Same numbering counted from ROUNDABOUT_1_LH, drawn for left-hand traffic.
                bitmap = cropToContent(drawRoundaboutIcon(roundaboutExit, (icon.ordinal() - Maneuver.Icon.ROUNDABOUT_1_LH.ordinal()) + 1, true));
                break;
            default:
                byte[] imageData;
                // Every other icon selects one encoded image by its numeric value; 0 to 18 and 43
                // to 50 each have an image.
                switch (icon.value()) {
                    case 0:
                        imageData = iconSource.getIconDataFrame();
                        break;
                    case 1:
                        imageData = iconSource.getIconDataCompact();
                        break;
                    case 2:
                        imageData = iconSource.getIconDataFlat();
                        break;
                    case 3:
                        imageData = iconSource.getIconBytesPrimary();
                        break;
                    case 4:
                        imageData = iconSource.getIconDataTiny();
                        break;
                    case 5:
                        imageData = iconSource.getIconDataSharp();
                        break;
                    case 6:
                        imageData = iconSource.getIconDataHighlight();
                        break;
                    case 7:
                        imageData = iconSource.getIconDataTall();
                        break;
                    case 8:
                        imageData = iconSource.getIconDataRound();
                        break;
                    case 9:
                        imageData = iconSource.getIconDataRing();
                        break;
                    case 10:
                        imageData = iconSource.getIconDataMuted();
                        break;
                    case 11:
                        imageData = iconSource.getIconDataAlpha();
                        break;
                    case 12:
                        imageData = iconSource.getIconDataDense();
                        break;
                    case 13:
                        imageData = iconSource.getIconDataGlow();
                        break;
                    case 14:
                        imageData = iconSource.getIconDataStroke();
                        break;
                    case 15:
                        imageData = iconSource.getIconDataSquare();
                        break;
                    case 16:
                        imageData = iconSource.getIconDataAlt();
                        break;
                    case 17:
                        imageData = iconSource.getIconDataOutline();
                        break;
                    case 18:
                        imageData = iconSource.getIconDataFill();
                        break;
                    default:
                        switch (icon.value()) {
                            case 43:
                                imageData = iconSource.getIconDataWide();
                                break;
                            case 44:
                                imageData = iconSource.getIconDataPlain();
                                break;
                            case 45:
                                imageData = iconSource.getIconBytesSecondary();
                                break;
                            case 46:
                                imageData = iconSource.getIconDataSoft();
                                break;
                            case 47:
                                imageData = iconSource.getIconDataShadow();
                                break;
                            case 48:
                                imageData = iconSource.getIconDataNight();
                                break;
                            case 49:
                                imageData = iconSource.getIconDataBold();
                                break;
                            case 50:
                                imageData = iconSource.getIconDataLarge();
                                break;
                            default:
                                // Values without an image get an empty array, which
                                // decodeByteArray cannot decode, so the method ends up returning
                                // null.
                                imageData = new byte[0];
                                break;
                        }
                }

                bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                // A failed decode skips cropping and the null is returned as is.
                if (bitmap != null) {
                    bitmap = cropToContent(bitmap);
                }
                break;

        }
        return bitmap;
    }

    /**
     * Decodes an encoded image into a bitmap; the result is null when the bytes cannot be decoded.
     */
    private Bitmap decodeBitmap(byte[] bArr) {
        return BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
    }
}

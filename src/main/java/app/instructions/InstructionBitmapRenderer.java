/*
 * Renders a guidance instruction to a bitmap. Icons that are not roundabouts come straight from
 * the GuidanceIconSet, cropped to content. Right- and left-hand roundabout icons are built on a
 * canvas from four bitmaps of the set, in this order: the background, an exit arc clipped to a
 * wedge that ends at the exit direction, an arrow rotated to that direction, and an overlay. The
 * exit number is drawn last as centred bold text. createDrawable wraps the result as a Drawable.
 */
package app.instructions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import app.guidance.icons.GuidanceIconSet;

import com.fenlerix.android.view.BitmapUtils;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

import instructions.GuidanceInstruction;

public final class InstructionBitmapRenderer implements BitmapRenderer {
    private GuidanceIconSet iconSource;
    private Resources resources;

    public InstructionBitmapRenderer(GuidanceIconSet guidanceIconSet, Resources resources2) {
        this.iconSource = guidanceIconSet;
        this.resources = resources2;
    }

    /**
     * True only for the twelve left-hand roundabout icons. render uses it both to choose the
     * roundabout path and to pick the arc's sweep direction.
     */
    private boolean isLeftHandRoundabout(GuidanceInstructionIcon guidanceInstructionIcon) {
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

    @Override // app.instructions.BitmapRenderer
    public final Bitmap render(GuidanceInstruction guidanceInstruction) {
        boolean isRoundabout = true;
        boolean isPlainIcon = false;
        switch (guidanceInstruction.getIcon()) {
            case ROUNDABOUT_10:
            case ROUNDABOUT_11:
            case ROUNDABOUT_12:
            case ROUNDABOUT_1:
            case ROUNDABOUT_2:
            case ROUNDABOUT_3:
            case ROUNDABOUT_4:
            case ROUNDABOUT_5:
            case ROUNDABOUT_6:
            case ROUNDABOUT_7:
            case ROUNDABOUT_8:
            case ROUNDABOUT_9:
                break;
            default:
                isRoundabout = false;
                break;
        }
        // Only icons in neither roundabout group take the plain path. For example, ROUNDABOUT_3_LH
        // falls to the first switch's default but is caught here.
        if (!isRoundabout && !isLeftHandRoundabout(guidanceInstruction.getIcon())) {
            isPlainIcon = true;
        }
        if (isPlainIcon) {
            Bitmap icon = this.iconSource.getInstructionIconBitmap(guidanceInstruction.getIcon());
            // A missing icon is returned as null rather than cropped.
            return icon == null ? icon : BitmapUtils.cropToContent(icon);
        }
        float angle = guidanceInstruction.getExitDirection().getDegrees();
        int exitNumber = guidanceInstruction.getExitNumber();
        boolean isLeftHandRoundabout = isLeftHandRoundabout(guidanceInstruction.getIcon());
        // The background fixes the output size and the centre used for the wedge, the arrow's
        // rotation and the text. Each of these four bitmaps is dereferenced below, so none may be
        // null.
        Bitmap background = this.iconSource.getIconBitmapSmall();
        Bitmap exitArc = this.iconSource.getIconBitmap();
        Bitmap overlay = this.iconSource.getIconBitmapAccent();
        Bitmap arrow = this.iconSource.getIconBitmapLarge();
        int textColor = this.iconSource.getIconDensity();
        float centerX = ((float) background.getWidth()) * 0.5f;
        float centerY = ((float) background.getHeight()) * 0.5f;
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(background, matrix, null);
        // Saves canvas state so the wedge clip limits only the exit-arc draw; the restore after it
        // leaves the arrow, overlay and text unclipped.
        canvas.save();
        // Sweep of the arc up to the exit; angles within 10 degrees of zero count as none.
        float sweep = (angle + 360.0f) % 360.0f;
        if (sweep < 10.0f || sweep > 350.0f) {
            sweep = 0.0f;
        }
        // Right-hand roundabouts get a negative sweep, so the arc runs counter-clockwise under
        // Android's clockwise angle convention. Example: angle -90 gives 270 and then -90 on a
        // right-hand icon, but stays 270 on a left-hand one.
        if (!isLeftHandRoundabout) {
            sweep -= 360.0f;
        }
        // A zero sweep (0 or -360) skips the clip, so the whole arc is drawn. Otherwise the clip
        // is a pie wedge that starts at 90 degrees (the bottom of the oval), runs through the
        // sweep and closes back at the centre.
        if (Math.abs(sweep % 360.0f) > 0.0f) {
            Path path = new Path();
            path.addArc(new RectF(0.0f, 0.0f, (float) exitArc.getWidth(), (float) exitArc.getHeight()), 90.0f, sweep);
            path.lineTo(centerX, centerY);
            path.close();
            canvas.clipPath(path);
        }
        matrix.reset();
        canvas.drawBitmap(exitArc, matrix, null);
        canvas.restore();
        matrix.reset();
        // The arrow is rotated by the raw exit angle about the background centre, not by the
        // adjusted sweep.
        matrix.setRotate(angle, centerX, centerY);
        canvas.drawBitmap(arrow, matrix, null);
        matrix.reset();
        canvas.drawBitmap(overlay, matrix, null);
        Paint paint = new Paint();
        paint.setColor(textColor);
        // Two-digit exits get smaller text and a slightly higher baseline. With a 100 px tall
        // background, exit 12 draws at 30 px with its baseline at 61.5, and exit 3 draws at 40 px
        // with its baseline at 64.
        paint.setTextSize(((float) background.getHeight()) * (exitNumber > 9 ? 0.3f : 0.4f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(Integer.toString(exitNumber), centerX, ((float) background.getHeight()) * (exitNumber > 9 ? 0.615f : 0.64f), paint);
        return BitmapUtils.cropToContent(result);
    }

    /**
     * Renders anew on every call; the BitmapDrawable takes its density from the given resources.
     */
    final BitmapDrawable createDrawable(GuidanceInstruction guidanceInstruction) {
        return new BitmapDrawable(this.resources, render(guidanceInstruction));
    }
}

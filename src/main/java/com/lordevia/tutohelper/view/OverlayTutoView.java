/*
 * Shows one tutorial step as a full-screen overlay: a dimmed MaskedLayer with shaped holes, plus a
 * PopOver bubble beside the target whose arrow points at it. show() rebuilds the masks from the
 * item, picks a preferred side by comparing free space around the target, sizes the bubble, and
 * then calls computePlacement. In auto mode, computePlacement hands off to findPlacement, which
 * tries sides in the order held by candidatePositions and then arrowPosition. The overlay closes
 * on a tap, on interrupt() or when the timer set in show() fires, and each of these goes through
 * close().
 */
package com.lordevia.tutohelper.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.lordevia.tutohelper.R;
import com.lordevia.tutohelper.helper.DeviceHelper;
import com.lordevia.tutohelper.model.MaskedLayerModel;
import com.lordevia.tutohelper.model.OverlayTutoItem;
import com.lordevia.tutohelper.view.PopOver.PopOverPosition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OverlayTutoView extends FrameLayout implements View.OnClickListener
{
    private MaskedLayer maskedLayer;
    private PopOver popOver;

    private OverlayTutoViewListener listener;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;


    private String itemId;
    /**
     * Horizontal margins in pixels, set by show() as a percentage of the screen width. leftOffset
     * is also the left edge used for top and bottom placements.
     */
    private float leftOffset;
    private float rightOffset;
    /**
     * Side order tried by findPlacement. show() replaces it on every call, before any placement is
     * computed.
     */
    private PopOverPosition[] candidatePositions = {PopOverPosition.PopoverLeft, PopOverPosition.PopoverRight,
            PopOverPosition.PopoverTop, PopOverPosition.PopoverBottom};
    /**
     * Side tried last by findPlacement, after the four candidates, so it is the side kept when
     * none of them fits the screen.
     */
    private PopOverPosition arrowPosition;


    /**
     * Set listener.
     *
     * @param listener the listener
     */
    public void setListener(OverlayTutoViewListener listener) {
        this.listener = listener;
    }

    /**
     * The Runnable fade out runnable.
     */
    private Runnable fadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            close(CloseType.TIMEOUT);
        }
    };





    public OverlayTutoView(Context context) {
        this(context, null, 0);
    }

    public OverlayTutoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayTutoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Clipping is turned off so the popover, whose arrow is placed partly outside its own
        // frame, is not cut off at its edges.
        this.setClipChildren(false);
        this.setClipToPadding(false);

        inflate(getContext(), R.layout.tuto_view, this);

        maskedLayer = (MaskedLayer) findViewById(R.id.masked_layer);

        popOver = (PopOver) findViewById(R.id.popover);


        this.maskedLayer.setMaskColor(0xF0191921);

        // A tap anywhere on the overlay closes it with CloseType.USER.
        this.setOnClickListener(this);

        fadeInAnimation = new AlphaAnimation(0f, 1f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(350);

        fadeOutAnimation = new AlphaAnimation(1f, 0f);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setDuration(350);
        // The listener disables the overlay as the fade starts and sets it to GONE when the fade
        // ends, so it stays visible until the 350 ms fade has finished.
        fadeOutAnimation.setAnimationListener(new fadeOutListener());


    }



    private class fadeOutListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
            OverlayTutoView.this.setEnabled(false);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            OverlayTutoView.this.setVisibility(GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }


    // Position calculée du PopOver et de sa flèche
    private class Placement {
        /**
         * Popover frame in screen pixels, the point on the target's edge that the arrow should
         * touch, and the side that was chosen.
         */
        Rect rect;
        Point point;
        PopOverPosition position;
    }




    /**
     * Show.
     *
     * @param item the item
     */
    public final void show(OverlayTutoItem item)
    {

        // Visibility and enabled state are restored here because a previous close left the view
        // GONE and disabled.
        this.setVisibility(VISIBLE);
        this.setEnabled(true);
        this.startAnimation(fadeInAnimation);
        itemId = item.getId();

        // Masks from the previous item are dropped first. Each model is then turned into a mask
        // according to its form, and its option decides whether the shape is CUT or FILL.
        this.maskedLayer.clearMasks();

        for(MaskedLayerModel maskedLayerModel : item.getMaskedLayers())
        {
            switch (maskedLayerModel.getForm())
            {
                case RECT:
                    this.maskedLayer.addRectMask(maskedLayerModel.getRect(), maskedLayerModel.getOption());
                    break;
                case ROUNDEDRECT:
                    this.maskedLayer.addRoundRectMask(maskedLayerModel.getRect(), maskedLayerModel.getRadii(), maskedLayerModel.getOption());
                    break;
                case OVALE:
                    this.maskedLayer.addOvalMask(maskedLayerModel.getRect(), maskedLayerModel.getOption());
                    break;
                case CIRCLE:
                    this.maskedLayer.addCircleMask(maskedLayerModel.getRect(), maskedLayerModel.getOption());
                    break;
                case PATH:
                    this.maskedLayer.addPathMask(maskedLayerModel.getPath(), maskedLayerModel.getOption());
                    break;
            }
        }


        popOver.setTitle(item.getTitle());
        popOver.setDescription(item.getDescription());


        Rect anchorRect=item.getTargetRect();
        Rect sz = DeviceHelper.getScreenRect(this.getContext());

        // One percent of the screen width in pixels. The division is done on ints, so a width of
        // 1080 gives 10, and a margin of 5 then gives an offset of 50.
        double wp = (float) (sz.width() / 100);
        this.leftOffset = (float) (wp * (DeviceHelper.isLandscape(this.getResources()) ? item.getLandscapeMarginLeft() : item.getPortraitMarginLeft()));
        this.rightOffset = (float) (wp * (DeviceHelper.isLandscape(this.getResources()) ? item.getLandscapeMarginRight() : item.getPortraitMarginRight()));
        // Free space on each side of the target: left and right have the margins subtracted, while
        // top and bottom are measured to the screen edges.
        float leftDisp = anchorRect.left - this.leftOffset;
        float rightDisp =sz.width()-  anchorRect.right - this.rightOffset;
        float topDisp = anchorRect.top;
        float bottomDisp = sz.height() - anchorRect.bottom;
        //Les calculs d'affichage pour le gauche et le Droite
        float leftWidth =  sz.height()*leftDisp;
        // Each horizontal gap is scaled by the screen height and each vertical gap by the screen
        // width, giving areas that can be compared. On a 1080x1920 screen, with a target spanning
        // 200..400 by 300..500 and offsets of 50: left 150*1920=288000, right 630*1920=1209600,
        // top 300*1080=324000, bottom 1420*1080=1533600.
        float rightWidth = sz.height()*rightDisp;



        //Les calculs d'affichage pour le Bottome et le Top
        float topHeight =  sz.width()*topDisp;
        float bottomHeight = sz.width()*bottomDisp;
        // The larger of each pair becomes the preferred side and the smaller one its fallback.
        // With the numbers above, bottom and right win.
        boolean topOrBottom =  topHeight >bottomHeight;

        PopOverPosition idealTopBottom = topOrBottom?PopOverPosition.PopoverTop:PopOverPosition.PopoverBottom;
        PopOverPosition oppositeTopBottom = topOrBottom?PopOverPosition.PopoverBottom:PopOverPosition.PopoverTop;

        float topBottomDisplacement = topOrBottom?topHeight:bottomHeight;

        boolean leftOrRight =   leftWidth > rightWidth;

        PopOverPosition idealLeftRight = leftOrRight?PopOverPosition.PopoverLeft:PopOverPosition.PopoverRight;
        PopOverPosition oppositeLeftRight = leftOrRight?PopOverPosition.PopoverRight:PopOverPosition.PopoverLeft;
        float leftRightDisplacement = leftOrRight?leftDisp:rightDisp;
        float leftRightHeight = leftOrRight?leftWidth:rightWidth;



        //Le max et le Min de la hauteur
        if (leftRightHeight > topBottomDisplacement) {
            // This branch is taken only when the best left/right area beats the best top/bottom
            // area, so left/right sides are tried first. The width offered to the bubble is the
            // free gap minus rightOffset and the arrow width.
            this.candidatePositions = new PopOverPosition[]{
                    idealLeftRight,
                    oppositeLeftRight,
                    idealTopBottom,
                    oppositeTopBottom };

            this.arrowPosition = idealLeftRight;

            leftRightDisplacement =leftRightDisplacement - this.rightOffset - this.popOver.getArrowWidth();
        } else {
            // Otherwise top/bottom sides come first and the bubble gets the full screen width
            // minus both margins. In the example, 1209600 does not beat 1533600, so the width is
            // 1080-100=980.
            this.candidatePositions = new PopOverPosition[]{
                    idealTopBottom,
                    oppositeTopBottom,
                    idealLeftRight,
                    oppositeLeftRight};

            this.arrowPosition = idealTopBottom;
            leftRightDisplacement = DeviceHelper.getScreenRect(this.getContext()).width() - (this.leftOffset + this.rightOffset);
        }

        // The bubble's height comes from wrapping its text into that width, and the same width is
        // passed on as the popover width.
        float popHeight = this.popOver.measureHeight(leftRightDisplacement);

        Placement placement=this.computePlacement(item.getTargetRect(), leftRightDisplacement, popHeight, PopOverPosition.PopoverAuto);

        Rect frame = placement.rect;
        Point pt = placement.point;
        //position
        switch (placement.position) {
            case PopoverTop:
            case PopoverBottom:{
                // If the arrow point lies on or outside the target's horizontal span, it is moved
                // to the target's centre so the arrow stays over the target. The left/right case
                // does the same vertically.
                if (placement.point.x <= item.getTargetRect().left || placement.point.x >= item.getTargetRect().right) {
                   pt.x = item.getTargetRect().left + item.getTargetRect().width()/2;
                }
            }
            break;
            case PopoverLeft:
            case PopoverRight: {
                if (placement.point.y <= item.getTargetRect().top||placement.point.y >= item.getTargetRect().bottom)	{
                    pt.y = item.getTargetRect().top + item.getTargetRect().height()/2;
                }
            }
            default:
                break;
        }
        placement.point = pt;
        //layoutParams
        FrameLayout.MarginLayoutParams layoutParams = (MarginLayoutParams) this.popOver.getLayoutParams();

        layoutParams.topMargin = frame.top;
        layoutParams.leftMargin = frame.left;
        layoutParams.width = frame.width();
        layoutParams.height = frame.height();

        this.popOver.setLayoutParams(layoutParams);
        // The PopOver receives the final point and frame, and positions and rotates its arrow
        // relative to that frame.
        this.popOver.setArrowPosition(placement.position, placement.point, placement.rect);

        // Any timer left from an earlier show() is cancelled so it cannot close this item early.
        // getDuration is multiplied by 1000 into milliseconds, so 2.5 gives 2500.
        removeCallbacks(fadeOutRunnable);
        this.postDelayed(fadeOutRunnable, (long) (item.getDuration() * 1000));
    }



    public void setLayerColor(int color) {
        this.maskedLayer.setMaskColor(color);
    }


    public void setArrowDrawable(Drawable drawable)
    {
        this.popOver.setArrowDrawable(drawable);
    }


    public void setPopOverBackgroundDrawable(Drawable drawable)
    {
        this.popOver.setPopOverBackgroundDrawable(drawable);
    }


    public void setTitleTextColor(int color) {
        this.popOver.setTitleTextColor(color);
    }


    public void setDescriptionTextColor(int color) {
        this.popOver.setDescriptionTextColor(color);
    }




    /**
     * Builds a placement for one fixed side; any other value, including PopoverAuto, falls through
     * to findPlacement. Left and right placements clamp the bubble vertically to the screen minus
     * the base padding. Top and bottom placements start the bubble at leftOffset from the screen's
     * left edge, with no clamping.
     */
    private Placement computePlacement(Rect anchorRect, float popWidth, float popHeight, PopOverPosition pos) {
        Placement result;
        switch (pos) {
            case PopoverLeft:
            {
                Rect sz = DeviceHelper.getScreenRect(this.getContext());
                int hPadding = this.popOver.getBasePadding();
                int arrowW = this.popOver.getArrowWidth();
                float tipX = anchorRect.left - popWidth - arrowW;
                float minTop = sz.top + sz.height() - popHeight - hPadding;
                float maxTop = sz.top + hPadding;
                float proposedTop = anchorRect.top + (anchorRect.height() - popHeight)/2;
                // The centred top is kept between the upper bound and the lowest top that still
                // fits. Example: a 0..1920 screen, popHeight 300, padding 20 and a target at top
                // 1800 with height 100 give a proposed top of 1700, which is clamped to 1600.
                float top =  Math.min(minTop, Math.max(maxTop, proposedTop));
                result = new Placement();
                result.rect = new Rect((int) tipX, (int) top, (int) (tipX + popWidth), (int) (top + popHeight));
                // The arrow point's y is the midpoint between the target's centre and the bubble's
                // centre. In the example that is (1850+1750)/2 = 1800, on the target's left edge.
                result.point = new Point(anchorRect.left, (int) (((anchorRect.top + anchorRect.height()/2.0f) + (top + popHeight/2))/2));
                result.position = PopOverPosition.PopoverLeft;
                return result;
            }
            case PopoverRight:
            {
                Rect sz = DeviceHelper.getScreenRect(this.getContext());
                int hPadding = this.popOver.getBasePadding();
                int arrowW = this.popOver.getArrowWidth();
                float tipX = anchorRect.left + anchorRect.width() + arrowW;
                float minTop = sz.top + sz.height() - popHeight - hPadding;
                float maxTop = sz.top + hPadding;
                float proposedTop = anchorRect.top + (anchorRect.height() - popHeight)/2;
                float top =  Math.min(minTop, Math.max(maxTop, proposedTop));
                result = new Placement();
                result.rect = new Rect((int) tipX, (int) top, (int) (tipX + popWidth), (int) (top + popHeight));
                result.point = new Point(anchorRect.right, (int) (((anchorRect.top + anchorRect.height()/2.0f) + (top + popHeight/2))/2));
                result.position = PopOverPosition.PopoverRight;
                return result;
            }
            case PopoverTop:
            {
                Rect sz = DeviceHelper.getScreenRect(this.getContext());
                int vPadding = (int) this.leftOffset;
                int arrowH = this.popOver.getArrowHeight();
                float left = sz.left + vPadding;
                float tipY = anchorRect.top - popHeight - arrowH;
                result = new Placement();
                result.rect = new Rect((int) left, (int) tipY, (int) (left + popWidth), (int) (tipY + popHeight));
                result.point = new Point((int) ((anchorRect.left + anchorRect.width()/2.0f + (left + popWidth/2.0f))/2.0f), anchorRect.top);
                result.position = PopOverPosition.PopoverTop;
                return result;
            }
            case PopoverBottom:{
                Rect sz = DeviceHelper.getScreenRect(this.getContext());
                int vPadding = (int) this.leftOffset;
                int arrowH = this.popOver.getArrowHeight();
                float left = sz.left + vPadding;
                float tipY = anchorRect.top + anchorRect.height() + arrowH;
                result = new Placement();
                result.rect = new Rect((int) left, (int) tipY, (int) (left + popWidth), (int) (tipY + popHeight));
                result.point = new Point((int) ((anchorRect.left + anchorRect.width()/2.0f + (left + popWidth/2.0f))/2.0f), anchorRect.top + anchorRect.height());
                result.position = PopOverPosition.PopoverBottom;
                return result;
            }
            default:
                break;
        }
        return this.findPlacement(DeviceHelper.getScreenRect(this.getContext()),anchorRect, popWidth, popHeight);

    }

    /**
     * Tries each candidate side and then arrowPosition, keeping the first placement whose frame
     * lies wholly inside visibleFrame. If none fits, the placement for arrowPosition, tried last,
     * is returned. The list holds five entries, so the initial Auto placement is always replaced.
     */
    private Placement findPlacement(Rect visibleFrame, Rect anchorRect, float popWidth, float popHeight) {
        Placement result= new Placement();
        result.point = new Point();
        result.position = PopOverPosition.PopoverAuto;
        result.rect  = new Rect();


        List<PopOverPosition> orders = new ArrayList<PopOverPosition>(Arrays.asList(this.candidatePositions));
        orders.add(this.arrowPosition);
        for (PopOverPosition position : orders) {
            result = this.computePlacement(anchorRect, popWidth, popHeight, position);
            Rect frame= result.rect;
            // The frame fits when its left and top lie between the visible frame's origin and its
            // far edge minus the bubble size.
            if (frame.left >= visibleFrame.left &&
                    frame.left <= (visibleFrame.left + visibleFrame.width() - popWidth) &&
                    frame.top >= visibleFrame.top &&
                    frame.top <= (visibleFrame.top + visibleFrame.height() - popHeight)) {
                break;
            }
        }
        return result;
    }



    @Override
    public void onClick(View v) {
        close(CloseType.USER);
    }


    /**
     * Interrupt.
     */
    public final void interrupt() {
        close(CloseType.INTERRUPTED);
    }

    /**
     * Every way of closing ends here. The fade-out hides the view when it finishes, the pending
     * timeout is cancelled so it cannot trigger a second close, and the listener, if one is set,
     * receives the item id and the reason.
     */
    private void close(CloseType closeType) {
        this.startAnimation(fadeOutAnimation);
        removeCallbacks(fadeOutRunnable);

        if(listener != null)
            listener.onClose(this, this.itemId, closeType);

    }


    public enum CloseType
    {
        INTERRUPTED,
        TIMEOUT,
        USER
    }

    /**
     * Callback indiquant a quand la hint a été fermé
     */
    public interface OverlayTutoViewListener
    {
        /**
         * On close.
         *
         * @param overlayTutoView the overlay tuto view
         * @param itemId          the item id
         * @param closeType       the close type
         */
        void onClose(OverlayTutoView overlayTutoView, String itemId, CloseType closeType);

    }

}

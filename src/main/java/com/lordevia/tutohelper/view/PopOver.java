package com.lordevia.tutohelper.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordevia.tutohelper.R;

/**
 * Permet d'afficher la bulle de d'information avec ses composants
 */
public class PopOver extends FrameLayout
{

    private ImageView arrowView;
    private ViewGroup contentView;
    //le title de la fenetre popOver
    private TextView titleView;
    //la description de la fenetre popOver
    private TextView descriptionView;
    //la taille de la fleché
    private int arrowWidth;
    //la hauteur de la fleché
    private int arrowHeight;
    //le padding moyen du fond
    private int backgroundPadding;
    //le padding de base
    private float basePadding;
    //le padding d u contenu
    private int contentPadding;

    /**
     * Instantiates a new Pop over.
     *
     * @param context the context
     */
    public PopOver(Context context) {
        this(context, null, 0);
    }

    /**
     * Instantiates a new Pop over.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public PopOver(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopOver(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setClipChildren(false);
        this.setClipToPadding(false);

        inflate(this.getContext(), R.layout.popover, this);

        contentView = (ViewGroup) findViewById(R.id.popup_content);
        titleView = (TextView) findViewById(R.id.popup_title);
        descriptionView = (TextView) findViewById(R.id.popup_description);
        arrowView = (ImageView) findViewById(R.id.popup_arrow);

        //L'ancre de l'ImageView
        arrowView.setPivotX(0);
        arrowView.setPivotY(0);


        this.setPopOverBackgroundDrawable(this.getResources().getDrawable(R.drawable.popover_background));

        this.setArrowDrawable(this.getResources().getDrawable(R.drawable.popup_arrow));
    }

    /**
     * Permet d'ajouter une fleche
     *
     * @param drawable
     */

    public void setArrowDrawable(Drawable drawable)
    {
        // A drawable with no intrinsic size returns -1, which as a layout size means MATCH_PARENT.
        arrowWidth = drawable.getIntrinsicWidth();
        arrowHeight = drawable.getIntrinsicHeight();

        MarginLayoutParams layoutParams = (MarginLayoutParams) arrowView.getLayoutParams();
        layoutParams.width= arrowWidth;
        layoutParams.height= arrowHeight;

        arrowView.setLayoutParams(layoutParams);

        arrowView.setImageDrawable(drawable);
    }


    /**
     * Permet d'ajouter une Image dans le fond
     *
     * @param drawable
     */
    public void setPopOverBackgroundDrawable(Drawable drawable)
    {
        contentView.setBackground(drawable);
        Rect rect = new Rect();
        drawable.getPadding(rect);

        // Averages the four paddings and truncates: 8, 4, 8, 12 gives 8. contentPadding adds
        // basePadding to that.
        this.backgroundPadding = (int) ((rect.left+rect.top+rect.right+rect.bottom)/4.0f);
        this.basePadding = getResources().getDimension(R.dimen.popover_padding);
        this.contentPadding =(int) (basePadding + backgroundPadding);
    }

    /**
     * Sets title text color.
     *
     * @param color the color
     */
    public void setTitleTextColor(int color) {
        this.titleView.setTextColor(color);
    }

    /**
     * Sets description text color.
     *
     * @param color the color
     */
    public void setDescriptionTextColor(int color) {
        this.descriptionView.setTextColor(color);
    }


    /**
     * Get base padding int.
     *
     * @return the int
     */
    public final int getBasePadding() {
        return (int)this.basePadding;
    }

    /**
     * Get arrow height int.
     *
     * @return the int
     */
    public final int getArrowHeight() {
        return arrowHeight;
    }

    /**
     * Get arrow width int.
     *
     * @return the int
     */
    public final int getArrowWidth() {
        return this.arrowWidth;
    }

    /**
     * Set arrowImage position.
     *
     * @param arrowPosition the arrow position
     * @param arrowPoint    the arrow point
     * @param _rect         the rect
     */
    public void setArrowPosition(PopOverPosition arrowPosition, Point arrowPoint, Rect _rect) {

        ImageView arrow = this.arrowView;
        float angle = 0.0f;
        // Angle 0 is kept for PopoverBottom and PopoverAuto. The other sides rotate the drawable
        // from that orientation.
        switch(arrowPosition) {
            case PopoverLeft: {
                angle = 90.0f;
            }
            break;
            case PopoverTop:{
                angle = 180.0f;
            }
            break;
            case PopoverRight: {
                angle = -90.0f;
            }
            break;
            default:
                break;
        }
        arrow.setRotation(angle);

        // Converts the arrow point into coordinates relative to the popover frame.
        Point point = new Point(arrowPoint.x - _rect.left, arrowPoint.y - _rect.top);
        Point origin = new Point(0,0);
        switch(arrowPosition) {
            case PopoverTop:
                // The 180-degree turn about the top-left pivot puts the image left of and above
                // its origin. Adding arrowWidth/2 centres it on point.x, and height + arrowHeight
                // places it just below the frame.
                origin.x = (int) (point.x + arrowWidth/2.0f);
                origin.y = _rect.height() + arrowHeight;
                break;
            case PopoverBottom:
                origin.x = (int) (point.x - arrowWidth/2.0f);
                // The arrow is unrotated here and sits above the frame, overlapping it by half the
                // background padding.
                origin.y = (int) (-arrowHeight + backgroundPadding / 2.0f);
                break;
            case PopoverLeft:
                // At 90 degrees the image spans [point.x - arrowHeight, point.x] horizontally.
                // Subtracting arrowWidth/2 centres it on point.y.
                origin.x = point.x;
                origin.y = (int) (point.y - arrowWidth/2.0f);
                break;
            case PopoverRight:
                // At -90 degrees the image spans [origin.x, origin.x + arrowHeight] and [origin.y
                // - arrowWidth, origin.y]. So -arrowHeight puts it just left of the frame, and
                // +arrowWidth/2 centres it on point.y.
                origin.x = -arrowHeight;
                origin.y = (int) (point.y + arrowWidth/2.0f);
            default:
                break;
        }

        FrameLayout.MarginLayoutParams layoutParams = (MarginLayoutParams) arrowView.getLayoutParams();

        layoutParams.leftMargin = origin.x;
        layoutParams.topMargin = origin.y;

        arrowView.setLayoutParams(layoutParams);
    }



    /**
     * Permet d'ajouter un titre dans le titre du PopOver
     * @param title
     */
    public void setTitle(String title)
    {
        this.titleView.setText(title);
    }


    /**
     * Permet d'ajouter une description dans le corp de la description du PopOver
     * @param description
     */
    public void setDescription(String description)
    {
        this.descriptionView.setText(description);
    }


    public final float measureHeight(float boundingWidth) {

        // Padding is taken off both sides: a width of 980 with padding 28 leaves 924. AT_MOST lets
        // the text wrap within it.
        int maxContentWidth = (int) (boundingWidth - this.contentPadding * 2);
        int measureWidth = View.MeasureSpec.makeMeasureSpec(maxContentWidth, MeasureSpec.AT_MOST);
        int measureHeight = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        titleView.measure(measureWidth, measureHeight);
        int titleHeight = titleView.getMeasuredHeight();

        descriptionView.measure(measureWidth, measureHeight);
        int descriptionHeight = descriptionView.getMeasuredHeight();

        // Total height is title plus description plus padding above and below.
        float contentHeight = titleHeight + descriptionHeight + this.contentPadding * 2;

        return contentHeight;
    }


    /**
     * All the tips positions
     */
    public enum PopOverPosition {

        /**
         * Top pop over position.
         */
        PopoverTop,
        /**
         * Bottom pop over position.
         */
        PopoverBottom,
        /**
         * Left pop over position.
         */
        PopoverLeft,
        /**
         * Right pop over position.
         */
        PopoverRight,
        /**
         * Auto pop over position.
         */
        PopoverAuto

    }

}

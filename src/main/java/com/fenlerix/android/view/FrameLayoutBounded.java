package com.fenlerix.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenlerix.android.R;

/**
 * Classe de "framelayout" permettant de spécifier une largeur et une hauteur max.
 */
public class FrameLayoutBounded extends FrameLayout {

    // settings

    private int maxWidth;
    private int maxHeight;

    public FrameLayoutBounded(Context context) {
        this(context, null);
    }

    public FrameLayoutBounded(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutBounded(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // -1 means no limit and also serves as the attribute default.
        maxWidth = -1;
        maxHeight = -1;

        TypedArray myAttributes = context.obtainStyledAttributes(attrs, R.styleable.FrameLayoutBounded, defStyleAttr, 0);
        maxWidth = myAttributes.getDimensionPixelSize(R.styleable.FrameLayoutBounded_maxWidth, maxWidth);
        maxHeight = myAttributes.getDimensionPixelSize(R.styleable.FrameLayoutBounded_maxHeight, maxHeight);
        myAttributes.recycle();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Note the pairing: measureHeightContent follows the width and measureWidthContent the
        // height. This requires layout params to be set.
        boolean measureHeightContent = getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT; // layout param indique la largeur si elle effectue un wrap content
        boolean measureWidthContent = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT; // layout param indque la hauteur si elle effectue un warp content

        // obtiens les dimensions qui seront prises en compte se elles doivent effetcuer un wrap.
        int widthDim = measureHeightContent ? 0 : MeasureSpec.getSize(widthMeasureSpec);
        int heightDim = measureWidthContent ? 0 : MeasureSpec.getSize(heightMeasureSpec);

        // si nécessaire, lance le calucl du contenu de la vue.
        if (measureHeightContent || measureWidthContent) {
            // mesure les fils qui sont maintenant correctement dimmenssionné.
            for (int i = 0; i < getChildCount(); i += 1) {
                View child = getChildAt(i);
                // Children are measured against the unclamped specs here. super.onMeasure measures
                // them again with the clamped ones.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);

                // obtient les marges.
                ViewGroup.MarginLayoutParams childLayoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

                // en cas de wrap dans les dimmenssion, prend en compte le fils le plus grand.
                if (measureHeightContent) {
                    // The widest child plus its margins. 120 px with margins of 10 and 10 gives
                    // 140.
                    int childWidthDim = childLayoutParams.leftMargin + childLayoutParams.rightMargin + child.getMeasuredWidth();
                    widthDim = Math.max(widthDim, childWidthDim);
                }
                if (measureWidthContent) {
                    int childHeightDim = childLayoutParams.topMargin + childLayoutParams.bottomMargin + child.getMeasuredHeight();
                    heightDim = Math.max(heightDim, childHeightDim);
                }
            }
        }

        // si nécessaire, réduit la largeur à la valeur du paramètre
        if (maxWidth > -1 && maxWidth < widthDim) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : widthMode);
        }

        if (maxHeight > -1 && maxHeight < heightDim) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : heightMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

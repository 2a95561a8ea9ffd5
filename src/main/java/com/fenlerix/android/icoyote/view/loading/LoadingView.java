/*
 * Frame layout that inflates the loading layout through data binding and feeds its binding fixed
 * image sizes plus a tint color, the color going into the binding's image-width variable. initView
 * creates the binding, so setLoadingColor relies on initView having already run.
 */
package com.fenlerix.android.icoyote.view.loading;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.fenlerix.android.frontend.R;

import app.binding2.RoundedImagesBinding;
import eu.rennorex.android.view.NSFrameLayout;

public class LoadingView extends NSFrameLayout {

    private RoundedImagesBinding binding;

    public LoadingView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        // Inflates loading_view attached to this view and keeps the binding so later color changes
        // can reach it.
        binding = (RoundedImagesBinding) inflateBinding(getContext(), R.layout.loading_view, this, true);
        binding.setImageSize(500);
        binding.setImageHeight(750);

        // The TypedArray is recycled right after the single read, since only the extracted
        // ColorStateList is used afterwards.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView);
        ColorStateList colorStateList = a.getColorStateList(R.styleable.LoadingView_loadingColor);
        a.recycle();
        if(colorStateList != null){
            // Picks the color matching the view's current drawable state, or 0 if none matches;
            // without the attribute no color is set.
            int color = colorStateList.getColorForState(getDrawableState(), 0);
            binding.setImageWidth(color);
        }

    }

    /**
     * executePendingBindings applies the new value immediately instead of on the next binding
     * pass, then invalidate redraws the view.
     */
    public void setLoadingColor(int color) {
        binding.setImageWidth(color);
        binding.executePendingBindings();
        invalidate();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

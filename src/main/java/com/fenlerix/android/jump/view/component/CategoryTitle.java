/*
 * Renders a settings category header: an icon and a title on a background row whose colour follows
 * the app theme. Text and icon come from the category_text and category_icon XML attributes or
 * from the setters. The view listens for theme changes only between onViewStart and onViewStop.
 */
package com.fenlerix.android.jump.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.theme.UIResourceManager;

import eu.rennorex.android.view.NSFrameLayout;

public class CategoryTitle extends NSFrameLayout implements UIResourceManager.IThemeChangedListener {
    private TextView titleText;
    private ImageView icon;
    private LinearLayout backgroundLayout;

    public CategoryTitle(Context context) {
        super(context);
    }

    public CategoryTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        inflateContent(context, R.layout.category_title, this);

        backgroundLayout = (LinearLayout) findViewById(R.id.background_layout);
        titleText = (TextView) findViewById(android.R.id.title);
        icon = (ImageView) findViewById(R.id.icon);

        // Views built from code get null attrs, so the XML attributes are read only when the view
        // is inflated from a layout.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CategoryTitle);

            String text = a.getString(R.styleable.CategoryTitle_category_text);
            titleText.setText(text);
            // A missing icon attribute gives null, which setImageDrawable ignores, so the layout's
            // own icon stays.
            setImageDrawable(a.getDrawable(R.styleable.CategoryTitle_category_icon));

            // This returns the TypedArray to the framework pool, so it must not be read
            // afterwards.
            a.recycle();
        }
    }

    public void setImageDrawable(Drawable image) {
        if (image != null) {
            icon.setImageDrawable(image);
        }
    }

    public void setImageResource(int image) {
        // Resource ids are positive, so 0 or a negative value leaves the current icon unchanged;
        // setText(int) uses the same guard.
        if (image > 0) {
            icon.setImageResource(image);
        }
    }

    public void setImageBitmap(Bitmap image) {
        if (image != null) {
            icon.setImageBitmap(image);
        }
    }

    public void setText(int text) {
        if (text > 0) {
            titleText.setText(text);
        }
    }

    public void setText(CharSequence text) {
        // Empty text is ignored rather than clearing the title, and a null argument throws
        // NullPointerException here.
        if (text.length() > 0) {
            titleText.setText(text);
        }
    }

    @Override
    public final void onViewStart() {
        super.onViewStart();
        CoyoteApplication.getInstance().getUIResourceManager().addThemeChangedListener(this);
    }

    @Override
    public final void onViewStop() {
        // The listener is removed before the superclass stop runs, the reverse of the order in
        // onViewStart.
        CoyoteApplication.getInstance().getUIResourceManager().removeThemeChangedListener(this);
        super.onViewStop();
    }

    @Override
    public final void onThemeChanged(UIResourceManager uiResourceManager) {
        // findViewById returns null when the inflated layout has no background_layout, so the
        // colour is applied only if that view was found.
        if (backgroundLayout != null) {
            backgroundLayout.setBackgroundColor(uiResourceManager.getColor("SetitngsCategoryBackgroundColor"));
        }
    }

}

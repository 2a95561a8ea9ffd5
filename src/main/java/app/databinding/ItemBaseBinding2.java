/*
 * Abstract base that stores five views passed in by a concrete binding and declares two protected
 * model fields for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import alert.MapThemeResources;
import androidx.databinding.ViewDataBinding;

import app.navigation.menu.MenuViewModel;

public abstract class ItemBaseBinding2 extends ViewDataBinding {
    public final ImageView iconView;
    public final ImageView leftImage;
    protected MenuViewModel menuViewModel;
    public final ImageView rightImage;
    protected MapThemeResources speedLimit;
    public final LinearLayout dividerView;
    public final ImageView extraImage;

    protected ItemBaseBinding2(Object obj, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, ImageView imageView4) {
        // The third argument is the base class's count of observed local fields, here two. The
        // views are stored in the order given, so argument order decides which view each field
        // holds.
        super(obj, view, 2);
        this.iconView = imageView;
        this.leftImage = imageView2;
        this.rightImage = imageView3;
        this.dividerView = linearLayout;
        this.extraImage = imageView4;
    }
}

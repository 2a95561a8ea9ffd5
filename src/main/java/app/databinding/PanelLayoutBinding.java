/*
 * Exposes ten header, footer, icon and button views of a panel layout as public final fields, next
 * to three protected model slots. Concrete subclasses fill those slots through the abstract
 * setters and refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import alertview.AlertViewModel2;
import app.renderer.RouteRenderer;

public abstract class PanelLayoutBinding extends ViewDataBinding {
    public final ImageView buttonFour;
    public final ImageView buttonOne;
    public final ImageView buttonThree;
    public final ImageView buttonTwo;
    public final RelativeLayout footerLayout;
    public final RelativeLayout headerLayout;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView subtitleText;
    public final TextView titleText;
    protected MapThemeResources detailModel;
    protected AlertViewModel2 statusModel;
    protected RouteRenderer sheetModel;

    /**
     * Views arrive in layout order, not field order: title, header, left icon, subtitle, right
     * icon, footer, then buttons one to four.
     */
    protected PanelLayoutBinding(Object obj, View view, TextView textView, RelativeLayout relativeLayout, ImageView imageView, TextView textView2, ImageView imageView2, RelativeLayout relativeLayout2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6) {
        // The count of 2 sizes the superclass's table of observed local fields. Three models are
        // held, so a subclass can register at most two of them for change tracking.
        super(obj, view, 2);
        this.titleText = textView;
        this.headerLayout = relativeLayout;
        this.iconLeft = imageView;
        this.subtitleText = textView2;
        this.iconRight = imageView2;
        this.footerLayout = relativeLayout2;
        this.buttonOne = imageView3;
        this.buttonTwo = imageView4;
        this.buttonThree = imageView5;
        this.buttonFour = imageView6;
    }

    public abstract void setSheetModel(RouteRenderer routeRenderer);

    public abstract void setStatusModel(AlertViewModel2 alertViewModel2);

    public abstract void setDetailModel(MapThemeResources mapThemeResources);
}

/*
 * Declares the binding for a menu status bar layout. It holds the layout's images, labels, button,
 * loading view and progress bar, an included OnboardingImagesBinding and a MenuStatusBarView.
 * Subclasses implement the two abstract setters that take an OfflineMapsViewModel and a
 * MapThemeResources theme and keep them in the protected fields. The views are handed in by the
 * subclass and stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.downloads.OfflineMapsViewModel;

import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.icoyote.view.loading.LoadingView;

public abstract class MenuStatusBarBinding3 extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView secondIconView;
    public final TextView subtitleView;
    public final Button actionButton;
    public final TextView valueView;
    public final LoadingView loadingView;
    public final ImageView thirdIconView;
    public final ColorizableProgressBar progressBar;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    /**
     * This is the included layout's own binding, exposed so callers can reach its views and
     * variables directly.
     */
    public final OnboardingImagesBinding innerBinding;
    public final MenuStatusBarView statusBarView;
    protected OfflineMapsViewModel menuData;
    protected MapThemeResources speedData;

    protected MenuStatusBarBinding3(Object object, View view, ImageView iconView, TextView titleView, ImageView secondIconView, TextView subtitleView, Button actionButton, TextView valueView, LoadingView loadingView, ImageView thirdIconView, ColorizableProgressBar progressBar, TextView firstLabel, TextView secondLabel, TextView thirdLabel, OnboardingImagesBinding innerBinding, MenuStatusBarView statusBarView) {
        // The count 3 reserves three observable slots for the subclass's updateRegistration calls.
        super(object, view, 3);
        this.iconView = iconView;
        this.titleView = titleView;
        this.secondIconView = secondIconView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.valueView = valueView;
        this.loadingView = loadingView;
        this.thirdIconView = thirdIconView;
        this.progressBar = progressBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.innerBinding = innerBinding;
        this.statusBarView = statusBarView;
    }

    public abstract void setMenuData(OfflineMapsViewModel menuViewModel);

    public abstract void setSpeedData(MapThemeResources mapThemeResources);

}

/*
 * Base binding for a layout that holds title, price, trial and body texts, a buy button, two
 * panels of the same included binding type and a footer binding. It exposes the views as public
 * final fields for callers and declares the two variable setters that a concrete subclass must
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;

public abstract class GalreRioBinding3 extends ViewDataBinding {
    /**
     * Variables stored here by the subclass's setters. Their values stay null until those setters
     * run.
     */
    protected GalreRioViewModel viewModel;
    protected alert.MapThemeResources priceModel;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * The left and right panels are separate instances of the same included binding type.
     */
    public final GalreRioBinding4 leftPanel;
    public final ConstraintLayout container;
    public final GalreRioBinding4 rightPanel;
    public final AppCompatButton buyButton;
    public final GalreRioBinding5 footer;
    public final AppCompatTextView priceText;
    public final AppCompatTextView trialText;
    public final AppCompatTextView daysText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView linkText;
    public final AppCompatTextView bodyText;

    protected GalreRioBinding3(Object bindingComponent, View root, ConstraintLayout rootLayout,
                          AppCompatTextView titleText,
                          AppCompatTextView subtitleText,
                          GalreRioBinding4 leftPanel,
                          ConstraintLayout container, GalreRioBinding4 rightPanel, AppCompatButton buyButton, GalreRioBinding5 footer, AppCompatTextView priceText, AppCompatTextView trialText, AppCompatTextView daysText, AppCompatTextView hintText, AppCompatTextView linkText, AppCompatTextView bodyText) {
        // Reserves five observer slots for the subclass's updateRegistration calls.
        super(bindingComponent, root, 5);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftPanel = leftPanel;
        this.container = container;
        this.rightPanel = rightPanel;
        this.buyButton = buyButton;
        this.footer = footer;
        this.priceText = priceText;
        this.trialText = trialText;
        this.daysText = daysText;
        this.hintText = hintText;
        this.linkText = linkText;
        this.bodyText = bodyText;
    }

    /**
     * Implemented by the concrete binding, which stores the value and schedules a rebind.
     */
    public abstract void setGalreRioViewModel(@Nullable GalreRioViewModel viewModel);
    public abstract void setPriceModel(@Nullable alert.MapThemeResources priceModel);
}

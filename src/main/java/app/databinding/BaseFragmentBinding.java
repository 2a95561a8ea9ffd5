/*
 * Declares the views and variables shared by a dialog-style fragment layout binding: a title and a
 * subtitle, three buttons in a row, a progress bar, a content frame, two dividers, a round image
 * and a rating bar. Subclasses pass the views found in the layout to the constructor and implement
 * the two variable setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.view.RoundImageView;
import com.fenlerix.android.view.TextImageButton;

import app.dialog.DialogViewModel;
import alert.MapThemeResources;

public abstract class BaseFragmentBinding extends ViewDataBinding {
    public final RoundImageView roundImage;
    public final RatingBar ratingBar;
    public final TextImageButton connectButton;
    public final TextImageButton offerButton;
    public final TextImageButton cancelButton;
    public final ProgressBar loadingBar;
    public final LinearLayout buttonRow;
    public final FrameLayout contentFrame;
    public final View bottomDivider;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View topDivider;
    /**
     * Both variables are written only by subclasses, through the abstract setters.
     */
    protected MapThemeResources navigationItem;
    protected DialogViewModel welcomePresenter;

    /**
     * The parameter order differs from the field declaration order; each view is copied into the
     * field of the same name.
     */
    protected BaseFragmentBinding(Object component, View root, TextView titleView, TextImageButton connectButton,
                                  TextImageButton offerButton, TextImageButton cancelButton, ProgressBar loadingBar,
                                  TextView subtitleView, FrameLayout contentFrame, LinearLayout buttonRow,
                                  View topDivider, View bottomDivider, RoundImageView roundImage, RatingBar ratingBar) {
        // The third argument reserves five observable registration slots for subclasses.
        super(component, root, 5);
        this.titleView = titleView;
        this.connectButton = connectButton;
        this.offerButton = offerButton;
        this.cancelButton = cancelButton;
        this.loadingBar = loadingBar;
        this.subtitleView = subtitleView;
        this.contentFrame = contentFrame;
        this.buttonRow = buttonRow;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.roundImage = roundImage;
        this.ratingBar = ratingBar;
    }

    public abstract void setNavigationItem(MapThemeResources navigationItem);

    public abstract void setPresenter(DialogViewModel presenter);
}

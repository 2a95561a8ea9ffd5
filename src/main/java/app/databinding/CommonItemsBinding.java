/*
 * Serves as the shared base for generated bindings of a settings block. It receives every view and
 * the included row binding already resolved by a subclass and stores them in public final fields.
 * The declared variables viewModel and model are left for subclasses to set and bind. No binding
 * work runs here; subclasses add executeBindings, variable setters and change tracking on top of
 * these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.account.VolumeMenuViewModel;

/**
 * Base binding for a settings block with two toggles, five icons, three titles, separators,
 * dividers and a header binding. Subclasses store their variables in viewModel and model and
 * bind them into these views.
 */
public abstract class CommonItemsBinding extends ViewDataBinding {
   /**
    * Subclasses write this in their setter and read it during their bindings pass; it stays null
    * until a setter assigns it.
    */
   protected VolumeMenuViewModel viewModel;
   protected MapThemeResources model;
   @NonNull
   public final View topView;
   @NonNull
   public final SwitchCompat toggleSwitch;
   @NonNull
   public final View bottomMargin;
   @NonNull
   public final ImageView iconLeft;
   @NonNull
   public final View separator;
   @NonNull
   public final ImageView iconRight;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final ProgressPanelBinding includedRow;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final View footerDivider;
   @NonNull
   public final ImageView footerIcon;
   @NonNull
   public final TextView footerText;
   @NonNull
   public final View footerSeparator;
   @NonNull
   public final SwitchCompat footerToggle;
   @NonNull
   public final ImageView footerArrow;
   @NonNull
   public final View footerBottomView;
   @NonNull
   public final ImageView footerImage;

   /**
    * Every argument is stored as given; the subclass that maps the layout is expected to pass the
    * non-null views these fields promise.
    */
   public CommonItemsBinding(Object bindingComponent, View root, View topView, SwitchCompat toggleSwitch, View bottomMargin,
      ImageView iconLeft, View separator, ImageView iconRight, TextView titleText, ProgressPanelBinding includedRow,
      TextView subtitleText, ConstraintLayout contentLayout, View footerDivider, ImageView footerIcon, TextView footerText,
      View footerSeparator, SwitchCompat footerToggle, ImageView footerArrow, View footerBottomView, ImageView footerImage) {
      // The 3 is the number of observable slots ViewDataBinding reserves, so subclasses can
      // register observables through updateRegistration under local field ids 0, 1 and 2.
      super(bindingComponent, root, 3);
      this.topView = topView;
      this.toggleSwitch = toggleSwitch;
      this.bottomMargin = bottomMargin;
      this.iconLeft = iconLeft;
      this.separator = separator;
      this.iconRight = iconRight;
      this.titleText = titleText;
      // includedRow is a separate binding object rather than a plain view, so its own bindings run
      // separately from this one.
      this.includedRow = includedRow;
      this.subtitleText = subtitleText;
      this.contentLayout = contentLayout;
      this.footerDivider = footerDivider;
      this.footerIcon = footerIcon;
      this.footerText = footerText;
      this.footerSeparator = footerSeparator;
      this.footerToggle = footerToggle;
      this.footerArrow = footerArrow;
      this.footerBottomView = footerBottomView;
      this.footerImage = footerImage;
   }
}

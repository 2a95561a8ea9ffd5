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
 * dividers and a header binding. Subclasses store their variables in model and settingsModel and
 * bind them into these views.
 */
public abstract class CommonItemsBinding extends ViewDataBinding {
   protected VolumeMenuViewModel model;
   protected MapThemeResources settingsModel;
   @NonNull
   public final View topDivider;
   @NonNull
   public final SwitchCompat firstToggle;
   @NonNull
   public final View firstSeparator;
   @NonNull
   public final ImageView firstIcon;
   @NonNull
   public final View secondSeparator;
   @NonNull
   public final ImageView secondIcon;
   @NonNull
   public final TextView firstTitle;
   @NonNull
   public final ProgressPanelBinding header;
   @NonNull
   public final TextView secondTitle;
   @NonNull
   public final ConstraintLayout container;
   @NonNull
   public final View thirdSeparator;
   @NonNull
   public final ImageView thirdIcon;
   @NonNull
   public final TextView thirdTitle;
   @NonNull
   public final View fourthSeparator;
   @NonNull
   public final SwitchCompat secondToggle;
   @NonNull
   public final ImageView fourthIcon;
   @NonNull
   public final View bottomDivider;
   @NonNull
   public final ImageView fifthIcon;

   public CommonItemsBinding(Object bindingComponent, View root, View topDivider, SwitchCompat firstToggle, View firstSeparator,
      ImageView firstIcon, View secondSeparator, ImageView secondIcon, TextView firstTitle, ProgressPanelBinding header,
      TextView secondTitle, ConstraintLayout container, View thirdSeparator, ImageView thirdIcon, TextView thirdTitle,
      View fourthSeparator, SwitchCompat secondToggle, ImageView fourthIcon, View bottomDivider, ImageView fifthIcon) {
      // 3 is the number of observable registration slots that subclasses can use with
      // updateRegistration.
      super(bindingComponent, root, 3);
      this.topDivider = topDivider;
      this.firstToggle = firstToggle;
      this.firstSeparator = firstSeparator;
      this.firstIcon = firstIcon;
      this.secondSeparator = secondSeparator;
      this.secondIcon = secondIcon;
      this.firstTitle = firstTitle;
      // header is a separate binding object rather than a plain view, so its own bindings run
      // separately from this one.
      this.header = header;
      this.secondTitle = secondTitle;
      this.container = container;
      this.thirdSeparator = thirdSeparator;
      this.thirdIcon = thirdIcon;
      this.thirdTitle = thirdTitle;
      this.fourthSeparator = fourthSeparator;
      this.secondToggle = secondToggle;
      this.fourthIcon = fourthIcon;
      this.bottomDivider = bottomDivider;
      this.fifthIcon = fifthIcon;
   }
}

/*
 * Binds a reroute suggestion panel to two variables: a MapThemeResources for colors and drawables,
 * and an AlternativeItineraryViewModel for the remaining time and the accept and reject actions.
 * Setters and field-change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, computes only the values whose masks match, and
 * applies them to the views. The left and right icons carry click ids 1 and 2, which onItemClick
 * turns into rejectItinerary(false) or acceptItinerary().
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.measure.Duration2;
import app.navigation.itinerary.AlternativeItineraryViewModel;
import app.ui.listeners.ConsumingTouchListener;
import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import app.binding.BindingTags;
import eta.EtaTextFormatter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class RerouteSuggestionBinding2 extends SpeedLimitBinding implements PositionClickListener.ClickCallback {
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.feeback_container, 6);
  }

  // views
  @NonNull
  private final FrameLayout mFeedbackContainer;

  // listeners
  private final PositionClickListener mCallback2;

  private final PositionClickListener mCallback1;

  /**
   * mapBindings fills a 7-slot array with no included layouts. The private constructor casts slots
   * 1–5 for the superclass and keeps slot 0 as mFeedbackContainer.
   */
  public RerouteSuggestionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private RerouteSuggestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (AppCompatTextView) bindings[2]
        );
    // Clears the binding tag from each view, then tags the root with this binding.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.mFeedbackContainer = (FrameLayout) bindings[0];
    this.mFeedbackContainer.setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    // listeners
    mCallback2 = new PositionClickListener(this, 2);
    // Id 1 goes to leftIcon and id 2 to rightIcon in executeBindings.
    mCallback1 = new PositionClickListener(this, 1);
    // mDirtyFlags is declared at the end of the class, but its initializer still runs before this
    // constructor body, because Java runs field initializers right after super() returns;
    // invalidateAll then overwrites it with 1024.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // There are no included bindings, so only the local flags count.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 1024 is 0x400, which is included in every mask in executeBindings, so the next pass
      // recomputes every value and attaches the listeners.
      mDirtyFlags = 1024L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the theme resources and slot 1 the itinerary view model, matching the
    // updateRegistration calls in the two setters.
    switch (localFieldId) {
      case 0 :
        return onChangeNavigationItem((MapThemeResources) object, fieldId);
      case 1 :
        return onChangeSpeedLimitModel((AlternativeItineraryViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Field 0 (the whole object) sets 1; fields 27, 29, 28, 717, 716, 714 and 715 set 4 through 256
   * in that order. Unlisted ids return false.
   */
  private boolean onChangeNavigationItem(MapThemeResources NavigationItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    else if (fieldId == 27) {
      synchronized(this) {
        mDirtyFlags |= 4L;
      }
      return true;
    }
    else if (fieldId == 29) {
      synchronized(this) {
        mDirtyFlags |= 8L;
      }
      return true;
    }
    else if (fieldId == 28) {
      synchronized(this) {
        mDirtyFlags |= 16L;
      }
      return true;
    }
    else if (fieldId == 717) {
      synchronized(this) {
        mDirtyFlags |= 32L;
      }
      return true;
    }
    else if (fieldId == 716) {
      synchronized(this) {
        mDirtyFlags |= 64L;
      }
      return true;
    }
    else if (fieldId == 714) {
      synchronized(this) {
        mDirtyFlags |= 128L;
      }
      return true;
    }
    else if (fieldId == 715) {
      synchronized(this) {
        mDirtyFlags |= 256L;
      }
      return true;
    }
    return false;
  }
  /**
   * Field 0 sets 2, and field 179 sets 512; 512 appears only in the remaining-time mask 0x602.
   */
  private boolean onChangeSpeedLimitModel(AlternativeItineraryViewModel SpeedLimitModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    else if (fieldId == 179) {
      synchronized(this) {
        mDirtyFlags |= 512L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 956 and 718 are the only variable ids this layout accepts; any other returns false.
    if (956 == variableId) {
      setNavigationItem((MapThemeResources) variable);
    }
    else if (718 == variableId) {
      setSpeedLimitModel((AlternativeItineraryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setNavigationItem(@Nullable MapThemeResources NavigationItem) {
    // Registering under slot 0 sends this object's changes to onChangeNavigationItem and replaces
    // the listener on the previous object.
    updateRegistration(0, NavigationItem);
    this.navigationItem = NavigationItem;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(956);
    requestRebind();
  }
  @Override
  public final void setSpeedLimitModel(@Nullable AlternativeItineraryViewModel SpeedLimitModel) {
    updateRegistration(1, SpeedLimitModel);
    this.speedLimitModel = SpeedLimitModel;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(718);
    requestRebind();
  }


  @Override
  public final void onItemClick(int callbackId) {
    // Reads the view model once into a local, so the null check and the call see the same object;
    // with no model set, a click does nothing. The left icon (1) rejects with false, and the right
    // icon (2) accepts.
    switch(callbackId) {
      case 1: {
        // localize variables for thread safety
        AlternativeItineraryViewModel speedLimitModel = this.speedLimitModel;
        // speedLimitModel != null
        boolean speedLimitModelJavaLangObjectNull = false;



        speedLimitModelJavaLangObjectNull = (speedLimitModel) != (null);
        if (speedLimitModelJavaLangObjectNull) {



          speedLimitModel.rejectItinerary(false);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        AlternativeItineraryViewModel speedLimitModel = this.speedLimitModel;
        // speedLimitModel != null
        boolean speedLimitModelJavaLangObjectNull = false;



        speedLimitModelJavaLangObjectNull = (speedLimitModel) != (null);
        if (speedLimitModelJavaLangObjectNull) {



          speedLimitModel.acceptItinerary();
        }
        break;
      }
    }
  }

  @Override
  protected final void executeBindings() {
    // Bits: 1 and 2 mark whole-variable changes, 4–256 theme fields, 512 the itinerary field, and
    // 1024 invalidate-all. Taking and clearing them under the lock keeps any change made during
    // this pass for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        MapThemeResources navigationItem = this.navigationItem;
        Drawable rightIconNavigationItemI2Drawable_0 = null;
        int textTitleColorInt = 0;
        int deltaTimeColorInt = 0;
        AlternativeItineraryViewModel speedLimitModel = this.speedLimitModel;
        Drawable rightIconNavigationItemP2Drawable_0 = null;
        Drawable feedbackContainerDrawable = null;
        Duration2 speedLimitModelRemainingTime = null;
        int feedbackContainerTintColor = 0;

    // Mask 0x5fd covers every theme bit plus 0x400. For example, theme field 29 sets 8, which
    // matches only 0x419 and rebuilds just the root background.
    if ((dirtyFlags & 0x5fdL) != 0) {



        if ((dirtyFlags & 0x481L) != 0) {
                    rightIconNavigationItemP2Drawable_0 = ((navigationItem) != null) ? navigationItem.getDrawable(R.drawable.alert_icon_confirm_no) : null;
        }
        if ((dirtyFlags & 0x421L) != 0) {
                    textTitleColorInt = ((navigationItem) != null) ? navigationItem.getColor(R.color.ReroutePanelMessageColor) : 0;
        }
        if ((dirtyFlags & 0x441L) != 0) {
                    deltaTimeColorInt = ((navigationItem) != null) ? navigationItem.getColor(R.color.ReroutePanelDeltaTimeColor) : 0;
        }
        if ((dirtyFlags & 0x405L) != 0) {
                    feedbackContainerTintColor = ((navigationItem) != null) ? navigationItem.getAlertConfirmationBackgroundColor() : 0;
        }
        // The inside and border colors feed a single shape built with 7.7f and 2.9f, so a change
        // to either field 28 or 29 rebuilds the whole drawable.
        if ((dirtyFlags & 0x419L) != 0) {
                    int rootLayoutNavigationItemGetAlertResourcesGetAlertConfirmationBorderColor = 0;
                    int rootLayoutNavigationItemGetAlertResourcesGetAlertConfirmationInsideColor = 0;


                    rootLayoutNavigationItemGetAlertResourcesGetAlertConfirmationBorderColor = ((navigationItem) != null) ? navigationItem.getAlertConfirmationBorderColor() : 0;
                    rootLayoutNavigationItemGetAlertResourcesGetAlertConfirmationInsideColor = ((navigationItem) != null) ? navigationItem.getAlertConfirmationInsideColor() : 0;



                    feedbackContainerDrawable = RoundedRectDrawableUtils.createStrokedRoundRectDrawableForView(this.rootLayout, 7.7f, RoundedRectDrawableUtils.Corner.ALL, rootLayoutNavigationItemGetAlertResourcesGetAlertConfirmationInsideColor, 2.9f, rootLayoutNavigationItemGetAlertResourcesGetAlertConfirmationBorderColor);

        }
        if ((dirtyFlags & 0x501L) != 0) {
                    rightIconNavigationItemI2Drawable_0 = ((navigationItem) != null) ? navigationItem.getDrawable(R.drawable.alert_icon_confirm_yes) : null;
        }
    }

    // Reached only through bits 2, 512 or 0x400; a null model passes a null duration on to the
    // formatter.
    if ((dirtyFlags & 0x602L) != 0) {

                    speedLimitModelRemainingTime = ((speedLimitModel) != null) ? speedLimitModel.getRemainingTime() : null;
    }
    if ((dirtyFlags & 0x419L) != 0) {

        this.rootLayout.setBackground(feedbackContainerDrawable);
    }
        if ((dirtyFlags & 0x400L) != 0) {

            // The touch listener and both click listeners are attached only on the invalidate
            // pass.
            this.rootLayout.setOnTouchListener(ConsumingTouchListener.instance);
            this.leftIcon.setOnClickListener(mCallback1);
            this.rightIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // titleText gets the color from field 716 (64), and subtitleText below gets the color
            // from field 717 (32).
            this.titleText.setTextColor(deltaTimeColorInt);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Rewrites titleText from the remaining time whenever bit 2, 512 or 0x400 is set,
            // passing the message-size and duration-size dimensions read from its resources.
            EtaTextFormatter.applyDeltaEta(this.titleText, speedLimitModelRemainingTime, null, this.titleText.getResources().getDimension(R.dimen.reroute_suggestion_message_size), this.titleText.getResources().getDimension(R.dimen.reroute_suggestion_duration_size), null);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            this.leftIcon.setImageDrawable(rightIconNavigationItemP2Drawable_0);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.rightIcon.setImageDrawable(rightIconNavigationItemI2Drawable_0);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // The container color is wrapped as a drawable by Converters before being set as
            // mFeedbackContainer's background; this happens when field 27 (4) or the whole theme
            // changes.
            ViewBindingAdapter.setBackground(this.mFeedbackContainer, Converters.convertColorToDrawable(feedbackContainerTintColor));
        }
        if ((dirtyFlags & 0x421L) != 0) {

            this.subtitleText.setTextColor(textTitleColorInt);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a reroute suggestion panel, a themed card with a title, a subtitle and reject and accept
 * icons, to a theme resource object and an alternative-itinerary model. Theme changes pick colors,
 * icons and a rounded, bordered background, while itinerary changes reformat the title with the
 * remaining-time delta. Setters and property changes only set bits in mDirtyFlags and request a
 * rebind, and executeBindings applies each view update whose mask overlaps the snapshot. Icon taps
 * come back through onItemClick, which accepts or rejects the itinerary on the model. Bit 1024 is
 * the full-refresh bit and is the only one that attaches the click and touch listeners.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import app.listeners.PositionClickListener;
import app.ui.listeners.ConsumingTouchListener;
import app.navigation.itinerary.AlternativeItineraryViewModel;
import app.measure.Duration2;
import eta.EtaTextFormatter;
import alert.MapThemeResources;
import app.binding.BindingTags;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class RerouteSuggestionBinding extends SpeedLimitBinding implements
  PositionClickListener.ClickCallback {

  private static final SparseIntArray sViewsWithIds;
  // Bit set of pending binding updates; all bits start set
  private long mDirtyFlags = -1;
  /**
   * Click forwarders created with this binding as callback: mCallback40 carries source id 1 for
   * the left icon, and mCallback41 carries source id 2 for the right icon.
   */
  private final PositionClickListener mCallback41;
  /**
   * The FrameLayout from slot 0, whose background takes the theme's alert confirmation background
   * color.
   */
  private final FrameLayout mboundView1;
  private final PositionClickListener mCallback40;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the feedback container has an id entry, at slot 6; slots 0 to 5 are read by the
    // constructor below.
    sViewsWithIds.put(R.id.feeback_container, 6);
  }

  public RerouteSuggestionBinding(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
  }

  private RerouteSuggestionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    // Slot 0 is kept here as mboundView1, and slots 1 to 5 are handed to the superclass
    // constructor.
    super(dataBindingComponent, view, (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (AppCompatTextView) bindings[2]);
    this.rootLayout.setTag((Object) null);
    this.titleText.setTag((Object) null);
    this.leftIcon.setTag((Object) null);
    this.rightIcon.setTag((Object) null);
    this.mboundView1 = (FrameLayout) bindings[0];
    this.mboundView1.setTag((Object) null);
    this.subtitleText.setTag((Object) null);
    view.setTag(BindingTags.dataBinding, this);
    // The listeners are built here but attached to the icons only in executeBindings, under bit
    // 1024.
    this.mCallback41 = new PositionClickListener(this, 2);
    this.mCallback40 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 1024 alone is part of every mask in executeBindings, so a full refresh recomputes all
      // theme values, the remaining time and the listeners.
      this.mDirtyFlags = 1024;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the theme from setNavigationItem and 1 the itinerary model from
    // setSpeedLimitModel, and field id 0 means the whole object changed. Theme fields map 27 to
    // bit 4, 29 to 8, 28 to 16, 717 to 32, 716 to 64, 714 to 128 and 715 to 256, and model field
    // 179 maps to 512; unknown ids return false.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      AlternativeItineraryViewModel alternativeItineraryViewModel = (AlternativeItineraryViewModel) object;
      if (fieldId == 0) {
        synchronized (this) {
          this.mDirtyFlags |= 2;
        }
        return true;
      } else if (fieldId != 179) {
        return false;
      } else {
        synchronized (this) {
          this.mDirtyFlags |= 512;
        }
        return true;
      }
    } else {
      MapThemeResources mapThemeResources = (MapThemeResources) object;
      if (fieldId == 0) {
        synchronized (this) {
          this.mDirtyFlags |= 1;
        }
        return true;
      } else if (fieldId == 27) {
        synchronized (this) {
          this.mDirtyFlags |= 4;
        }
        return true;
      } else if (fieldId == 29) {
        synchronized (this) {
          this.mDirtyFlags |= 8;
        }
        return true;
      } else if (fieldId == 28) {
        synchronized (this) {
          this.mDirtyFlags |= 16;
        }
        return true;
      } else if (fieldId == 717) {
        synchronized (this) {
          this.mDirtyFlags |= 32;
        }
        return true;
      } else if (fieldId == 716) {
        synchronized (this) {
          this.mDirtyFlags |= 64;
        }
        return true;
      } else if (fieldId == 714) {
        synchronized (this) {
          this.mDirtyFlags |= 128;
        }
        return true;
      } else if (fieldId != 715) {
        return false;
      } else {
        synchronized (this) {
          this.mDirtyFlags |= 256;
        }
        return true;
      }
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // 956 sets the theme and 718 the itinerary model; any other id is refused with false.
    if (956 == variableId) {
      setNavigationItem((MapThemeResources) variable);
    } else if (718 != variableId) {
      return false;
    } else {
      setSpeedLimitModel((AlternativeItineraryViewModel) variable);
    }
    return true;
  }

  @Override
  public final void setSpeedLimitModel(AlternativeItineraryViewModel alternativeItineraryViewModel) {
    // Registering under local id 1 moves change listening from the previous model to this one, and
    // onFieldChange maps its changes to bits 2 and 512.
    updateRegistration(1, alternativeItineraryViewModel);
    super.speedLimitModel = alternativeItineraryViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 2;
    }
    notifyPropertyChanged(718);
    requestRebind();
  }

  @Override
  public final void setNavigationItem(MapThemeResources mapThemeResources) {
    updateRegistration(0, mapThemeResources);
    super.navigationItem = mapThemeResources;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(956);
    requestRebind();
  }

  // Source 1 is the left (reject) icon, source 2 the right (accept) icon
  @Override
  public final void onItemClick(int sourceId) {
    int hasModel = 0;
    // A click with no model set, or from an unknown source id, does nothing.
    if (sourceId != 1) {
      if (sourceId == 2) {
        AlternativeItineraryViewModel alternativeItineraryViewModel = super.speedLimitModel;
        if ((alternativeItineraryViewModel != null ? 1 : 0) != 0) {
          alternativeItineraryViewModel.acceptItinerary();
        }
      }
    } else {
      AlternativeItineraryViewModel alternativeItineraryViewModel = super.speedLimitModel;
      if (alternativeItineraryViewModel != null) {
        hasModel = 1;
      }
      if (hasModel != 0) {
        alternativeItineraryViewModel.rejectItinerary(false);
      }
    }
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // The flags are read and reset under the lock, so changes made while binding mark bits for
      // the next pass.
      this.mDirtyFlags = 0;
    }
    int messageColor = 0;
    MapThemeResources mapThemeResources = super.navigationItem;
    AlternativeItineraryViewModel alternativeItineraryViewModel = super.speedLimitModel;
    Drawable background = null;
    Drawable rejectIcon = null;
    Drawable acceptIcon = null;
    int deltaTimeColor = 0;
    int alertConfirmationBackgroundColor = 0;
    Duration2 remainingTime = null;
    // 1533 is 1024 plus every theme bit (1, 4, 8, 16, 32, 64, 128 and 256), so theme values are
    // read only when some theme input changed.
    if ((dirtyFlags & 1533) != 0) {
      // 1153 is 1024|128|1, so the reject icon reloads on a full refresh, a theme swap or a change
      // of field 714. Example: field 714 alone gives dirtyFlags 128, which hits 1153 and 1533 but
      // misses every other mask.
      if ((dirtyFlags & 1153) != 0 && mapThemeResources != null) {
        rejectIcon = mapThemeResources.getDrawable(R.drawable.alert_icon_confirm_no);
      }
      // The message color follows field 717 (bit 32), the delta-time color below follows field 716
      // (bit 64), and the confirmation background color follows field 27 (bit 4).
      if ((dirtyFlags & 1057) != 0 && mapThemeResources != null) {
        messageColor = mapThemeResources.getColor(R.color.ReroutePanelMessageColor);
      }
      if ((dirtyFlags & 1089) != 0 && mapThemeResources != null) {
        deltaTimeColor = mapThemeResources.getColor(R.color.ReroutePanelDeltaTimeColor);
      }
      if ((dirtyFlags & 1029) != 0 && mapThemeResources != null) {
        alertConfirmationBackgroundColor = mapThemeResources.getAlertConfirmationBackgroundColor();
      }
      // 1049 covers border field 29 (bit 8) and inside field 28 (bit 16), so either change
      // rebuilds the whole background. Without a theme, both colors stay 0 and the drawable is
      // still created.
      if ((dirtyFlags & 1049) != 0) {
        int borderColor = 0;
        int insideColor = 0;
        if (mapThemeResources != null) {
          borderColor = mapThemeResources.getAlertConfirmationBorderColor();
          insideColor = mapThemeResources.getAlertConfirmationInsideColor();
        }
        background = RoundedRectDrawableUtils.createStrokedRoundRectDrawableForView(this.rootLayout, 7.7f, RoundedRectDrawableUtils.Corner.ALL, insideColor, 2.9f, borderColor);
      }
      // Bit 256 in 1281 is field 715.
      if ((dirtyFlags & 1281) != 0 && mapThemeResources != null) {
        acceptIcon = mapThemeResources.getDrawable(R.drawable.alert_icon_confirm_yes);
      }
    }
    // 1538 is 1024|512|2: a new itinerary model, its field 179, or a full refresh. A null model
    // leaves remainingTime null, and that null is still passed to the formatter.
    if ((dirtyFlags & 1538) != 0 && alternativeItineraryViewModel != null) {
      remainingTime = alternativeItineraryViewModel.getRemainingTime();
    }
    if ((dirtyFlags & 1049) != 0) {
      this.rootLayout.setBackground(background);
    }
    // Attached only on a full refresh because the callbacks are fixed for the binding's lifetime;
    // the root's touch listener is a shared instance.
    if ((dirtyFlags & 1024) != 0) {
      this.rootLayout.setOnTouchListener(ConsumingTouchListener.instance);
      this.leftIcon.setOnClickListener(this.mCallback40);
      this.rightIcon.setOnClickListener(this.mCallback41);
    }
    if ((dirtyFlags & 1089) != 0) {
      // The title gets the delta-time color, while the subtitle below gets the message color.
      this.titleText.setTextColor(deltaTimeColor);
    }
    if ((dirtyFlags & 1538) != 0) {
      AppCompatTextView appCompatTextView = this.titleText;
      // Both text sizes come from the title view's resources: the first is for the message part
      // and the second for the duration part.
      EtaTextFormatter.applyDeltaEta(appCompatTextView, remainingTime, null, appCompatTextView.getResources().getDimension(R.dimen.reroute_suggestion_message_size), this.titleText.getResources().getDimension(R.dimen.reroute_suggestion_duration_size), null);
    }
    if ((dirtyFlags & 1153) != 0) {
      this.leftIcon.setImageDrawable(rejectIcon);
    }
    if ((dirtyFlags & 1281) != 0) {
      this.rightIcon.setImageDrawable(acceptIcon);
    }
    if ((dirtyFlags & 1029) != 0) {
      // The color int is wrapped in a drawable before it is set as the frame's background; with no
      // theme, the color is 0.
      ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(alertConfirmationBackgroundColor));
    }
    if ((dirtyFlags & 1057) != 0) {
      this.subtitleText.setTextColor(messageColor);
    }
  }
}

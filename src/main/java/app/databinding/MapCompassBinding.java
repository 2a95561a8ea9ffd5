/*
 * Binds a compass overlay layout to two observable models: a theme resource object that supplies
 * the arrow's gradient drawable, and a compass model whose rotation is passed to the map view.
 * Setters and field-change callbacks only record which inputs changed as bits in mDirtyFlags and
 * then request a rebind. executeBindings later snapshots and clears those bits and updates only
 * the views whose masks match. Bits 1 and 4 belong to the theme, bits 2 and 8 to the compass
 * model, and bit 16 forces everything, with all flag access synchronized on the binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.compass.CompassViewModel;
import alert.MapThemeResources;
import app.binding.BindingTags;

public final class MapCompassBinding extends CompassMapBinding {

  private static final SparseIntArray sViewsWithIds;
  // Bit set of pending binding updates; all bits start set
  private long mDirtyFlags = -1;

  static {
    // Maps the three scout-number TextView ids to slots 3, 4 and 5 of the bindings array filled by
    // mapBindings; slots 0 to 2 are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_scout_number, 3);
    sViewsWithIds.put(R.id.front_scout_number, 4);
    sViewsWithIds.put(R.id.right_scout_number, 5);
  }

  public MapCompassBinding(DataBindingComponent dataBindingComponent, View view) {
    // The array has six slots: the ids above fill 3 to 5, and the constructor below reads slots 0
    // to 2 as a RelativeLayout, the map view and the arrow image.
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
  }

  private MapCompassBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    super(dataBindingComponent, view, (TextView) bindings[4], (TextView) bindings[3], null, (CoyoteMapView) bindings[1], (ImageView) bindings[2], (TextView) bindings[5]);
    // The mapped views' tags are cleared, and the root view then carries this binding under
    // BindingTags.dataBinding.
    this.mapView.setTag((Object) null);
    ((RelativeLayout) bindings[0]).setTag((Object) null);
    this.arrow.setTag((Object) null);
    view.setTag(BindingTags.dataBinding, this);
    // Sets the force bit so the first executeBindings fills every bound view.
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
      // This assigns rather than ORs, because bit 16 alone is in both masks used by
      // executeBindings (21 and 26), so the arrow and the map both refresh.
      this.mDirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the theme registered in setViewModel and 1 the compass model from
    // setCompassModel. Field id 0 means the whole object changed; only the listed property ids set
    // a bit, and any other id returns false.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      CompassViewModel compassViewModel = (CompassViewModel) object;
      if (fieldId == 0) {
        synchronized (this) {
          this.mDirtyFlags |= 2;
        }
        return true;
      } else if (fieldId != 1053) {
        return false;
      } else {
        synchronized (this) {
          this.mDirtyFlags |= 8;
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
      } else if (fieldId != 235) {
        return false;
      } else {
        synchronized (this) {
          this.mDirtyFlags |= 4;
        }
        return true;
      }
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (956 == variableId) {
      setViewModel((MapThemeResources) variable);
    } else if (127 != variableId) {
      return false;
    } else {
      setCompassModel((CompassViewModel) variable);
    }
    return true;
  }

  @Override
  public final void setCompassModel(CompassViewModel compassViewModel) {
    // Moves change listening from the old compass model to this one under local id 1, so
    // onFieldChange sees its later property changes.
    updateRegistration(1, compassViewModel);
    super.compassModel = compassViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 2;
    }
    // 127 is the same variable id that setVariable routes here.
    notifyPropertyChanged(127);
    requestRebind();
  }

  @Override
  public final void setViewModel(MapThemeResources mapThemeResources) {
    updateRegistration(0, mapThemeResources);
    super.viewModel = mapThemeResources;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(956);
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are read and reset under the lock, so changes arriving during binding set fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    int rotation = 0;
    MapThemeResources mapThemeResources = super.viewModel;
    Drawable expertCompassGradient = null;
    CompassViewModel compassModel = super.compassModel;
    // Mask 21 is 16|4|1: a theme swap, a change of theme field 235, or a full refresh. Example: if
    // only field 235 changes, dirtyFlags is 4, themeDirty is 4 and compassDirty (mask 26) is 0, so
    // just the arrow is redrawn.
    long themeDirty = dirtyFlags & 21;
    if (!(themeDirty == 0 || mapThemeResources == null)) {
      expertCompassGradient = mapThemeResources.getExpertCompassGradient();
    }
    long compassDirty = dirtyFlags & 26;
    // With no compass model, rotation stays 0 and is still applied below.
    if (compassDirty != 0 && compassModel != null) {
      rotation = compassModel.getRotation();
    }
    if (compassDirty != 0) {
      CoyoteMapView coyoteMapView = this.mapView;
      if (coyoteMapView != null) {
        coyoteMapView.setZoomLevel(rotation);
      }
    }
    if (themeDirty != 0) {
      // A null theme yields a null drawable, which clears the arrow image.
      this.arrow.setImageDrawable(expertCompassGradient);
    }
  }
}

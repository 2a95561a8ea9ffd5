/*
 * Keeps a map scout panel (a background layout, a label, a star image, and the inherited subtitle,
 * value and left icon views) in step with two observed objects: a ScoutInfoViewModel for texts,
 * rank and state, and a MapThemeResources for drawables and colours. Setters and onFieldChange
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock, then refreshes only the views whose mask overlaps them. Bit 2048,
 * set by invalidateAll, is in every mask, so it forces a full refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.TextViewBinding;
import alert.MapThemeResources;
import app.binding.BindingTags;
import scout.ScoutInfoViewModel;

import com.fenlerix.android.R;

public final class MapScoutBinding extends SpeedInfoBinding {
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView5;
    /**
     * One bit per pending change: 1 and 2 when the scout or theme object is replaced or wholly
     * changed, 4 through 64 for scout fields, 128 through 1024 for theme fields, and 2048 for a
     * full refresh. It is always read and written inside synchronized(this).
     */
    private long mDirtyFlags;

    public MapScoutBinding(DataBindingComponent component, View rootView) {
        // mapBindings collects the layout's six tagged views into an array by index, and the
        // private constructor takes them out of it.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 6, null, null));
    }

    private MapScoutBinding(DataBindingComponent component, View rootView, Object[] objArr) {
        // Views 2 to 4 go to the superclass, and views 0, 1 and 5 are kept in this class.
        super(component, rootView, null, (TextView) objArr[3], (TextView) objArr[4], (ImageView) objArr[2], null);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArr[0];
        // The tags that mapBindings used to find the views are cleared once the views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (ImageView) objArr[5];
        this.mboundView5.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.iconLeft.setTag(null);
        // Stores this binding on the root view under the BindingTags key, so it can be found from
        // the view.
        rootView.setTag(BindingTags.dataBinding, this);
        // Replaces the -1 set above with the full-refresh bit 2048 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 2048 alone already overlaps every mask in
            // executeBindings.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        MapThemeResources stateViewModel;
        // localFieldId is the slot given to updateRegistration: 0 for the scout model and 1 for
        // the theme. fieldId 0 means the whole object changed. Each known field id sets its own
        // bit, and any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                ScoutInfoViewModel speedInfoModel = (ScoutInfoViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                } else if (fieldId == 302) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                } else if (fieldId == 792) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                } else if (fieldId == 1049) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                } else if (fieldId == 796) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    return true;
                } else if (fieldId != 802) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                    return true;
                }
            case 1:
                stateViewModel = (MapThemeResources) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                } else if (fieldId == 498) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                    return true;
                } else if (fieldId == 499) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                    return true;
                } else if (fieldId == 502) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512;
                    }
                    return true;
                } else if (fieldId != 501) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024;
                    }
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 801 and 957 are accepted. Any other id returns false and changes nothing.
        if (801 == variableId) {
            setSpeedInfoModel((ScoutInfoViewModel) variable);
        } else if (957 != variableId) {
            return false;
        } else {
            setStateViewModel((MapThemeResources) variable);
        }
        return true;
    }

    @Override
    public void setSpeedInfoModel(ScoutInfoViewModel speedInfoModel) {
        // Moves the change listener in slot 0 from the old object to the new one before storing
        // it, so that case 0 of onFieldChange follows the current model.
        updateRegistration(0, speedInfoModel);
        this.mSpeedInfoModel = speedInfoModel;
        synchronized (this) {
            // Bit 1 is in every scout-driven mask, so a new model refreshes its texts, alpha,
            // stars and icon.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(801);
        requestRebind();
    }

    @Override
    public void setStateViewModel(MapThemeResources stateViewModel) {
        updateRegistration(1, stateViewModel);
        this.mStateViewModel = stateViewModel;
        synchronized (this) {
            // Bit 2 reaches the icon, star, background and text colour masks.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(957);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock. A change that arrives during this pass
            // sets fresh bits and requests another rebind, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float viewsAlpha = 0.0f;
        ScoutInfoViewModel speedInfoModel = this.mSpeedInfoModel;
        MapThemeResources stateViewModel = this.mStateViewModel;
        int defaultTextColor = 0;
        Drawable defaultIcon = null;
        boolean highlighted;
        String subtitleText;
        int iconType;
        String labelText;
        // 0xe7f gathers every bit that needs a scout-model value. When none is set, the values
        // below keep their defaults and are not applied.
        if ((dirtyFlags & 0xe7fL) != 0) {
            // 0xe13 covers the scout model (1), its field 1049 (16), the theme (2), theme fields
            // 502 and 501 (512, 1024) and the full refresh. Example: only field 1049 changes, so
            // mDirtyFlags is 16. Since 16 & 0xe13 is nonzero, isAvailable() is read, 0x8000 or
            // 0x4000 is added, and only iconLeft is updated, because 16 overlaps none of the other
            // masks.
            long iconFlags = dirtyFlags & 0xe13L;
            if (iconFlags != 0) {
                if (speedInfoModel != null) {
                    highlighted = speedInfoModel.isAvailable();
                } else {
                    highlighted = false;
                }
                // 0x8000 / 0x4000 select which themed icon drawable gets read below
                if (iconFlags != 0) {
                    if (highlighted) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                highlighted = false;
            }
            // 0x805 means the model was replaced, field 302 changed, or a full refresh is due.
            long alphaFlags = dirtyFlags & 0x805L;
            if (alphaFlags != 0) {
                boolean dimmed;
                if (speedInfoModel != null) {
                    dimmed = speedInfoModel.isEnabled();
                } else {
                    dimmed = false;
                }
                if (alphaFlags != 0) {
                    dirtyFlags |= dimmed ? 8192L : 4096L;
                }
                // With a null model the alpha is 1.0. It is 0.25 only when isEnabled() returns
                // true.
                if (dimmed) {
                    viewsAlpha = 0.25f;
                } else {
                    viewsAlpha = 1.0f;
                }
            }
            // Each value is read only when its own mask is dirty and the model is non-null.
            // Otherwise the text is null and the rank is 0, which shows the empty stars.
            subtitleText = (dirtyFlags & 0x821L) != 0 && speedInfoModel != null ? speedInfoModel.getScoutDistanceText() : null;
            labelText = (dirtyFlags & 0x809L) != 0 && speedInfoModel != null ? speedInfoModel.getSpeedText() : null;
            iconType = (dirtyFlags & 0x843L) != 0 && speedInfoModel != null ? speedInfoModel.getScoutValue() : 0;
        } else {
            iconType = 0;
            highlighted = false;
            subtitleText = null;
            labelText = null;
        }
        Drawable background;
        int textColor;
        if ((dirtyFlags & 0x9c3L) != 0) {
            // The background follows theme replacement or field 498 (bit 128). The text colour
            // follows theme replacement or field 499 (bit 256). With no theme the colour is 0,
            // which is a fully transparent colour int.
            background = (dirtyFlags & 0x882L) != 0 && stateViewModel != null ? stateViewModel.getDrawable(R.drawable.map_scout_background) : null;
            textColor = (dirtyFlags & 0x902L) != 0 && stateViewModel != null ? stateViewModel.getMapScoutColor() : defaultTextColor;
        } else {
            textColor = 0;
            background = null;
        }
        Drawable iconDrawable;
        Drawable highlightedIconDrawable;
        // Only the drawable chosen by isAvailable() is fetched: true sets 0x8000 and reads the
        // radius drawable, and false sets 0x4000 and reads the distance drawable.
        if ((dirtyFlags & 0xc000L) != 0) {
            iconDrawable = (dirtyFlags & 0x4000L) != 0 && stateViewModel != null ? stateViewModel.getMapScoutCoyoteDistance() : null;
            highlightedIconDrawable = (dirtyFlags & 0x8000L) != 0 && stateViewModel != null ? stateViewModel.getMapScoutCoyoteRadius() : null;
        } else {
            highlightedIconDrawable = null;
            iconDrawable = null;
        }
        long iconDirtyFlags = dirtyFlags & 0xe13L;
        // defaultIcon is never applied, because iconLeft is set only when iconDirtyFlags is
        // nonzero.
        Drawable iconToShow = iconDirtyFlags != 0 ? highlighted ? highlightedIconDrawable : iconDrawable : defaultIcon;
        if ((dirtyFlags & 0x882L) != 0) {
            this.mboundView0.setBackground(background);
        }
        // All five views share one alpha, and setAlpha is skipped on SDK levels below 11.
        if ((dirtyFlags & 0x805L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView1.setAlpha(viewsAlpha);
            this.mboundView5.setAlpha(viewsAlpha);
            this.subtitleText.setAlpha(viewsAlpha);
            this.valueText.setAlpha(viewsAlpha);
            this.iconLeft.setAlpha(viewsAlpha);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBinding.setTextIfChanged(this.mboundView1, labelText);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            this.mboundView1.setTextColor(textColor);
            this.subtitleText.setTextColor(textColor);
            this.valueText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x843L) != 0) {
            // The theme is passed in, so this runs again when either model is replaced. Theme
            // field changes alone do not rerun it.
            // The scout stars for rank 1, 2, 3 (full), and the empty stars for any other rank.
            final int scoutStarsRes;
            switch (iconType) {
                case 1:
                    scoutStarsRes = R.drawable.expert_scout_stars_one;
                    break;
                case 2:
                    scoutStarsRes = R.drawable.expert_scout_stars_two;
                    break;
                case 3:
                    scoutStarsRes = R.drawable.expert_scout_stars_full;
                    break;
                default:
                    scoutStarsRes = R.drawable.expert_scout_stars_empty;
                    break;
            }
            // With no theme, the star image is cleared.
            this.mboundView5.setImageDrawable(stateViewModel != null ? stateViewModel.getDrawable(scoutStarsRes) : null);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBinding.setTextIfChanged(this.subtitleText, subtitleText);
        }
        if (iconDirtyFlags != 0) {
            this.iconLeft.setImageDrawable(iconToShow);
        }
    }
}

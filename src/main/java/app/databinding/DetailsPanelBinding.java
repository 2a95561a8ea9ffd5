/*
 * Binds a speed and scout panel, made of three texts and two images inside a ConstraintLayout, to
 * two observed models. A ScoutInfoViewModel supplies the texts, the availability and enabled
 * states and a scout value. A MapThemeResources supplies the colour and the drawables. Setters and
 * property callbacks only OR bits into the shared dirtyFlags word and request a rebind.
 * executeBindings later takes and clears that word under the lock and updates just the views whose
 * masks intersect it. The constructor leaves the full-refresh bit 0x800 pending, so the first pass
 * sets every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenlerix.android.R;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import scout.ScoutInfoViewModel;
import app.binding.BindingTags;

public final class DetailsPanelBinding extends SpeedInfoBinding {
    private final ConstraintLayout rootLayout;
    /**
     * One bit per observed input. 0x1 and 0x2 mean a whole model was replaced or reported change
     * 0. 0x4 to 0x40 are single speed-model properties, 0x80 to 0x400 are single theme properties,
     * and 0x800 is a full refresh. Every read and write of the field happens inside
     * synchronized(this).
     */
    private long dirtyFlags;

    public DetailsPanelBinding( DataBindingComponent bindingComponent,  View root) {
        // mapBindings fills a six-slot array. Slot 0 is the root ConstraintLayout and slots 1 to 5
        // are the views handed to the superclass; the null include and id tables mean no included
        // layouts and no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    // The views are mapped once and shared by the super call and the field setup.
    private DetailsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[2],
                (ImageView) bindings[5]);
        // -1 marks everything dirty until invalidateAll below replaces it with the single
        // full-refresh bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing each captured view's tag removes the marker mapBindings used to find it, which
        // frees the tag for other use.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        // Stores this binding on the root view under BindingTags.dataBinding so it can be fetched
        // from the view later.
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including one from a model callback not yet processed, means
            // executeBindings has work left.
            return dirtyFlags != 0L;
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed. 0x800 lies in every mask tested in
            // executeBindings apart from the derived-bit tests, so this bit alone forces every
            // view update.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the speed model, 1 for the
        // theme. A fieldId of 0 means the whole object changed, and the other listed ids select
        // one property bit. Returning true tells the base class the change matters and a rebind
        // follows; unknown ids return false and are ignored.
        boolean result = false;
        switch (localFieldId) {
            case 0:
                ScoutInfoViewModel scoutInfoViewModel = (ScoutInfoViewModel) object;
                if (fieldId == 0) {
                    result = true;
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                } else if (fieldId == 302) {
                    result = true;
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else if (fieldId == 792) {
                    result = true;
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else if (fieldId == 1049) {
                    result = true;
                    synchronized (this) {
                        // Example: property 1049 sets 0x10. That bit is inside 0xE13 but not
                        // inside 0x805, 0x809, 0x821, 0x843, 0x882 or 0x902, so the next pass
                        // re-reads availability and refreshes only iconLeft.
                        dirtyFlags |= 0x10L;
                    }
                } else if (fieldId == 796) {
                    result = true;
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else if (fieldId == 802) {
                    result = true;
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    result = false;
                }
                break;
            case 1:
                MapThemeResources mapThemeResources = (MapThemeResources) object;
                if (fieldId == 0) {
                    result = true;
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                } else if (fieldId == 498) {
                    result = true;
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else if (fieldId == 499) {
                    result = true;
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else if (fieldId == 502) {
                    result = true;
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                } else if (fieldId == 501) {
                    result = true;
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                } else {
                    result = false;
                }
                break;
        }
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Generic entry that sets a variable by id. 801 and 957 are the same ids the setters below
        // announce through notifyPropertyChanged, and any other id returns false to say the
        // variable is not part of this layout.
        if ((801 == variableId)) {
            this.setSpeedInfoModel((ScoutInfoViewModel) variable);
        } else if ((957 == variableId)) {
            this.setStateViewModel((MapThemeResources) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void setSpeedInfoModel(ScoutInfoViewModel speedInfoModel_) {
        // Registers the new model in slot 0 and drops any listener on the previous one, so its
        // property changes reach the case 0 branch of onFieldChange.
        updateRegistration(0, speedInfoModel_);
        this.mSpeedInfoModel = speedInfoModel_;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(801);
        requestRebind();
    }

    @Override
    public final void setStateViewModel(MapThemeResources stateViewModel_) {
        updateRegistration(1, stateViewModel_);
        this.mStateViewModel = stateViewModel_;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(957);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. Bits set by callbacks during the
            // pass land in the cleared field and cause another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String speedInfoModelSpeedText = null;
        float alphaValue = 0;
        ScoutInfoViewModel speedInfoModel = this.mSpeedInfoModel;
        MapThemeResources stateViewModel = this.mStateViewModel;
        int speedInfoModelScoutValue = 0;
        boolean isScoutAvailable = false;
        String speedInfoModelScoutDistanceText = null;
        Drawable drawable = null;
        int stateViewModelMapScoutColor = 0;
        Drawable rightDrawable = null;
        Drawable leftDrawable = null;

        if ((dirtyFlags & 0xE7F) != 0) {
            if ((dirtyFlags & 0xE13) != 0) {
                if (speedInfoModel != null) {
                    isScoutAvailable = speedInfoModel.isAvailable();
                }
                if ((dirtyFlags & 0xE13) != 0) {
                    if (isScoutAvailable) {
                        // 0x8000 and 0x4000 exist only in this local copy. They record which
                        // branch was taken so the 0xC000 block fetches only the drawable that will
                        // be shown.
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }

            if ((dirtyFlags & 0x805) != 0) {
                boolean isAlertMode = false;
                if (speedInfoModel != null) {
                    isAlertMode = speedInfoModel.isEnabled();
                }

                if ((dirtyFlags & 0x805) != 0) {
                    if (isAlertMode) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // An enabled model dims every view to quarter opacity; otherwise the views are
                // fully opaque.
                alphaValue = (isAlertMode ? 0.25f : 1f);
            }

            if ((dirtyFlags & 0x821) != 0) {
                if (speedInfoModel != null) {
                    speedInfoModelScoutDistanceText = speedInfoModel.getScoutDistanceText();
                }
            }

            if ((dirtyFlags & 0x809) != 0) {
                if (speedInfoModel != null) {
                    speedInfoModelSpeedText = speedInfoModel.getSpeedText();
                }
            }

            if ((dirtyFlags & 0x843) != 0) {
                if (speedInfoModel != null) {
                    speedInfoModelScoutValue = speedInfoModel.getScoutValue();
                }
            }
        }

        if ((dirtyFlags & 0x9C3) != 0) {
            if ((dirtyFlags & 0x882) != 0) {
                if (stateViewModel != null) {
                    drawable = stateViewModel.getDrawable(R.drawable.map_scout_background);
                }
            }

            if ((dirtyFlags & 0x902) != 0) {
                if (stateViewModel != null) {
                    stateViewModelMapScoutColor = stateViewModel.getMapScoutColor();
                }
            }
        }

        if ((dirtyFlags & 0xC000) != 0) {
            if ((dirtyFlags & 0x4000) != 0) {
                if (stateViewModel != null) {
                    leftDrawable = stateViewModel.getMapScoutCoyoteDistance();
                }
            }

            if ((dirtyFlags & 0x8000) != 0) {
                if (stateViewModel != null) {
                    rightDrawable = stateViewModel.getMapScoutCoyoteRadius();
                }
            }
        }

        if ((dirtyFlags & 0xE13) != 0) {
            // When available, iconLeft shows the radius drawable, otherwise the distance drawable;
            // both stay null without a theme model.
            if (isScoutAvailable) {
                rightDrawable = rightDrawable;
            } else {
                rightDrawable = leftDrawable;
            }
        }

        if ((dirtyFlags & 0x882) != 0) {
            this.rootLayout.setBackground(drawable);
        }

        if ((dirtyFlags & 0x805) != 0) {
            // View.setAlpha exists from API 11, hence the guard.
            if (getBuildSdkInt() >= 11) {

                this.titleText.setAlpha(alphaValue);
                this.subtitleText.setAlpha(alphaValue);
                this.valueText.setAlpha(alphaValue);
                this.iconLeft.setAlpha(alphaValue);
                this.iconRight.setAlpha(alphaValue);
            }
        }

        if ((dirtyFlags & 0x809) != 0) {
            TextViewBinding.setTextIfChanged(this.titleText, speedInfoModelSpeedText);
        }

        if ((dirtyFlags & 0x902) != 0) {
            // One theme colour goes to all three texts. Without a theme model it is 0, which as an
            // ARGB colour is fully transparent.
            this.titleText.setTextColor(stateViewModelMapScoutColor);
            this.subtitleText.setTextColor(stateViewModelMapScoutColor);
            this.valueText.setTextColor(stateViewModelMapScoutColor);
        }

        if ((dirtyFlags & 0x821) != 0) {
            TextViewBinding.setTextIfChanged(this.subtitleText, speedInfoModelScoutDistanceText);
        }

        if ((dirtyFlags & 0xE13) != 0) {
            this.iconLeft.setImageDrawable(rightDrawable);
        }

        // The mask includes 0x2, so replacing the theme reloads the star drawable even when the
        // value is unchanged. With no theme model, iconRight is set to null.
        if ((dirtyFlags & 0x843) != 0) {
            // The scout stars for rank 1, 2, 3 (full), and the empty stars for any other rank.
            final int scoutStarsRes;
            switch (speedInfoModelScoutValue) {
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
            this.iconRight.setImageDrawable(stateViewModel != null ? stateViewModel.getDrawable(scoutStarsRes) : null);
        }
    }
}

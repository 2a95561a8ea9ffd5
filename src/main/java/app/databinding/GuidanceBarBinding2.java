/*
 * Binds a guidance bar layout to three observable models. A MapThemeResources supplies colours and
 * a fallback icon, an InfoModel supplies texts, icon, bitmap, state and visibility switches, and a
 * NavigationPresenter has its resetDisplay called when the root frame is clicked. Setters and
 * onFieldChange only OR bits into dirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits, derives visibilities and colours, and writes
 * only the views whose masks meet the snapshot. Bit 0x40000, set by invalidateAll, is part of
 * every view mask, so the first pass after construction writes every view.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.listeners.PositionClickListener.ClickCallback;
import app.navigation2.NavigationPresenter;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import guidanceinfo.InfoModel;
import com.fenlerix.navigation.views.bindingextensions.GuidanceBindingExtensions;

/**
 * Implements ClickCallback; the PositionClickListener built in the constructor receives this
 * object as its callback.
 */
public final class GuidanceBarBinding2 extends ItemBaseBinding3 implements ClickCallback {
    private final PositionClickListener clickListener;
    /**
     * Root frame of the layout, taken from binding slot 0 rather than from the superclass; it is
     * the view that gets clickListener.
     */
    private final FrameLayout container4;
    /**
     * Pending-change bits. Bits 0x1 to 0x20000 each mark a model or one of its properties, and
     * 0x40000 marks everything. Higher bits are only ever added to the local copy inside
     * executeBindings.
     */
    private long dirtyFlags;

    /**
     * Maps data binding variable ids to setters: 956 to the theme, 367 to the alert model, 350 to
     * the description presenter. Any other id returns false. A value of the wrong type for a known
     * id throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (956 == variableId) {
            setThemeModel((MapThemeResources) value);
        } else if (367 == variableId) {
            setAlertModel((InfoModel) value);
        } else if (350 != variableId) {
            return false;
        } else {
            setDescriptionModel((NavigationPresenter) value);
        }
        return true;
    }

    public GuidanceBarBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree into an array of ten slots; no included layouts or
        // id-only views are passed for this layout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, null));
    }

    private GuidanceBarBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 1 to 9 are cast to the superclass's view types in this fixed order, so reordering
        // them would hand views to the wrong fields; slot 0 is kept here as container4.
        super(dataBindingComponent, view, (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (ImageView) bindings[5], (TextView) bindings[6], (LoadingView) bindings[8], (LinearLayout) bindings[7], (AppCompatTextView) bindings[9]);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows the value
        // to 0x40000.
        this.dirtyFlags = -1;
        // Each bound child has its tag reset to null once it has been mapped.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.secondIconView.setTag(null);
        this.valueView.setTag(null);
        this.container4 = (FrameLayout) bindings[0];
        this.container4.setTag(null);
        this.loadingView.setTag(null);
        this.actionsLayout.setTag(null);
        this.badgeView.setTag(null);
        // Stores this binding on the root view under the BindingTags.dataBinding key.
        view.setTag(BindingTags.dataBinding, this);
        // Built with source id 1; onItemClick never looks at the id, so every click it receives
        // leads to the same reset.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them: 0x40000 alone is enough because every view
     * mask in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 262144;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row can be
        // handled in one pass.
        requestRebind();
    }

    /**
     * Reports pending work while any bit remains, including bit 0x4 from setDescriptionModel,
     * which no view mask reads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Receives the slot number that was given to updateRegistration: 0 for the theme, 1 for the
     * alert model, 2 for the description presenter. fieldId 0 means the whole object changed; any
     * other id is one property, mapped to its own bit. Returning true lets ViewDataBinding
     * schedule a rebind; false leaves the change ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            boolean handled = false;
            if (localFieldId == 1) {
                // Each alert model property gets its own bit. For example, property 790 sets 0x80,
                // which belongs only to the secondary-visibility mask 0x40182.
                InfoModel infoModel = (InfoModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else if (fieldId == 790) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                } else if (fieldId == 114) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                } else if (fieldId == 398) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                } else if (fieldId == 620) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                } else if (fieldId == 619) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                } else if (fieldId == 400) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                    }
                } else if (fieldId == 399) {
                    synchronized (this) {
                        this.dirtyFlags |= 8192;
                    }
                } else if (fieldId == 397) {
                    synchronized (this) {
                        this.dirtyFlags |= 16384;
                    }
                } else if (fieldId == 719) {
                    synchronized (this) {
                        this.dirtyFlags |= 32768;
                    }
                } else if (fieldId == 429) {
                    synchronized (this) {
                        this.dirtyFlags |= 65536;
                    }
                } else if (fieldId != 615) {
                    return handled;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 131072;
                    }
                }
                return true;
            } else if (localFieldId != 2) {
                return false;
            } else {
                // For the presenter only a whole-object change counts. Its bit 0x4 keeps
                // hasPendingBindings true until the next pass but drives no view write.
                NavigationPresenter navigationPresenter = (NavigationPresenter) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
        } else {
            // Theme property bits 0x8 to 0x40 each select one colour: 319 the distance text
            // colour, 349 the value text colour, 320 the loading indicator colour, 348 the badge
            // colour.
            MapThemeResources mapThemeResources = (MapThemeResources) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
            } else if (fieldId == 319) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
            } else if (fieldId == 349) {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
            } else if (fieldId == 320) {
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
            } else if (fieldId == 348) {
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
            } else {
                return false;
            }
            return true;
        }
    }

    /**
     * Each setter follows the same order. It registers the new observable in its slot, replacing
     * the earlier registration there, then stores it, sets its bit, announces its variable id, and
     * finally asks for a rebind.
     */
    @Override
    public void setDescriptionModel(NavigationPresenter navigationPresenter) {
        updateRegistration(2, navigationPresenter);
        this.descriptionModel = navigationPresenter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(350);
        requestRebind();
    }

    /**
     * Slot 1 registration makes later property changes on this InfoModel arrive in onFieldChange
     * with localFieldId 1.
     */
    @Override
    public void setAlertModel(InfoModel infoModel) {
        updateRegistration(1, infoModel);
        this.alertModel = infoModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(367);
        requestRebind();
    }

    /**
     * Slot 0 registration makes theme property changes arrive in onFieldChange with localFieldId
     * 0.
     */
    @Override
    public void setThemeModel(MapThemeResources mapThemeResources) {
        updateRegistration(0, mapThemeResources);
        this.themeModel = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    /**
     * Runs for clicks on container4. A null presenter makes the click do nothing; otherwise
     * resetDisplay is called on whichever presenter is set at the moment of the click.
     */
    @Override // app.listeners.PositionClickListener.ClickCallback
    public final void onItemClick(int sourceId) {
        NavigationPresenter navigationPresenter = this.descriptionModel;
        boolean hasPresenter = false;
        boolean presenterSet = navigationPresenter != null;
        if (presenterSet) {
            hasPresenter = true;
        }
        if (hasPresenter) {
            navigationPresenter.resetDisplay();
        }
    }

    /**
     * Copies and clears the flags in one locked step. A setter firing during the pass therefore
     * sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Models are read once into locals, so the whole pass works on the same objects even if a
        // setter replaces them meanwhile.
        MapThemeResources mapThemeResources = this.themeModel;
        InfoModel infoModel = this.alertModel;
        int distanceColor;
        int reroutingColor;
        int loadingColor;
        int valueColor;
        // Theme colours are fetched only when the theme bit or the matching property bit is set;
        // without a theme each colour stays 0.
        if ((0x4027bL & dirty) != 0L) {
            if ((dirty & 0x40009L) != 0L && mapThemeResources != null) {
                distanceColor = mapThemeResources.getColor(R.color.GuidanceBarInstructionDistanceColor);
            } else {
                distanceColor = 0;
            }
            reroutingColor = (dirty & 0x40041L) != 0L && mapThemeResources != null ? mapThemeResources.getColor(R.color.GuidanceBarReroutingColor) : 0;
            if ((dirty & 0x40011L) != 0L && mapThemeResources != null) {
                valueColor = mapThemeResources.getGuidanceBarTextColor();
            } else {
                valueColor = 0;
            }
            if ((dirty & 0x40021L) != 0L && mapThemeResources != null) {
                loadingColor = mapThemeResources.getColor(R.color.GuidanceBarLoadingColor);
            } else {
                loadingColor = 0;
            }
        } else {
            distanceColor = 0;
            reroutingColor = 0;
            loadingColor = 0;
            valueColor = 0;
        }
        Drawable drawable = null;
        boolean isSecondaryVisible;
        Bitmap bitmap;
        boolean isRerouting;
        String value;
        String subtitle;
        NavigationState state;
        String title;
        int detailsVisibility;
        // Mask 0x7ff83 covers the theme, the alert model and every alert property bit. Each getter
        // below is called only when its own bit is present, and a null model gives null texts and
        // false switches.
        if ((dirty & 0x7ff83L) != 0L) {
            long reroutingDirty = dirty & 0x58102L;
            if (reroutingDirty != 0L) {
                if (infoModel != null) {
                    isRerouting = infoModel.isRerouting();
                } else {
                    isRerouting = false;
                }
                if (reroutingDirty != 0L) {
                    // Outcome bits are added to the local copy: 0x100000 for rerouting, 0x80000
                    // for not rerouting. Later steps test the result through these bits; 0x80000
                    // is one of the two bits that let isLoading be read below.
                    dirty |= isRerouting ? 1048576L : 524288L;
                }
            } else {
                isRerouting = false;
            }
            bitmap = (dirty & 0x42002L) != 0L && infoModel != null ? infoModel.getIconBitmap() : null;
            value = (dirty & 0x44002L) != 0L && infoModel != null ? infoModel.getValue() : null;
            subtitle = (dirty & 0x40802L) != 0L && infoModel != null ? infoModel.getSubtitle() : null;
            state = (dirty & 0x60002L) != 0L && infoModel != null ? infoModel.getNavigationState() : null;
            long secondaryDirty = dirty & 0x40182L;
            if (secondaryDirty != 0L) {
                if (infoModel != null) {
                    isSecondaryVisible = infoModel.isSecondaryVisible();
                } else {
                    isSecondaryVisible = false;
                }
                if (secondaryDirty != 0L) {
                    if (isSecondaryVisible) {
                        // 0x400000 records that the secondary block is wanted; together with
                        // 0x80000 it decides whether isLoading is queried.
                        dirty |= 0x400000L;
                    } else {
                        dirty |= 0x200000L;
                    }
                }
            } else {
                isSecondaryVisible = false;
            }
            title = (dirty & 0x40402L) != 0L && infoModel != null ? infoModel.getTitle() : null;
            if ((dirty & 0x40203L) != 0L && infoModel != null) {
                drawable = infoModel.getIconDrawable();
            }
            long detailsDirty = dirty & 0x41002L;
            if (detailsDirty != 0L) {
                boolean isDetailsVisible;
                if (infoModel != null) {
                    isDetailsVisible = infoModel.isDetailsVisible();
                } else {
                    isDetailsVisible = false;
                }
                if (detailsDirty != 0L) {
                    dirty |= isDetailsVisible ? 67108864L : 33554432L;
                }
                // Visibility ints follow the View constants: 0 is VISIBLE and 8 is GONE, so hidden
                // details remove the second icon from the layout.
                if (!isDetailsVisible) {
                    detailsVisibility = 8;
                } else {
                    detailsVisibility = 0;
                }
            } else {
                detailsVisibility = 0;
            }
        } else {
            title = null;
            drawable = null;
            subtitle = null;
            bitmap = null;
            value = null;
            state = null;
            isRerouting = false;
            isSecondaryVisible = false;
            detailsVisibility = 0;
        }
        boolean isLoading;
        boolean showSecondary;
        // isLoading is read only when the secondary block is wanted or the model is not rerouting.
        // showSecondary can only be true when the block is wanted and nothing is loading.
        if ((dirty & 0x480000L) != 0L) {
            if (infoModel != null) {
                isLoading = infoModel.isLoading();
            } else {
                isLoading = false;
            }
            if ((dirty & 0x400000L) != 0L) {
                showSecondary = !isLoading;
            } else {
                showSecondary = false;
            }
        } else {
            isLoading = false;
            showSecondary = false;
        }
        long loadingDirty = dirty & 0x58102L;
        if (loadingDirty != 0L) {
            // rerouting always counts as loading
            if (isRerouting) {
                isLoading = true;
            }
            if (loadingDirty != 0L) {
                // 0x40000000 marks a loading result and is the only bit that lets isLoadingHidden
                // be consulted below.
                if (isLoading) {
                    dirty |= 0x40000000L;
                } else {
                    dirty |= 0x20000000L;
                }
            }
        } else {
            // Here isLoading is reset to false, but the loading view is not written in this pass
            // either, since it uses the same mask 0x58102.
            isLoading = false;
        }
        long containerDirty = dirty & 0x40182L;
        int containerVisibility;
        int actionsVisibility;
        if (containerDirty != 0L) {
            if (!isSecondaryVisible) {
                showSecondary = false;
            }
            if (containerDirty != 0L) {
                long shownFlag;
                long hiddenFlag;
                if (showSecondary) {
                    shownFlag = dirty | 0x10000000L;
                    hiddenFlag = 4294967296L;
                } else {
                    shownFlag = dirty | 0x8000000L;
                    hiddenFlag = 2147483648L;
                }
                dirty = shownFlag | hiddenFlag;
            }
            // Example: secondary visible, not rerouting, not loading gives showSecondary true, so
            // the container becomes 0 (VISIBLE) and actionsLayout 8 (GONE). If isLoading is true,
            // the two swap.
            containerVisibility = showSecondary ? 0 : 8;
            actionsVisibility = showSecondary ? 8 : 0;
        } else {
            containerVisibility = 0;
            actionsVisibility = 0;
        }
        boolean showLoading;
        if ((dirty & 0x40000000L) != 0L) {
            // The spinner can show only when the model does not ask to hide it; with a null model
            // isLoadingHidden counts as false.
            showLoading = !(infoModel != null ? infoModel.isLoadingHidden() : false);
        } else {
            showLoading = false;
        }
        long loadingViewDirty = dirty & 0x58102L;
        int loadingVisibility;
        if (loadingViewDirty != 0L) {
            if (!isLoading) {
                showLoading = false;
            }
            if (loadingViewDirty != 0L) {
                dirty |= showLoading ? 16777216L : 8388608L;
            }
            // Example: rerouting with isLoadingHidden false makes isLoading true, showLoading true
            // and loadingVisibility 0. With isLoadingHidden true the loading view is GONE even
            // while rerouting.
            if (!showLoading) {
                loadingVisibility = 8;
            } else {
                loadingVisibility = 0;
            }
        } else {
            loadingVisibility = 0;
        }
        if ((dirty & 0x40402L) != 0L) {
            TextViewBinding.setTextIfChanged(this.titleView, title);
        }
        if ((dirty & 0x40009L) != 0L) {
            // Title and subtitle share the distance colour, so a change to theme property 319
            // recolours both.
            this.titleView.setTextColor(distanceColor);
            this.subtitleView.setTextColor(distanceColor);
        }
        if ((dirty & 0x40802L) != 0L) {
            TextViewBinding.setTextIfChanged(this.subtitleView, subtitle);
        }
        if ((dirty & 0x40203L) != 0L) {
            // A null drawable from the model is replaced by the theme's undefined-instruction
            // icon when a theme is set.
            this.iconView.setImageDrawable(drawable == null ? (mapThemeResources != null ? mapThemeResources.getUndefinedInstructionIcon() : null) : drawable);
        }
        if ((dirty & 0x40182L) != 0L) {
            // Container and actionsLayout are always written together with opposite visibilities,
            // so exactly one of them is shown.
            this.container.setVisibility(containerVisibility);
            this.actionsLayout.setVisibility(actionsVisibility);
        }
        if ((dirty & 0x41002L) != 0L) {
            // secondIconView takes its visibility and its bitmap under separate masks (0x1000 and
            // 0x2000 besides the common bits), so either can change without rewriting the other.
            this.secondIconView.setVisibility(detailsVisibility);
        }
        if ((dirty & 0x42002L) != 0L) {
            this.secondIconView.setImageBitmap(bitmap);
        }
        if ((dirty & 0x44002L) != 0L) {
            TextViewBinding.setTextIfChanged(this.valueView, value);
        }
        if ((0x40011L & dirty) != 0L) {
            this.valueView.setTextColor(valueColor);
        }
        if ((0x40000L & dirty) != 0L) {
            // The click listener is attached only on a full rebind, since the same listener object
            // is used for the life of the binding.
            this.container4.setOnClickListener(this.clickListener);
        }
        if ((dirty & 0x58102L) != 0L) {
            this.loadingView.setVisibility(loadingVisibility);
        }
        if ((0x40021L & dirty) != 0L) {
            this.loadingView.setLoadingColor(loadingColor);
        }
        if ((0x40041L & dirty) != 0L) {
            this.badgeView.setTextColor(reroutingColor);
        }
        if ((dirty & 0x60002L) != 0L) {
            // The badge text colour comes from the theme, while its content is passed to
            // GuidanceBindingExtensions together with the model's NavigationState, which is null
            // when no model is set.
            GuidanceBindingExtensions.bindGuidanceStatus(this.badgeView, state);
        }
    }
}

/*
 * Drives a five-button map control panel from two observed objects: a GuidanceIconSet that
 * supplies drawables and a NavigationMapViewModel that supplies zoom, perspective, north-up,
 * overview, auto-zoom and recenter state. The setters and onFieldChange only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, calls only the getters whose masks match, and writes only the affected views.
 * dispatchAction maps action ids 1 to 5, the ids the IndexedClickListeners carry, to handler
 * calls. The constructor ends with invalidateAll, so the first pass sets every view and attaches
 * the listeners.
 */
package zoom;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingTags;
import app.click.IndexedClickListener;
import app.guidance.icons.GuidanceIconSet;
import app.ui.widget.NavigationMapViewModel;
import app.ui.widget.ViewAnimations;

import com.fenlerix.androidCommons.viewModel.nav.MapZoomLevel;

/**
 * Binds GuidanceIconSet drawables and NavigationMapViewModel state onto five image buttons and the
 * root layout. dirtyFlags holds one bit per observed property. Bit 0x40000 means rebind
 * everything. Bits above it exist only in the local copy inside executeBindings.
 */
public final class ZoomControlsBindingImpl extends ZoomControlsBinding implements IndexedClickListener.ClickTarget {

    /**
     * Each listener targets this binding with one action id from 1 to 5 that matches a
     * dispatchAction case. executeBindings pairs them with buttons in an order unlike their names:
     * for example, secondClickHandler (id 5, recenter) goes on fourthButton.
     */
    private final IndexedClickListener firstClickHandler;
    private final IndexedClickListener secondClickHandler;
    private final IndexedClickListener thirdClickHandler;
    private final IndexedClickListener fourthClickHandler;
    private final IndexedClickListener fifthClickHandler;
    /**
     * Layout root, taken from bindings[0]; its fade follows isRecenterVisible and its bottom
     * margin follows isNavMapType.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with the 0x40000
     * rebind-all bit.
     */
    private long dirtyFlags = -1L;

    public ZoomControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's six tagged views. Index 0 is the root ConstraintLayout
        // and 1 to 5 are buttons, which the next constructor passes in non-index order:
        // firstButton 2, secondButton 1, thirdButton 3, fourthButton 5, fifthButton 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ZoomControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageButton) bindings[2],
                (ImageButton) bindings[1],
                (ImageButton) bindings[3],
                (ImageButton) bindings[5],
                (ImageButton) bindings[4]);

        // Clears the tags mapBindings used to locate these views, now that they are held in
        // fields.
        firstButton.setTag(null);
        secondButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        thirdButton.setTag(null);
        fourthButton.setTag(null);
        fifthButton.setTag(null);

        // Stores this binding on the root view under BindingTags.dataBinding, so code that holds
        // the root can retrieve it.
        root.setTag(BindingTags.dataBinding, this);
        firstClickHandler = new IndexedClickListener(this, 2);
        secondClickHandler = new IndexedClickListener(this, 5);
        thirdClickHandler = new IndexedClickListener(this, 1);
        fourthClickHandler = new IndexedClickListener(this, 4);
        fifthClickHandler = new IndexedClickListener(this, 3);
        // Runs after every field is assigned, so the first pass, flagged by 0x40000, finds the
        // buttons and listeners already in place.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use; any nonzero value means a pass is still due.
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x40000 alone is enough: every mask tested in
            // executeBindings includes it or is derived from one that does.
            dirtyFlags = 262144L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for viewModel, 1 for
        // actionHandler. Each known fieldId ORs one bit. Returning true tells the library the
        // binding is dirty; false means this change does not affect it.
        switch(localFieldId) {
            case 0:
                // fieldId 0 is the whole-object notification and maps to bit 1, which every
                // viewModel-driven mask contains.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                } else if (fieldId == 120) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                } else if (fieldId == 996) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                } else if (fieldId == 958) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                } else if (fieldId == 1052) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                } else if (fieldId == 1055) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                } else if (fieldId == 1054) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                } else if (fieldId == 1051) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                } else if (fieldId == 1050) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                } else {
                    return false;
                }

                return true;
            case 1:
                // Same scheme for actionHandler: bit 2 covers the whole object. For example, 477
                // sets 1024, which only 0x40402 tests, so only the root fade reruns.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else if (fieldId == 477) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                } else if (fieldId == 524) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                } else if (fieldId == 475) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                    }
                } else if (fieldId == 116) {
                    synchronized (this) {
                        this.dirtyFlags |= 8192;
                    }
                } else if (fieldId == 511) {
                    synchronized (this) {
                        this.dirtyFlags |= 16384;
                    }
                } else if (fieldId == 519) {
                    synchronized (this) {
                        this.dirtyFlags |= 32768;
                    }
                } else if (fieldId == 518) {
                    synchronized (this) {
                        this.dirtyFlags |= 65536;
                    }
                } else if (fieldId == 520) {
                    synchronized (this) {
                        this.dirtyFlags |= 131072;
                    }
                } else {
                    return false;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 956 and 476 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable. A value of the wrong
        // type throws ClassCastException at the cast.
        if (956 == variableId) {
            setViewModel((GuidanceIconSet) value);
        } else {
            if (476 != variableId) {
                return false;
            }

            setActionHandler((NavigationMapViewModel) value);
        }

        return true;
    }

    @Override
    public void setActionHandler(NavigationMapViewModel actionHandler) {
        // Moves the slot-1 change registration to the new object, so its later property changes
        // reach onFieldChange with localFieldId 1.
        updateRegistration(1, actionHandler);
        this.actionHandler = actionHandler;
        synchronized (this) {
            // Bit 2 is in every actionHandler mask in executeBindings, so all handler-driven bindings are
            // redone.
            dirtyFlags |= 2;
        }
        // Tells observers of this binding that variable 476 changed, then requests the pass that
        // applies bit 2.
        notifyPropertyChanged(476);
        requestRebind();
    }

    @Override
    public void setViewModel(GuidanceIconSet viewModel) {
        // Moves the slot-0 registration to the new object, so its changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every viewModel mask in executeBindings, so every button image is recomputed.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    /**
     * Maps ids to handler calls: 1 dismiss, 2 togglePerspective, 3 activateOverview, 4
     * requestOverview, 5 requestRecenter. Each case copies the field into a local before the null
     * check, so the check and the call use the same object. With no handler, or with an id outside
     * 1 to 5, nothing happens.
     */
    public final void dispatchAction(int actionId) {
        boolean handlerPresent = false;
        switch (actionId) {
            case 1: {
                NavigationMapViewModel mapActionHandler = this.actionHandler;
                if (mapActionHandler != null) {
                    handlerPresent = true;
                }

                if (handlerPresent) {
                    mapActionHandler.dismiss();

                    return;
                }

                return;
            }
            case 2: {
                NavigationMapViewModel mapActionHandler = this.actionHandler;
                if (mapActionHandler != null) {
                    handlerPresent = true;
                }

                if (handlerPresent) {
                    mapActionHandler.togglePerspective();

                    return;
                }

                return;
            }
            case 3: {
                NavigationMapViewModel mapActionHandler = this.actionHandler;
                if (mapActionHandler != null) {
                    handlerPresent = true;
                }

                if (handlerPresent) {
                    mapActionHandler.activateOverview();

                    return;
                }

                return;
            }
            case 4: {
                NavigationMapViewModel mapActionHandler = this.actionHandler;
                if (mapActionHandler != null) {
                    handlerPresent = true;
                }
                if (handlerPresent) {
                    mapActionHandler.requestOverview();

                    return;
                }

                return;
            }
            case 5: {
                NavigationMapViewModel mapActionHandler = this.actionHandler;
                if (mapActionHandler != null) {
                    handlerPresent = true;
                }
                if (handlerPresent) {
                    mapActionHandler.requestRecenter();
                }

                return;
            }
            default:
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the shared flags in one locked step. A change that arrives while views
        // are being set ORs into the now-zero field and leads to a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Reads both fields once, so the whole pass works from one pair of objects even if a
        // setter runs meanwhile.
        GuidanceIconSet viewModel = this.viewModel;
        NavigationMapViewModel actionHandler = this.actionHandler;

        Drawable iconDrawableSmall = null;
        Drawable iconDrawableWide = null;

        // Small and wide icons depend only on viewModel, which is why bits 4 and 32 are left out
        // of the 0x7ffdb mask below.
        if ((dirtyFlags & 0x40025L) != 0L) {
            if ((dirtyFlags & 0x40005L) != 0L && viewModel != null) {
                iconDrawableSmall = viewModel.getIconDrawableSmall();
            }

            if ((dirtyFlags & 0x40021L) != 0L && viewModel != null) {
                iconDrawableWide = viewModel.getIconDrawableWide();
            }
        }

        MapZoomLevel zoomLevel = null;
        boolean zoomedMin = false;
        boolean zoomedMax = false;
        boolean recenterVisible = false;
        boolean perspectiveEnabled = false;
        boolean autoZoomEnabled = false;
        int autoZoomVisibility = 0;
        boolean northUpEnabled = false;
        boolean overviewMode = false;
        int overviewModeVisibility = 0;
        boolean navMapType = false;

        // 0x7ffdb holds every flag bit from 1 to 0x40000 except 4 and 32, so it is nonzero
        // whenever any actionHandler-dependent binding is dirty.
        if ((dirtyFlags & 0x7ffdbL) != 0L) {
            if ((dirtyFlags & 0x603c3L) != 0L) {
                // With no handler, zoomLevel stays null, so zoomedMin and zoomedMax are both false
                // and the fifth and fourth buttons get the accent and muted drawables.
                if (actionHandler != null) {
                    zoomLevel = actionHandler.getZoomLevel();
                }

                if ((dirtyFlags & 0x600c3L) != 0L) {
                    zoomedMin = zoomLevel == MapZoomLevel.ZOOMED_MIN;
                    if ((dirtyFlags & 0x600c3L) != 0L) {
                        // Sets one bit per outcome, so the fetch section below calls only the
                        // getter that will be shown. For example, at ZOOMED_MIN only 0x4000000 is
                        // set, so getIconDrawableCompact runs and getIconDrawableAccent does not.
                        dirtyFlags |= zoomedMin ? 0x4000000L : 0x2000000L;
                    }
                }

                if ((dirtyFlags & 0x60303L) != 0L) {
                    zoomedMax = zoomLevel == MapZoomLevel.ZOOMED_MAX;
                    if ((dirtyFlags & 0x60303L) != 0L) {
                        dirtyFlags |= zoomedMax ? 0x100000L : 0x80000L;
                    }
                }
            }

            if ((dirtyFlags & 0x40402L) != 0L) {
                if (actionHandler != null) {
                    recenterVisible = actionHandler.isRecenterVisible();
                }
            }

            if ((dirtyFlags & 0x4201bL) != 0L) {
                if (actionHandler != null) {
                    perspectiveEnabled = actionHandler.isPerspectiveEnabled();
                }

                if ((dirtyFlags & 0x4201bL) != 0L) {
                    // Same pairing for firstButton: 0x10000000 selects the stroke drawable and
                    // 0x8000000 the shadow drawable.
                    dirtyFlags |= perspectiveEnabled ? 0x10000000L : 0x8000000L;
                }
            }

            if ((dirtyFlags & 0x41002L) != 0L) {
                if (actionHandler != null) {
                    autoZoomEnabled = actionHandler.isAutoZoomEnabled();
                }

                if ((dirtyFlags & 0x41002L) != 0L) {
                    dirtyFlags |= autoZoomEnabled ? 0x400000000L : 0x200000000L;
                }

                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so when auto zoom is disabled
                // secondButton is hidden but keeps its space.
                autoZoomVisibility = autoZoomEnabled ? 0 : 4;
            }

            if ((dirtyFlags & 0x58002L) != 0L) {
                if (actionHandler != null) {
                    northUpEnabled = actionHandler.isNorthUpEnabled();
                }

                if ((dirtyFlags & 0x58002L) != 0L) {
                    // Both true-bits, 0x100000000 and 0x1000000000, are set only when north-up is
                    // enabled, which limits the isOverviewActive read below to that case.
                    dirtyFlags |= northUpEnabled ? 0x100000000L : 0x80000000L;
                    dirtyFlags |= northUpEnabled ? 0x1000000000L : 0x800000000L;
                }
            }

            if ((dirtyFlags & 0x44002L) != 0L) {
                if (actionHandler != null) {
                    overviewMode = actionHandler.isOverviewMode();
                }

                if ((dirtyFlags & 0x44002L) != 0L) {
                    dirtyFlags |= overviewMode ? 0x40000000L : 0x20000000L;
                }

                // 8 is View.GONE, so outside overview mode firstButton is removed from the layout.
                overviewModeVisibility = overviewMode ? 0 : 8;
            }

            if ((dirtyFlags & 0x40802L) != 0L) {
                if (actionHandler != null) {
                    navMapType = actionHandler.isNavMapType();
                }
            }
        }

        boolean overviewActive = false;
        boolean overviewInactive = false;

        Drawable iconDrawableCompact = null;
        Drawable iconDrawableAccent = null;
        Drawable iconDrawableOutline = null;
        Drawable iconDrawableMuted = null;
        Drawable iconDrawableStroke = null;
        Drawable iconDrawableShadow = null;

        // 0x1e180000 is the union of the six choice bits set above. Each getter runs only if its
        // branch was chosen and a viewModel exists; otherwise the drawable stays null.
        if ((dirtyFlags & 0x1e180000L) != 0L) {

            if ((dirtyFlags & 0x10000000L) != 0L && viewModel != null) {
                iconDrawableStroke = viewModel.getIconDrawableStroke();
            }

            if ((dirtyFlags & 0x2000000L) != 0L && viewModel != null) {
                iconDrawableAccent = viewModel.getIconDrawableAccent();
            }

            if ((dirtyFlags & 0x100000L) != 0L && viewModel != null) {
                iconDrawableOutline = viewModel.getIconDrawableOutline();
            }

            if ((dirtyFlags & 0x80000L) != 0L && viewModel != null) {
                iconDrawableMuted = viewModel.getIconDrawableMuted();
            }

            if ((dirtyFlags & 0x4000000L) != 0L && viewModel != null) {
                iconDrawableCompact = viewModel.getIconDrawableCompact();
            }

            if ((dirtyFlags & 0x8000000L) != 0L && viewModel != null) {
                iconDrawableShadow = viewModel.getIconDrawableShadow();
            }
        }

        // Entered only when north-up was found enabled this pass; overviewInactive is then the
        // negation of isOverviewActive.
        if ((dirtyFlags & 0x1100000000L) != 0L) {
            if (actionHandler != null) {
                overviewActive = actionHandler.isOverviewActive();
            }

            if ((dirtyFlags & 0x1000000000L) != 0L) {
                overviewInactive = !overviewActive;
            }
        }

        Drawable iconDrawableCompact2 = null;
        Drawable iconDrawableOutline2 = null;
        Drawable iconDrawableStroke2 = null;

        // fourthButton shows the outline drawable at ZOOMED_MAX and the muted drawable otherwise.
        // Below, fifthButton shows compact at ZOOMED_MIN and accent otherwise.
        if ((dirtyFlags & 0x60303L) != 0L) {
            iconDrawableCompact2 = zoomedMax ? iconDrawableOutline : iconDrawableMuted;
        }

        if ((dirtyFlags & 0x600c3L) != 0L) {
            iconDrawableOutline2 = zoomedMin ? iconDrawableCompact : iconDrawableAccent;
        }

        if ((dirtyFlags & 0x4201bL) != 0L) {
            iconDrawableStroke2 = perspectiveEnabled ? iconDrawableStroke : iconDrawableShadow;
        }

        int zoomButtonsVisibility = 0;
        int thirdButtonVisibility = 0;

        if ((dirtyFlags & 0x58002L) != 0L) {
            // Both states only count while north-up is enabled
            if (!northUpEnabled) {
                overviewActive = false;
            }
            if (!northUpEnabled) {
                overviewInactive = false;
            }

            if ((dirtyFlags & 0x58002L) != 0L) {
                dirtyFlags |= overviewActive ? 0x400000L : 0x200000L;
            }

            if ((dirtyFlags & 0x58002L) != 0L) {
                dirtyFlags |= overviewInactive ? 0x1000000L : 0x800000L;
            }

            // Worked case: with north-up on and overview active, the fourth and fifth buttons get
            // 0 (VISIBLE) and thirdButton gets 8 (GONE). With overview inactive, that flips. With
            // north-up off, both flags are forced false, so all three buttons are GONE.
            zoomButtonsVisibility = overviewActive ? 0 : 8;
            thirdButtonVisibility = overviewInactive ? 0 : 8;
        }

        if ((dirtyFlags & 0x4201bL) != 0L) {
            firstButton.setImageDrawable(iconDrawableStroke2);
        }

        if ((dirtyFlags & 0x44002L) != 0L) {
            firstButton.setVisibility(overviewModeVisibility);
        }

        // Listeners are attached only on the rebind-all pass, since the listener fields are final.
        // For example, firstButton gets the id-2 listener and fourthButton the id-5 listener.
        // secondButton and thirdButton use setOnClickListener; the other three go through
        // ViewAnimations.setTrackedClickListener.
        if ((dirtyFlags & 0x40000L) != 0L) {
            ViewAnimations.setTrackedClickListener(firstButton, firstClickHandler);
            secondButton.setOnClickListener(thirdClickHandler);
            thirdButton.setOnClickListener(fifthClickHandler);
            ViewAnimations.setTrackedClickListener(fourthButton, secondClickHandler);
            ViewAnimations.setTrackedClickListener(fifthButton, fourthClickHandler);
        }

        if ((dirtyFlags & 0x40005L) != 0L) {
            secondButton.setImageDrawable(iconDrawableSmall);
        }

        if ((dirtyFlags & 0x41002L) != 0L) {
            secondButton.setVisibility(autoZoomVisibility);
        }

        if ((dirtyFlags & 0x40402L) != 0L) {
            // Passes isRecenterVisible to the fade for the whole root layout; it is false when
            // there is no handler.
            ViewAnimations.fadeVisibility(rootLayout, recenterVisible);
        }

        if ((dirtyFlags & 0x40802L) != 0L) {
            // Fill the parent, with a 57.8dp bottom margin on the navigation map type
            View view = rootLayout;
            // A new FrameLayout.LayoutParams replaces whatever the root had before. applyDimension
            // multiplies dp by the display density and the int cast truncates: at density 2.0,
            // 57.8dp is 115.6 px, set as 115.
            ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (navMapType) {
                layoutParams.setMargins(0, 0, 0,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 57.8F, view.getResources().getDisplayMetrics()));
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            view.setLayoutParams(layoutParams);
        }

        if ((dirtyFlags & 0x40021L) != 0L) {
            thirdButton.setImageDrawable(iconDrawableWide);
        }

        if ((dirtyFlags & 0x58002L) != 0L) {
            thirdButton.setVisibility(thirdButtonVisibility);
            fourthButton.setVisibility(zoomButtonsVisibility);
            fifthButton.setVisibility(zoomButtonsVisibility);
        }

        if ((dirtyFlags & 0x60303L) != 0L) {
            fourthButton.setImageDrawable(iconDrawableCompact2);
        }

        if ((dirtyFlags & 0x600c3L) != 0L) {
            fifthButton.setImageDrawable(iconDrawableOutline2);
        }
    }
}

/*
 * Binds a row of three included alert thumbnail cards and two spacer views to an
 * AlertListViewModel, a MapThemeResources and an AlertLayoutHelper. Setters and observed property
 * changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, reads from the list model only the values whose bits are set, and pushes
 * them to the cards and spacers. It then runs each card's own bindings. A click on a card comes
 * back through a PositionExecutable callback to onExecute, which selects the matching alert index
 * on the list model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import app.listeners.PositionExecutable;
import app.binding.BindingTags;

public final class AlertThumbnailsBinding extends AlertItemsBinding implements PositionExecutable.ExecuteCallback {
    /**
     * Describes the three included thumbnail layouts for mapBindings. It is filled in the static
     * block, so it is ready before any instance is built.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Click callbacks handed to the cards on a full refresh. Each carries the position 1, 2 or 3,
     * which onExecute turns into a selection index.
     */
    private final PositionExecutable callbackThree;
    private final PositionExecutable callbackTwo;
    private final PositionExecutable callbackOne;
    /**
     * Bit set of pending bindings. Bits 0x1 to 0x1000 mark single inputs and 0x2000 marks a full
     * refresh. Higher bits are only set on the local copy inside executeBindings, where they
     * record which way a condition went. Every access to this field is inside synchronized (this).
     */
    private long mDirtyFlags;
    private final Space spaceLeft;
    private final Space spaceRight;

    @Override
    public void onExecute(int position) {
        switch (position) {
            case 3: {
                AlertListViewModel viewModel = this.alertingViewModel;
                if (viewModel == null) break;
                viewModel.select(2);
                break;
            }
            case 2: {
                AlertListViewModel viewModel = this.alertingViewModel;
                if (viewModel == null) break;
                viewModel.select(1);
                break;
            }
            case 1: {
                AlertListViewModel viewModel = this.alertingViewModel;
                if (viewModel == null) break;
                viewModel.select(0);
            }
        }
    }

    public AlertThumbnailsBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings collects six objects from the view tree. Index 0 is the container, 1 and 2
        // are the spacers, and 3 to 5 are the included cards, matching the indexes in sIncludes.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, sIncludes, null));
    }

    private AlertThumbnailsBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, (AlertSwitchBinding) objects[3], (AlertSwitchBinding) objects[4], (AlertSwitchBinding) objects[5], (LinearLayout) objects[0]);
        // -1 marks every bit dirty until invalidateAll at the end of the constructor sets the
        // full-refresh bit.
        this.mDirtyFlags = -1L;
        // Registers the cards as contained bindings, so their rebind requests are routed through
        // this binding.
        this.setContainedBinding(this.leftCard);
        this.setContainedBinding(this.centerCard);
        this.setContainedBinding(this.rightCard);
        // Views found through the layout drop their binding tag. The root view is tagged with this
        // binding instead, so the binding can be retrieved from the view.
        this.container.setTag(null);
        this.spaceLeft = (Space) objects[1];
        this.spaceLeft.setTag(null);
        this.spaceRight = (Space) objects[2];
        this.spaceRight.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // The callbacks must exist before the first bind, which invalidateAll on the next lines
        // requests.
        this.callbackTwo = new PositionExecutable(this, 2);
        this.callbackThree = new PositionExecutable(this, 3);
        this.callbackOne = new PositionExecutable(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.leftCard.hasPendingBindings()) {
            return true;
        }
        if (this.centerCard.hasPendingBindings()) {
            return true;
        }
        if (this.rightCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is part of every mask tested in executeBindings, so the next bind refreshes
            // every view and every card input. The cards keep their own flags, so they are
            // invalidated separately.
            this.mDirtyFlags = 8192L;
        }
        this.leftCard.invalidateAll();
        this.centerCard.invalidateAll();
        this.rightCard.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            default: {
                return false;
            }
            case 7: {
                AlertSwitchBinding alertSwitchBinding = (AlertSwitchBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                } else {
                    return false;
                }
                return changed;
            }
            case 6: {
                AlertSwitchBinding alertSwitchBinding = (AlertSwitchBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                } else {
                    return false;
                }
                return changed;
            }
            case 5: {
                AlertListViewModel alertListViewModel = (AlertListViewModel)object;
                // List model properties set the same bits as the values they feed. For example,
                // fieldId 20 sets 0x10, the bit that re-reads the first alert. 22 and 24 set 0x8
                // and 0x1, the bits for the second and third alerts. 370, 369 and 382 set 0x200,
                // 0x400 and 0x800, which the visibility and selection masks in executeBindings
                // test.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                } else if (fieldId == 20) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else if (fieldId == 370) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                } else if (fieldId == 369) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                } else if (fieldId == 382) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                } else if (fieldId == 22) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else if (fieldId == 371) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                        return changed;
                    }
                }
                else {
                    if (fieldId != 24) return false;
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                }
                return changed;
            }
            // Cases 4, 3 and 0 are the first, second and third alerts registered in
            // executeBindings. A change inside one of them sets 0x10, 0x8 or 0x1, so only that
            // card's alert is pushed again.
            case 4: {
                AlertViewModel alertViewModel = (AlertViewModel)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    return false;
                }
                return changed;
            }
            case 3: {
                AlertViewModel alertViewModel = (AlertViewModel)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    return false;
                }
                return changed;
            }
            case 2: {
                // A theme change sets 0x4, which re-pushes the theme to all three cards.
                MapThemeResources mapThemeResources = (MapThemeResources)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    return false;
                }
                return changed;
            }
            case 1: {
                AlertSwitchBinding alertSwitchBinding = (AlertSwitchBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    return false;
                }
                return changed;
            }
            case 0: {
                AlertViewModel alertViewModel = (AlertViewModel)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                } else {
                    return false;
                }
                return changed;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the cards, so whatever they observe follows the same lifecycle as
        // this row.
        super.setLifecycleOwner(lifecycleOwner);
        this.leftCard.setLifecycleOwner(lifecycleOwner);
        this.centerCard.setLifecycleOwner(lifecycleOwner);
        this.rightCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (956 == variableId) {
            this.setAlertModel((MapThemeResources)object);
            return true;
        }
        if (36 == variableId) {
            this.setAlertInfo((AlertLayoutHelper)object);
            return true;
        }
        if (32 != variableId) {
            return false;
        }
        this.setAlertingViewModel((AlertListViewModel)object);
        return true;
    }

    @Override
    public void setAlertingViewModel(AlertListViewModel alertListViewModel) {
        // Moves the observer registration at local id 5 to the new model, so its property changes
        // arrive in onFieldChange as case 5.
        this.updateRegistration(5, alertListViewModel);
        this.alertingViewModel = alertListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(32);
        this.requestRebind();
    }

    @Override
    public void setAlertInfo(AlertLayoutHelper alertLayoutHelper) {
        // The layout helper is not observed, so only this setter refreshes it. It sets bit 0x100,
        // which executeBindings uses to push the helper to all three cards.
        this.alertInfo = alertLayoutHelper;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(36);
        this.requestRebind();
    }

    @Override
    public void setAlertModel(MapThemeResources mapThemeResources) {
        // Registered at local id 2, so a change inside the theme reaches onFieldChange as case 2.
        this.updateRegistration(2, mapThemeResources);
        this.alertModel = mapThemeResources;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock before binding. Changes that arrive during
        // the bind then set fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MapThemeResources mapThemeResources = this.alertModel;
        AlertLayoutHelper alertLayoutHelper = this.alertInfo;
        AlertListViewModel alertListViewModel = this.alertingViewModel;
        AlertViewModel firstAlert = null;
        boolean hasSecondAlert;
        boolean firstAlertActive;
        AlertViewModel thirdAlert;
        AlertViewModel secondAlert;
        boolean hasThirdAlert;
        boolean firstAlertMasked;
        // Reads from the list model only when one of its bits (0x1, 0x8, 0x10, 0x20, 0x200 to
        // 0x1000) or the full-refresh bit is set. A null model yields false or null for every
        // value.
        if ((0x3E39L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x2E20L) != 0L) {
                hasSecondAlert = alertListViewModel != null ? alertListViewModel.hasSecondAlert() : false;
                if ((dirtyFlags & 0x2620L) != 0L) {
                    // The high bits record the branch taken: 0x20000 or 0x10000 when
                    // hasSecondAlert is true or false, and then 0x2000000 or 0x1000000. They
                    // decide below whether hasFirstAlert must be read.
                    dirtyFlags |= hasSecondAlert ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x2E20L) != 0L) {
                    dirtyFlags |= hasSecondAlert ? 0x2000000L : 0x1000000L;
                }
            } else {
                hasSecondAlert = false;
            }
            if ((dirtyFlags & 0x2021L) != 0L) {
                thirdAlert = alertListViewModel != null ? alertListViewModel.getThirdAlert() : null;
                // Re-registering at id 0 moves observation to the current third alert, so its own
                // changes set 0x1 and re-push it to the right card.
                this.updateRegistration(0, thirdAlert);
            } else {
                thirdAlert = null;
            }
            long thirdVisibilityFlags = dirtyFlags & 0x3220L;
            if (thirdVisibilityFlags != 0L) {
                hasThirdAlert = alertListViewModel != null ? alertListViewModel.hasThirdAlert() : false;
                if (thirdVisibilityFlags != 0L) {
                    dirtyFlags |= hasThirdAlert ? 0x200000L : 0x100000L;
                }
            } else {
                hasThirdAlert = false;
            }
            if ((dirtyFlags & 0x2028L) != 0L) {
                secondAlert = alertListViewModel != null ? alertListViewModel.getSecondAlert() : null;
                this.updateRegistration(3, secondAlert);
            } else {
                secondAlert = null;
            }
            if ((dirtyFlags & 0x2030L) != 0L) {
                if (alertListViewModel != null) {
                    firstAlert = alertListViewModel.getFirstAlert();
                }
                // Registered even when the value is null, which drops observation of the previous
                // first alert.
                this.updateRegistration(4, firstAlert);
            }
            if ((dirtyFlags & 0x2820L) != 0L) {
                // firstAlertMasked holds isLeftSelected. The left card counts as active only while
                // the left one is not selected.
                firstAlertMasked = alertListViewModel != null ? alertListViewModel.isLeftSelected() : false;
                firstAlertActive = !firstAlertMasked;
            } else {
                firstAlertMasked = false;
                firstAlertActive = false;
            }
        } else {
            firstAlert = null;
            secondAlert = null;
            thirdAlert = null;
            hasSecondAlert = false;
            firstAlertMasked = false;
            firstAlertActive = false;
            hasThirdAlert = false;
        }
        // When a third alert exists, hasSecondAlert is read again because the right spacer below
        // needs it, even when the masks above skipped that read.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (alertListViewModel != null) {
                hasSecondAlert = alertListViewModel.hasSecondAlert();
            }
            if ((dirtyFlags & 0x2620L) != 0L) {
                dirtyFlags |= hasSecondAlert ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x2E20L) != 0L) {
                dirtyFlags |= hasSecondAlert ? 0x2000000L : 0x1000000L;
            }
        }
        // right space is shown only between the second and the third alert
        long rightSpaceFlags = dirtyFlags & 0x3220L;
        int spaceRightVisibility;
        if (rightSpaceFlags != 0L) {
            boolean showRightSpace = hasThirdAlert ? hasSecondAlert : false;
            if (rightSpaceFlags != 0L) {
                dirtyFlags |= showRightSpace ? 32768L : 16384L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, with three alerts the spacer
            // shows, and with two alerts and no third it is gone. The 0 in the else branch is
            // never applied, because setVisibility below uses the same mask.
            spaceRightVisibility = showRightSpace ? 0 : 8;
        } else {
            spaceRightVisibility = 0;
        }
        boolean hasFirstAlert;
        if ((dirtyFlags & 0x1020000L) != 0L) {
            // Read only after hasSecondAlert was evaluated, in either direction. When
            // hasSecondAlert was false, 0x800000 or 0x400000 records whether a first alert exists.
            hasFirstAlert = alertListViewModel != null ? alertListViewModel.hasFirstAlert() : false;
            if ((dirtyFlags & 0x1000000L) != 0L) {
                dirtyFlags |= hasFirstAlert ? 0x800000L : 0x400000L;
            }
        } else {
            hasFirstAlert = false;
        }
        // left space is shown only between the first and the second alert
        long leftSpaceFlags = dirtyFlags & 0x2620L;
        int spaceLeftVisibility;
        if (leftSpaceFlags != 0L) {
            boolean showLeftSpace = hasSecondAlert ? hasFirstAlert : false;
            if (leftSpaceFlags != 0L) {
                dirtyFlags |= showLeftSpace ? 524288L : 262144L;
            }
            spaceLeftVisibility = showLeftSpace ? 0 : 8;
        } else {
            spaceLeftVisibility = 0;
        }
        if ((dirtyFlags & 0x800000L) != 0L) {
            // With a first alert but no second, the active state is read again so the left card's
            // visibility below uses the current selection.
            firstAlertActive = !(alertListViewModel != null ? alertListViewModel.isLeftSelected() : firstAlertMasked);
        }
        long firstVisibilityFlags = dirtyFlags & 0x2E20L;
        // The left card shows whenever a second alert exists. Otherwise it shows only when a first
        // alert exists and isLeftSelected is false. For example, a single alert with
        // isLeftSelected true gives false and hides the card, and a second alert makes it true
        // again.
        boolean firstAlertVisible = firstVisibilityFlags != 0L
                ? (!hasSecondAlert ? ((dirtyFlags & 0x1000000L) != 0L && hasFirstAlert ? firstAlertActive : false) : true)
                : false;
        if ((dirtyFlags & 0x2100L) != 0L) {
            // Each push below runs only for the bits that feed it, so an unrelated change leaves a
            // card's variables untouched.
            this.leftCard.setAlertState(alertLayoutHelper);
            this.centerCard.setAlertState(alertLayoutHelper);
            this.rightCard.setAlertState(alertLayoutHelper);
        }
        if ((dirtyFlags & 0x2030L) != 0L) {
            this.leftCard.setAlertViewModel(firstAlert);
        }
        if ((0x2000L & dirtyFlags) != 0L) {
            // The callbacks never change, so they are set only on a full refresh.
            this.leftCard.setDataModel(this.callbackOne);
            this.centerCard.setDataModel(this.callbackTwo);
            this.rightCard.setDataModel(this.callbackThree);
        }
        if ((0x2004L & dirtyFlags) != 0L) {
            this.leftCard.setViewModel(mapThemeResources);
            this.centerCard.setViewModel(mapThemeResources);
            this.rightCard.setViewModel(mapThemeResources);
        }
        if (firstVisibilityFlags != 0L) {
            this.leftCard.setVisibleFlag(firstAlertVisible);
        }
        if ((dirtyFlags & 0x2820L) != 0L) {
            // The left card is enabled exactly when firstAlertActive is true, which is when
            // isLeftSelected is false.
            this.leftCard.setEnabledFlag(firstAlertActive);
        }
        if ((0x2028L & dirtyFlags) != 0L) {
            this.centerCard.setAlertViewModel(secondAlert);
        }
        if ((0x2220L & dirtyFlags) != 0L) {
            this.centerCard.setVisibleFlag(hasSecondAlert);
        }
        if ((0x2021L & dirtyFlags) != 0L) {
            this.rightCard.setAlertViewModel(thirdAlert);
        }
        if ((0x3020L & dirtyFlags) != 0L) {
            this.rightCard.setVisibleFlag(hasThirdAlert);
        }
        if ((dirtyFlags & 0x2620L) != 0L) {
            this.spaceLeft.setVisibility(spaceLeftVisibility);
        }
        if ((dirtyFlags & 0x3220L) != 0L) {
            this.spaceRight.setVisibility(spaceRightVisibility);
        }
        // Children bind synchronously here, after receiving their new variables, so the whole row
        // updates in one pass.
        ViewDataBinding.executeBindingsOn(this.leftCard);
        ViewDataBinding.executeBindingsOn(this.centerCard);
        ViewDataBinding.executeBindingsOn(this.rightCard);
    }

    static {
        // the three thumbnails are included layouts at binding indexes 3, 4 and 5
        (sIncludes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[] { "alert_thumbnail_mobile", "alert_thumbnail_mobile", "alert_thumbnail_mobile" }, new int[] { 3, 4, 5 }, new int[] { R.layout.alert_thumbnail_mobile, R.layout.alert_thumbnail_mobile, R.layout.alert_thumbnail_mobile });
    }
}

/*
 * Binds an alert confirmation panel layout to three sources: an acknowledger view model, theme
 * resources, and an alert state view model whose LiveData feeds the icon, the texts, the
 * microphone animation and the button pulses. Every setter and every observed change sets bits in
 * one long dirty mask and requests a rebind. executeBindings then takes and clears that mask and
 * recomputes only the values whose bits are set. Bit 0x100000 is the full-rebind bit set by
 * invalidateAll, and it is part of every update mask, so a full pass redraws everything. Clicks on
 * four views go through PositionClickListener ids back into onItemClick, which calls the matching
 * view model action.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import alert.snackbar.AlertConfirmationMessages;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import com.fenlerix.android.mobile.view.alertconfirmation.MicroPhoneStateAnimationView;
import com.fenlerix.android.mobile.view.alertconfirmation.MobileAlertConfirmationPanel;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertDismissable;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;
import livedata2.DrawableLiveData;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * Implementing ClickCallback lets each PositionClickListener built in the constructor report its
 * fixed id (1 to 4) to onItemClick, so one method handles all four clickable views.
 */
public final class AlertConfirmationPanelBinding2 extends AlertConfirmationBinding implements PositionClickListener.ClickCallback {
    /**
     * Maps the feeback_container view id to binding slot 11, so mapBindings can place that view by
     * its id rather than by tag; this is why 12 slots are requested.
     */
    private static final SparseIntArray sIncludedViewIds;
    private final TextView distanceText;
    private final ConstraintLayout mboundView2;
    private final PositionClickListener mcallback116;
    private final PositionClickListener mcallback117;
    private final PositionClickListener mcallback118;
    private final PositionClickListener mcallback119;
    /**
     * Dirty bits: 1 acknowledger, 2 answer options, 4 icon, 8 status, 16 theme, 32 cancel options,
     * 64 alert state, 128 microphone state. Bits 256 to 524288 track single properties of those
     * objects, and 1048576 is the full rebind. Zero means nothing is pending.
     */
    private long mdirtyFlags;
    private final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sIncludedViewIds = sparseIntArray;
        sparseIntArray.put(com.fenlerix.android.R.id.feeback_container, 11);
    }

    public AlertConfirmationPanelBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree and returns the views indexed by their binding slot,
        // which the private constructor then casts by position.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sIncludedViewIds));
    }

    private AlertConfirmationPanelBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The casts must match the slot order the layout assigned. Slots 0, 6 and 10 are kept by
        // this class, and the rest go to the base class fields.
        super(dataBindingComponent, view, (ImageView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (MicroPhoneStateAnimationView) bindings[3], (ConstraintLayout) bindings[1], (ImageView) bindings[8], (ImageView) bindings[7], (ImageView) bindings[9]);
        // Sets all bits as a placeholder; invalidateAll below replaces the mask with the single
        // full-rebind bit.
        this.mdirtyFlags = -1L;
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.micAnimation.setTag(null);
        this.container.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.iconExtra.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        TextView textView = (TextView) bindings[10];
        this.distanceText = textView;
        textView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[6];
        this.mboundView2 = constraintLayout;
        constraintLayout.setTag(null);
        // Storing the binding under the dataBinding tag key lets the data binding library find
        // this binding again from its root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries the id that onItemClick switches on: 1 reschedules the
        // acknowledger, 2 starts listening, 3 cancels and 4 accepts. executeBindings attaches ids
        // 1, 2, 3 and 4 to the root, right, left and extra views respectively.
        this.mcallback118 = new PositionClickListener(this, 1);
        this.mcallback116 = new PositionClickListener(this, 3);
        this.mcallback117 = new PositionClickListener(this, 2);
        this.mcallback119 = new PositionClickListener(this, 4);
        // Schedules the first full bind, so the views are filled even before any setter is called.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mdirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mdirtyFlags = 1048576L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                if (localFieldId != 6) {
                                    if (localFieldId != 7) {
                                        return false;
                                    }
                                    // LiveData slots react only to fieldId 0; any other id returns
                                    // false.
                                    LiveData liveData = (LiveData) obj;
                                    if (fieldId != 0) {
                                        return false;
                                    }
                                    synchronized (this) {
                                        this.mdirtyFlags |= 128;
                                    }
                                    return true;
                                }
                                AlertConfirmationViewModel alertConfirmationViewModel = (AlertConfirmationViewModel) obj;
                                if (fieldId == 0) {
                                    synchronized (this) {
                                        this.mdirtyFlags |= 64;
                                    }
                                    return true;
                                } else if (fieldId == 47) {
                                    synchronized (this) {
                                        this.mdirtyFlags |= 131072;
                                    }
                                    return true;
                                } else if (fieldId == 687) {
                                    synchronized (this) {
                                        this.mdirtyFlags |= 262144;
                                    }
                                    return true;
                                } else if (fieldId != 129) {
                                    return false;
                                } else {
                                    synchronized (this) {
                                        this.mdirtyFlags |= 524288;
                                    }
                                    return true;
                                }
                            }
                            LiveData liveData2 = (LiveData) obj;
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mdirtyFlags |= 32;
                            }
                            return true;
                        }
                        MapThemeResources mapThemeResources = (MapThemeResources) obj;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mdirtyFlags |= 16;
                            }
                            return true;
                        } else if (fieldId == 27) {
                            synchronized (this) {
                                this.mdirtyFlags |= 1024;
                            }
                            return true;
                        } else if (fieldId == 29) {
                            synchronized (this) {
                                this.mdirtyFlags |= 2048;
                            }
                            return true;
                        } else if (fieldId == 28) {
                            synchronized (this) {
                                this.mdirtyFlags |= 4096;
                            }
                            return true;
                        } else if (fieldId == 58) {
                            synchronized (this) {
                                this.mdirtyFlags |= 8192;
                            }
                            return true;
                        } else if (fieldId == 42) {
                            synchronized (this) {
                                this.mdirtyFlags |= 16384;
                            }
                            return true;
                        } else if (fieldId == 41) {
                            synchronized (this) {
                                this.mdirtyFlags |= 32768;
                            }
                            return true;
                        } else if (fieldId != 43) {
                            return false;
                        } else {
                            synchronized (this) {
                                this.mdirtyFlags |= 65536;
                            }
                            return true;
                        }
                    }
                    LiveData liveData3 = (LiveData) obj;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mdirtyFlags |= 8;
                    }
                    return true;
                }
                DrawableLiveData drawableLiveData = (DrawableLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mdirtyFlags |= 4;
                }
                return true;
            }
            LiveData liveData4 = (LiveData) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mdirtyFlags |= 2;
            }
            return true;
        }
        AlertConfirmationAcknowledgerViewModel alertConfirmationAcknowledgerViewModel = (AlertConfirmationAcknowledgerViewModel) obj;
        // For the acknowledger, fieldId 2 (bit 256) feeds the pending check and fieldId 30 (bit
        // 512) feeds the user choice message.
        if (fieldId == 0) {
            synchronized (this) {
                this.mdirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mdirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 30) {
            return false;
        } else {
            synchronized (this) {
                this.mdirtyFlags |= 512;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (1 == variableId) {
            setAcknowledgerViewModel((AlertConfirmationAcknowledgerViewModel) obj);
            return true;
        } else if (956 == variableId) {
            setAlertInfo((MapThemeResources) obj);
            return true;
        } else if (131 != variableId) {
            return false;
        } else {
            setAlertState((AlertConfirmationViewModel) obj);
            return true;
        }
    }

    @Override
    public final void setAcknowledgerViewModel(AlertConfirmationAcknowledgerViewModel alertConfirmationAcknowledgerViewModel) {
        updateRegistration(0, alertConfirmationAcknowledgerViewModel);
        this.mAcknowledgerViewModel = alertConfirmationAcknowledgerViewModel;
        synchronized (this) {
            this.mdirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setAlertState(AlertConfirmationViewModel alertConfirmationViewModel) {
        updateRegistration(6, alertConfirmationViewModel);
        this.mAlertState = alertConfirmationViewModel;
        synchronized (this) {
            this.mdirtyFlags |= 64;
        }
        notifyPropertyChanged(131);
        requestRebind();
    }

    @Override
    public final void setAlertInfo(MapThemeResources mapThemeResources) {
        updateRegistration(4, mapThemeResources);
        this.mAlertInfo = mapThemeResources;
        synchronized (this) {
            this.mdirtyFlags |= 16;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        if (sourceId == 1) {
            AlertConfirmationAcknowledgerViewModel alertConfirmationAcknowledgerViewModel = this.mAcknowledgerViewModel;
            if (alertConfirmationAcknowledgerViewModel != null) {
                alertConfirmationAcknowledgerViewModel.reschedulePending();
            }
        } else if (sourceId == 2) {
            AlertConfirmationViewModel alertConfirmationViewModel = this.mAlertState;
            if (alertConfirmationViewModel != null) {
                alertConfirmationViewModel.startListening();
            }
        } else if (sourceId == 3) {
            AlertConfirmationViewModel alertConfirmationViewModel2 = this.mAlertState;
            if (alertConfirmationViewModel2 != null) {
                alertConfirmationViewModel2.cancelAnswer();
            }
        } else if (sourceId != 4) {
        } else {
            AlertConfirmationViewModel alertConfirmationViewModel3 = this.mAlertState;
            if (alertConfirmationViewModel3 != null) {
                alertConfirmationViewModel3.acceptAnswer();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mdirtyFlags;
            this.mdirtyFlags = 0L;
        }
        AlertConfirmationAcknowledgerViewModel alertConfirmationAcknowledgerViewModel = this.mAcknowledgerViewModel;
        MapThemeResources mapThemeResources = this.mAlertInfo;
        AlertConfirmationViewModel alertConfirmationViewModel = this.mAlertState;
        boolean pending;
        int userChoiceMessage;
        // 0x180341 combines the acknowledger bits (1, 256, 512), the alert state bit 64, its
        // property bit 524288 and the full rebind. The alert state bits are included because the
        // visibility decision also reads its microphone flag.
        if ((0x180341L & dirtyFlags) != 0L) {
            long pendingFlags = 0x180141L & dirtyFlags;
            if (pendingFlags != 0L) {
                if (alertConfirmationAcknowledgerViewModel != null) {
                    pending = alertConfirmationAcknowledgerViewModel.isPending();
                } else {
                    pending = false;
                }
                if (pendingFlags != 0L) {
                    // Records the outcome as an extra high bit; only 0x2000000, set when the
                    // acknowledger is not pending, triggers the microphone check below.
                    dirtyFlags |= pending ? 0x4000000L : 0x2000000L;
                }
            } else {
                pending = false;
            }
            if ((dirtyFlags & 0x100201L) != 0L) {
                // A null acknowledger passes a null choice to getMessageResource; the resulting
                // resource id is later shown in distanceText.
                userChoiceMessage = AlertConfirmationMessages.getMessageResource(alertConfirmationAcknowledgerViewModel != null ? alertConfirmationAcknowledgerViewModel.getUserChoice() : null);
            } else {
                userChoiceMessage = 0;
            }
        } else {
            userChoiceMessage = 0;
            pending = false;
        }
        Drawable maybeDrawable;
        Drawable containerBackground;
        Drawable noDrawable;
        int textColor;
        Drawable yesDrawable;
        int panelBackgroundColor;
        // Covers bit 16 for a new theme object, the property bits 1024 to 65536 and the full
        // rebind. Each value below checks only its own property bit, and a null theme gives null
        // drawables and zero colors.
        if ((0x11fc10L & dirtyFlags) != 0L) {
            maybeDrawable = (dirtyFlags & 0x108010L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getDrawable(com.fenlerix.android.R.drawable.alert_icon_confirm_maybe) : null;
            if ((dirtyFlags & 0x100410L) != 0L && mapThemeResources != null) {
                panelBackgroundColor = mapThemeResources.getAlertConfirmationBackgroundColor();
            } else {
                panelBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x101810L) != 0L) {
                int borderColor;
                int fillColor;
                if (mapThemeResources != null) {
                    borderColor = mapThemeResources.getAlertConfirmationBorderColor();
                    fillColor = mapThemeResources.getAlertConfirmationInsideColor();
                } else {
                    fillColor = 0;
                    borderColor = 0;
                }
                // The fill comes from the inside color and the stroke from the border color, both
                // 0 when the theme is null. The drawable is built for the container view with all
                // corners rounded, a radius argument of 7.7 and a stroke width of 2.9.
                containerBackground = RoundedRectDrawableUtils.createStrokedRoundRectDrawableForView(this.container, 7.7f, RoundedRectDrawableUtils.Corner.ALL, fillColor, 2.9f, borderColor);
            } else {
                containerBackground = null;
            }
            noDrawable = (dirtyFlags & 0x104010L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getDrawable(com.fenlerix.android.R.drawable.alert_icon_confirm_no) : null;
            if ((dirtyFlags & 0x102010L) != 0L && mapThemeResources != null) {
                textColor = mapThemeResources.getAlertTitleTextColor();
            } else {
                textColor = 0;
            }
            yesDrawable = (dirtyFlags & 0x110010L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getDrawable(com.fenlerix.android.R.drawable.alert_icon_confirm_yes) : null;
        } else {
            yesDrawable = null;
            maybeDrawable = null;
            containerBackground = null;
            noDrawable = null;
            textColor = 0;
            panelBackgroundColor = 0;
        }
        AlertDismissable status;
        AlertingConfirmationService.AlertMicroPhoneState alertMicroPhoneState;
        AlertDismissable answerOptions;
        String alertText;
        String questionLabel;
        Drawable iconDrawable;
        AlertDismissable cancelOptions;
        // Covers bit 64 for a new view model, the LiveData bits 2 to 128 and properties 131072 and
        // 262144. Each LiveData branch also tests bit 64, so the current view model's LiveData is
        // refetched after a replacement.
        if ((0x1600eeL & dirtyFlags) != 0L) {
            alertText = (dirtyFlags & 0x120040L) != 0L && alertConfirmationViewModel != null ? alertConfirmationViewModel.getAlertText() : null;
            questionLabel = (dirtyFlags & 0x140040L) != 0L && alertConfirmationViewModel != null ? alertConfirmationViewModel.getQuestionLabel() : null;
            if ((dirtyFlags & 0x100042L) != 0L) {
                LiveData<AlertDismissable> liveData;
                if (alertConfirmationViewModel != null) {
                    liveData = alertConfirmationViewModel.getAnswerOptions();
                } else {
                    liveData = null;
                }
                // Re-registering on every pass, even with null, points slot 1 at whichever
                // LiveData the current view model returns, so its later emissions set bit 2. The
                // value read is the LiveData's current one, or null if none has been set yet.
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    answerOptions = liveData.getValue();
                } else {
                    answerOptions = null;
                }
            } else {
                answerOptions = null;
            }
            if ((dirtyFlags & 0x100044L) != 0L) {
                LiveData iconLiveData;
                if (alertConfirmationViewModel != null) {
                    iconLiveData = alertConfirmationViewModel.getIcon();
                } else {
                    iconLiveData = null;
                }
                updateLiveDataRegistration(2, iconLiveData);
                if (iconLiveData != null) {
                    iconDrawable = (Drawable) iconLiveData.getValue();
                } else {
                    iconDrawable = null;
                }
            } else {
                iconDrawable = null;
            }
            if ((dirtyFlags & 0x100048L) != 0L) {
                LiveData<AlertDismissable> liveData2;
                if (alertConfirmationViewModel != null) {
                    liveData2 = alertConfirmationViewModel.getStatus();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(3, liveData2);
                if (liveData2 != null) {
                    status = liveData2.getValue();
                } else {
                    status = null;
                }
            } else {
                status = null;
            }
            if ((dirtyFlags & 0x100060L) != 0L) {
                LiveData<AlertDismissable> liveData3;
                if (alertConfirmationViewModel != null) {
                    liveData3 = alertConfirmationViewModel.getCancelOptions();
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(5, liveData3);
                if (liveData3 != null) {
                    cancelOptions = liveData3.getValue();
                } else {
                    cancelOptions = null;
                }
            } else {
                cancelOptions = null;
            }
            if ((dirtyFlags & 0x1000c0L) != 0L) {
                LiveData<AlertingConfirmationService.AlertMicroPhoneState> liveData4;
                if (alertConfirmationViewModel != null) {
                    liveData4 = alertConfirmationViewModel.getMicrophoneState();
                } else {
                    liveData4 = null;
                }
                updateLiveDataRegistration(7, liveData4);
                if (liveData4 != null) {
                    alertMicroPhoneState = liveData4.getValue();
                } else {
                    alertMicroPhoneState = null;
                }
            } else {
                alertMicroPhoneState = null;
            }
        } else {
            answerOptions = null;
            iconDrawable = null;
            questionLabel = null;
            status = null;
            alertText = null;
            cancelOptions = null;
            alertMicroPhoneState = null;
        }
        boolean showChoiceMessage;
        // Reached only when the acknowledger was evaluated and is not pending. The result is true
        // when the view model is absent or its microphone is inactive.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            showChoiceMessage = !(alertConfirmationViewModel != null ? alertConfirmationViewModel.isMicrophoneActive() : false);
        } else {
            showChoiceMessage = false;
        }
        long visibilityFlags = dirtyFlags & 0x180141L;
        int messageVisibility;
        int panelVisibility;
        if (visibilityFlags != 0L) {
            // A pending acknowledger always shows the choice message, whatever the microphone
            // state. Example: pending gives panel GONE (8) and distanceText VISIBLE (0); not
            // pending with the microphone active gives the reverse.
            if (pending) {
                showChoiceMessage = true;
            }
            if (visibilityFlags != 0L) {
                long withVisibleFlag;
                long hiddenFlag;
                if (showChoiceMessage) {
                    withVisibleFlag = dirtyFlags | 0x400000L;
                    hiddenFlag = 16777216L;
                } else {
                    withVisibleFlag = dirtyFlags | 0x200000L;
                    hiddenFlag = 8388608L;
                }
                dirtyFlags = withVisibleFlag | hiddenFlag;
            }
            // 8 and 0 are View.GONE and View.VISIBLE, so when written, the inner panel and the
            // distance text are shown alternately, never together.
            panelVisibility = showChoiceMessage ? 8 : 0;
            messageVisibility = showChoiceMessage ? 0 : 8;
        } else {
            messageVisibility = 0;
            panelVisibility = 0;
        }
        if ((dirtyFlags & 0x100044L) != 0L) {
            this.icon.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x140040L) != 0L) {
            TextViewBinding.setTextIfChanged(this.titleText, questionLabel);
        }
        if ((dirtyFlags & 0x102010L) != 0L) {
            this.titleText.setTextColor(textColor);
            this.messageText.setTextColor(textColor);
            this.distanceText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x120040L) != 0L) {
            TextViewBinding.setTextIfChanged(this.messageText, alertText);
        }
        if ((dirtyFlags & 0x1000c0L) != 0L) {
            this.micAnimation.setMicroPhoneAnimation(alertMicroPhoneState);
        }
        if ((dirtyFlags & 0x101810L) != 0L) {
            this.container.setBackground(containerBackground);
        }
        // Listeners are attached only on a full rebind, since they are fixed objects that read the
        // current view models when clicked.
        if ((0x100000L & dirtyFlags) != 0L) {
            this.iconLeft.setOnClickListener(this.mcallback116);
            this.iconRight.setOnClickListener(this.mcallback117);
            this.iconExtra.setOnClickListener(this.mcallback119);
            this.rootLayout.setOnClickListener(this.mcallback118);
        }
        if ((dirtyFlags & 0x108010L) != 0L) {
            this.iconLeft.setImageDrawable(maybeDrawable);
        }
        if ((dirtyFlags & 0x100042L) != 0L) {
            // pulseAndNotify pairs each button with one LiveData value: the left icon with answer
            // options, the right with cancel options and the extra with status.
            MobileAlertConfirmationPanel.pulseAndNotify(this.iconLeft, answerOptions);
        }
        if ((dirtyFlags & 0x104010L) != 0L) {
            this.iconRight.setImageDrawable(noDrawable);
        }
        if ((dirtyFlags & 0x100060L) != 0L) {
            MobileAlertConfirmationPanel.pulseAndNotify(this.iconRight, cancelOptions);
        }
        if ((0x110010L & dirtyFlags) != 0L) {
            this.iconExtra.setImageDrawable(yesDrawable);
        }
        if ((dirtyFlags & 0x100048L) != 0L) {
            MobileAlertConfirmationPanel.pulseAndNotify(this.iconExtra, status);
        }
        if ((dirtyFlags & 0x100410L) != 0L) {
            // The color int is wrapped as a drawable through the Converters adapter; a null theme
            // yields color 0.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(panelBackgroundColor));
        }
        if ((0x100201L & dirtyFlags) != 0L) {
            // setText with an int treats userChoiceMessage as a string resource id. It is written
            // only when bit 1, bit 512 or the full rebind is set.
            this.distanceText.setText(userChoiceMessage);
        }
        if ((dirtyFlags & 0x180141L) != 0L) {
            this.distanceText.setVisibility(messageVisibility);
            this.mboundView2.setVisibility(panelVisibility);
        }
    }
}

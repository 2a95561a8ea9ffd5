/*
 * Keeps a phone-number entry screen in step with a view model, theme settings and a dialing-code
 * state. Setters and onFieldChange record changes as bits and request a rebind. invalidateAll sets
 * a full-rebind bit, and on the first pass that bit also attaches the click listeners and text
 * watcher. Clicks return through onItemClick with a listener id and are forwarded to the view
 * model, while typed text returns through phoneNumberCallback. Null variables are tolerated:
 * getters are skipped and views receive null, 0 or hidden values.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;
import com.lordevia.helper.DialingCode;
import com.fenlerix.android.mobile.phoneRegistration.DialingCodeBinding;
import com.fenlerix.android.mobile.phoneRegistration.DialingCodeItemBinder;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.PhoneRegistrationViewModel;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.TextInputEditTextPhoneNumber;

import java.util.List;

import app.binding.BindingTags;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * Binds the phone-registration layout to three variables. The view model and the settings are
 * observed for property changes, while the registration state is not. All view updates happen in
 * executeBindings, driven by bits in dirtyFlags.
 */
public final class PhoneRegistrationBinding2 extends PhoneRegistrationBinding implements PositionClickListener.ClickCallback {

    private static final SparseIntArray viewIndexMap;
    private final ImageView arrowImage;
    /**
     * Each listener carries the id passed to onItemClick; the id, not the field name, decides
     * which view-model call a click makes.
     */
    private final PositionClickListener backClickListener;
    private final PositionClickListener helpClickListener;
    private final PositionClickListener infoClickListener;
    private final PositionClickListener nextClickListener;
    private final PositionClickListener selectCountryClickListener;
    /**
     * Bit layout: 1, 2 and 4 mark the view model, settings and state variables as replaced; 8 to
     * 512 mark view-model properties; 1024 to 4194304 mark settings properties; 8388608 (0x800000)
     * is the full-rebind bit set by invalidateAll.
     */
    private long dirtyFlags;
    /**
     * Reverse half of the phone-number binding: it is attached as a text watcher on the first full
     * rebind, reads the input text and passes it to onPhoneNumberChanged.
     */
    private androidx.databinding.InverseBindingListener phoneNumberCallback;
    private final TextInputEditTextPhoneNumber phoneNumberInput;
    private final TextView titleText;

    static {
        // Views without bindings, mapped to their index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(com.fenlerix.android.R.id.guidelineLeft, 14);
        viewIndexMap.put(com.fenlerix.android.R.id.guidelineRight, 15);
        viewIndexMap.put(com.fenlerix.android.R.id.phoneTextInputLayout, 16);
    }

    public PhoneRegistrationBinding2(DataBindingComponent dataBindingComponent, View view) {
        // 17 slots: indexes 0 to 13 hold the bound views, and 14 to 16 hold the three views listed
        // in viewIndexMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, null, viewIndexMap));
    }

    private PhoneRegistrationBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass takes ten views by position. The rest are kept or tagged here: the root
        // at 0, the title text at 3, the phone input at 7 and the arrow at 13.
        super(dataBindingComponent, view, (TextView) objArr[11], (TextView) objArr[2], (ConstraintLayout) objArr[1], (ImageView) objArr[5], (RecyclerView) objArr[12], (TextView) objArr[4], (Button) objArr[10], (View) objArr[6], (View) objArr[8], (Button) objArr[9]);
        this.phoneNumberCallback = new androidx.databinding.InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBinding.getTextString(PhoneRegistrationBinding2.this.phoneNumberInput);
                PhoneRegistrationViewModel phoneRegistrationViewModel = PhoneRegistrationBinding2.this.phoneRegistrationViewModel;
                // With no view model bound, the typed text is simply not forwarded.
                if (((phoneRegistrationViewModel != null ? 1 : 0) != 0)) {
                    phoneRegistrationViewModel.onPhoneNumberChanged(textString);
                }
            }
        };
        // Every bit is set until invalidateAll narrows the flags to the full-rebind bit.
        this.dirtyFlags = -1L;
        // Layout tags let mapBindings locate these views; they are cleared once the views are
        // found.
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.container.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.messageView.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        ((ScrollView) objArr[0]).setTag((Object) null);
        ImageView imageView2 = (ImageView) objArr[13];
        this.arrowImage = imageView2;
        imageView2.setTag((Object) null);
        TextView textView = (TextView) objArr[3];
        this.titleText = textView;
        textView.setTag((Object) null);
        TextInputEditTextPhoneNumber textInputEditTextPhoneNumber = (TextInputEditTextPhoneNumber) objArr[7];
        this.phoneNumberInput = textInputEditTextPhoneNumber;
        textInputEditTextPhoneNumber.setTag((Object) null);
        this.topSeparator.setTag((Object) null);
        this.bottomSeparator.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        // Storing the binding on the root view under BindingTags.dataBinding lets code holding
        // only the view find this binding.
        view.setTag(BindingTags.dataBinding, this);
        // Ids 1 to 5 must match the branches in onItemClick; each listener is attached to its view
        // during the first full rebind.
        this.infoClickListener = new PositionClickListener(this, 3);
        this.helpClickListener = new PositionClickListener(this, 4);
        this.selectCountryClickListener = new PositionClickListener(this, 5);
        this.nextClickListener = new PositionClickListener(this, 1);
        this.backClickListener = new PositionClickListener(this, 2);
        // Sets only the full-rebind bit and schedules the first executeBindings, which applies
        // every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, means a rebind is still owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8388608 is 0x800000, the bit that every update mask in executeBindings includes, so
            // a full rebind refreshes every view.
            this.dirtyFlags = 8388608;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the slot given to updateRegistration (0 for the view model, 1 for settings) and i2
        // is the changed property id. Returning true asks for a rebind; false ignores the change.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            MapThemeResources mapThemeResources = (MapThemeResources) obj;
            // Property id 0 sets the same bit as replacing settings, so every settings-driven view
            // is refreshed. Each other known id sets one bit; for example, 639 sets 1024, which
            // only redoes the container background.
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else if (i2 == 639) {
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            } else if (i2 == 465) {
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            } else if (i2 == 458) {
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            } else if (i2 == 640) {
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            } else if (i2 == 648) {
                synchronized (this) {
                    this.dirtyFlags |= 16384;
                }
                return true;
            } else if (i2 == 466) {
                synchronized (this) {
                    this.dirtyFlags |= 32768;
                }
                return true;
            } else if (i2 == 311) {
                synchronized (this) {
                    this.dirtyFlags |= 65536;
                }
                return true;
            } else if (i2 == 312) {
                synchronized (this) {
                    this.dirtyFlags |= 131072;
                }
                return true;
            } else if (i2 == 306) {
                synchronized (this) {
                    this.dirtyFlags |= 262144;
                }
                return true;
            } else if (i2 == 309) {
                synchronized (this) {
                    this.dirtyFlags |= 524288;
                }
                return true;
            } else if (i2 == 646) {
                synchronized (this) {
                    this.dirtyFlags |= 1048576;
                }
                return true;
            } else if (i2 == 134) {
                synchronized (this) {
                    this.dirtyFlags |= 2097152;
                }
                return true;
            } else if (i2 != 970) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 4194304;
                }
                return true;
            }
        } else {
            PhoneRegistrationViewModel phoneRegistrationViewModel = (PhoneRegistrationViewModel) obj;
            // Same scheme for the view model: 0 marks everything, while, for example, 183 sets
            // 256, which only recomputes list and arrow visibility.
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            } else if (i2 == 184) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            } else if (i2 == 181) {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            } else if (i2 == 671) {
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            } else if (i2 == 626) {
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            } else if (i2 == 672) {
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            } else if (i2 == 183) {
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            } else if (i2 != 182) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            }
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Unknown variable ids return false so the caller can tell this layout has no such
        // variable.
        if (69 == i) {
            setPhoneRegistrationViewModel((PhoneRegistrationViewModel) obj);
        } else if (1027 == i) {
            setPhoneRegistrationState((DialingCodeBinding) obj);
        } else if (956 != i) {
            return false;
        } else {
            setSettings((MapThemeResources) obj);
        }
        return true;
    }

    @Override
    public final void setPhoneRegistrationViewModel(PhoneRegistrationViewModel phoneRegistrationViewModel) {
        // Slot 0 here must match the view-model branch of onFieldChange.
        updateRegistration(0, phoneRegistrationViewModel);
        this.phoneRegistrationViewModel = phoneRegistrationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public final void setSettings(MapThemeResources mapThemeResources) {
        // Slot 1 registers settings for property-change callbacks, matching the settings branch of
        // onFieldChange.
        updateRegistration(1, mapThemeResources);
        this.settings = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void setPhoneRegistrationState(DialingCodeBinding dialingCodeBinding) {
        // Bit 4 appears only in the dialing-code list and adapter mask, so a new state just
        // re-reads the codes and rebuilds the list adapter.
        this.phoneRegistrationState = dialingCodeBinding;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1027);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i) {
        // Traced by view: messageView (id 1) and imageView (id 2) both toggle the country list,
        // and secondaryButton (id 3) calls onNextClicked. actionButton (id 4) submits the number,
        // and arrowImage (id 5) passes the current dialing code back to selectDialingCode. Each
        // branch does nothing when no view model is bound.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            PhoneRegistrationViewModel phoneRegistrationViewModel = this.phoneRegistrationViewModel;
                            if (phoneRegistrationViewModel != null) {
                                phoneRegistrationViewModel.selectDialingCode(phoneRegistrationViewModel.getSelectedDialingCode());
                            }
                        }
                    } else {
                        PhoneRegistrationViewModel phoneRegistrationViewModel2 = this.phoneRegistrationViewModel;
                        if (phoneRegistrationViewModel2 != null) {
                            phoneRegistrationViewModel2.submitPhoneNumber();
                        }
                    }
                } else {
                    PhoneRegistrationViewModel phoneRegistrationViewModel3 = this.phoneRegistrationViewModel;
                    if (phoneRegistrationViewModel3 != null) {
                        phoneRegistrationViewModel3.onNextClicked();
                    }
                }
            } else {
                PhoneRegistrationViewModel phoneRegistrationViewModel4 = this.phoneRegistrationViewModel;
                if (phoneRegistrationViewModel4 != null) {
                    phoneRegistrationViewModel4.toggleCountryList();
                }
            }
        } else {
            PhoneRegistrationViewModel phoneRegistrationViewModel5 = this.phoneRegistrationViewModel;
            if (phoneRegistrationViewModel5 != null) {
                phoneRegistrationViewModel5.toggleCountryList();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long j;
        // Copying and clearing the flags under the lock means changes that arrive while binding
        // set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Variables are read once into locals, so every step of this pass works on the same three
        // objects even if a setter runs meanwhile.
        PhoneRegistrationViewModel phoneRegistrationViewModel = this.phoneRegistrationViewModel;
        DialingCodeBinding dialingCodeBinding = this.phoneRegistrationState;
        MapThemeResources mapThemeResources = this.settings;
        int listVisibility;
        String dialingCodeText;
        List dialingCodes;
        TextInputEditTextPhoneNumber.NumberDigitsAccepted numberDigitsAccepted;
        String phoneNumber;
        boolean actionButtonEnabled;
        int titleTextVisibility;
        // 0x8003fd covers the full bit, the view-model bit, the state bit and all seven view-model
        // property bits, so view-model getters are skipped when only settings changed.
        if ((0x8003fdL & j) != 0) {
            long j2 = 0x800101L & j;
            titleTextVisibility = 8;
            if (j2 != 0) {
                // A null view model counts as a hidden list, giving 8 (GONE) for the list and
                // arrow; an open list gives 0 (VISIBLE).
                boolean listVisible = (phoneRegistrationViewModel != null ? phoneRegistrationViewModel.isCountryListVisible() : false);
                if (j2 != 0) {
                    j |= listVisible ? 33554432L : 16777216L;
                }
                if (!listVisible) {
                    listVisibility = 8;
                } else {
                    listVisibility = 0;
                }
            } else {
                listVisibility = 0;
            }
            // Property 181 (bit 16) drives the dialing-code text; a null view model or a null
            // selected code leaves it null.
            if ((0x800011L & j) != 0) {
                DialingCode dialingCode = phoneRegistrationViewModel != null ? phoneRegistrationViewModel.getSelectedDialingCode() : null;
                if (dialingCode != null) {
                    dialingCodeText = dialingCode.getDialingCode();
                } else {
                    dialingCodeText = null;
                }
            } else {
                dialingCodeText = null;
            }
            if ((j & 0x800041L) != 0 && phoneRegistrationViewModel != null) {
                numberDigitsAccepted = phoneRegistrationViewModel.getDigitsFilter();
            } else {
                numberDigitsAccepted = null;
            }
            // The list also depends on bit 4, so replacing the state re-reads the codes along with
            // the new item binder.
            dialingCodes = (j & 0x800205L) != 0 && phoneRegistrationViewModel != null ? phoneRegistrationViewModel.getAvailableDialingCodes() : null;
            phoneNumber = (j & 0x800021L) != 0 && phoneRegistrationViewModel != null ? phoneRegistrationViewModel.getPhoneNumber() : null;
            long j3 = j & 0x800009L;
            if (j3 != 0) {
                // Title visibility is the inverse of list visibility: an open country list hides
                // titleText with 8, and a null view model also leaves it at 8.
                boolean titleVisible = (phoneRegistrationViewModel != null ? !phoneRegistrationViewModel.isCountryListVisible() : false);
                if (j3 != 0) {
                    j |= titleVisible ? 134217728L : 67108864L;
                }
                if (titleVisible) {
                    titleTextVisibility = 0;
                }
            } else {
                // When bit 8 is clear this default is never applied, since setVisibility below
                // checks the same mask.
                titleTextVisibility = 0;
            }
            if ((j & 0x800081L) != 0 && phoneRegistrationViewModel != null) {
                // The action button is enabled only when a view model exists and reports a valid
                // number; otherwise it stays false.
                actionButtonEnabled = phoneRegistrationViewModel.isPhoneNumberValid();
            } else {
                actionButtonEnabled = false;
            }
        } else {
            actionButtonEnabled = false;
            listVisibility = 0;
            titleTextVisibility = 0;
            dialingCodeText = null;
            numberDigitsAccepted = null;
            phoneNumber = null;
            dialingCodes = null;
        }
        long adapterFlags = 0x800205L & j;
        // The item binder comes from the state; a null state gives a null binder for the adapter.
        DialingCodeItemBinder binder = adapterFlags != 0 && dialingCodeBinding != null ? dialingCodeBinding.binder : null;
        int inputTextColor;
        ColorStateList actionButtonTextColor;
        Drawable arrowDrawable;
        Drawable secondaryButtonBackground;
        ColorStateList secondaryButtonTextColor;
        Drawable arrowDownDrawable;
        Drawable actionButtonBackground;
        Drawable listBackground;
        Drawable containerBackground;
        int subtitleTextColor;
        int titleTextColor;
        int phoneInputTextColor;
        int separatorColor;
        // 0xfffc02 is the settings bit plus all thirteen settings property bits and the full bit,
        // so theme getters run only when settings are involved.
        if ((j & 0xfffc02L) != 0) {
            // Properties 458 and 466 both read getLoginTextColor but under separate bits: 458
            // colors messageView and titleText, while 466 colors phoneNumberInput.
            if ((j & 0x801002L) != 0 && mapThemeResources != null) {
                inputTextColor = mapThemeResources.getLoginTextColor();
            } else {
                inputTextColor = 0;
            }
            // With no settings bound, drawables and color lists become null and int colors become
            // 0.
            secondaryButtonBackground = (j & 0x810002L) != 0 && mapThemeResources != null ? mapThemeResources.getGenericSecondaryButtonBackground() : null;
            secondaryButtonTextColor = (j & 0x820002L) != 0 && mapThemeResources != null ? mapThemeResources.getGenericSecondaryButtonTextColors() : null;
            actionButtonBackground = (j & 0x840002L) != 0 && mapThemeResources != null ? mapThemeResources.getPrimaryButtonRegisterBackground() : null;
            actionButtonTextColor = (j & 0x880002L) != 0 && mapThemeResources != null ? mapThemeResources.getGenericPrimaryButtonTextColors() : null;
            listBackground = (j & 0xa00002L) != 0 && mapThemeResources != null ? mapThemeResources.getOnboardingCountryListBackground() : null;
            subtitleTextColor = (j & 0x800802L) != 0 && mapThemeResources != null ? mapThemeResources.getOnboardingSubtextColor() : 0;
            containerBackground = (j & 0x800402L) != 0 && mapThemeResources != null ? mapThemeResources.getOnboardingBackgroundGradient() : null;
            titleTextColor = (j & 0x900002L) != 0 && mapThemeResources != null ? mapThemeResources.getOnboardingTitleColor() : 0;
            arrowDownDrawable = (j & 0x802002L) != 0 && mapThemeResources != null
                    ? mapThemeResources.getDrawable(com.fenlerix.android.R.drawable.onboarding_arrow_down) : null;
            separatorColor = (j & 0x804002L) != 0 && mapThemeResources != null ? mapThemeResources.getOnboardingSeparatorColor() : 0;
            arrowDrawable = (j & 0xc00002L) != 0 && mapThemeResources != null ? mapThemeResources.getMenuArrowDownSelector() : null;
            phoneInputTextColor = (j & 0x808002L) != 0 && mapThemeResources != null ? mapThemeResources.getLoginTextColor() : 0;
        } else {
            inputTextColor = 0;
            separatorColor = 0;
            phoneInputTextColor = 0;
            actionButtonBackground = null;
            listBackground = null;
            containerBackground = null;
            actionButtonTextColor = null;
            arrowDrawable = null;
            secondaryButtonBackground = null;
            secondaryButtonTextColor = null;
            subtitleTextColor = 0;
            titleTextColor = 0;
            arrowDownDrawable = null;
        }
        // Each view update below checks the same mask its value was computed under; for example, a
        // change to settings property 646 (bit 1048576) recolors only titleView.
        if ((j & 0x900002) != 0) {
            this.titleView.setTextColor(titleTextColor);
        }
        if ((j & 0x800802) != 0) {
            this.subtitleView.setTextColor(subtitleTextColor);
        }
        if ((j & 0x800402) != 0) {
            this.container.setBackground(containerBackground);
        }
        // Runs only on a full rebind, so listeners, touch feedback and the text watcher are
        // attached once, not on each property change.
        if ((0x800000 & j) != 0) {
            this.imageView.setOnClickListener(this.backClickListener);
            TextViewUtils.setTouchFeedback(this.imageView);
            this.messageView.setOnClickListener(this.nextClickListener);
            TextViewUtils.setTouchFeedback(this.messageView);
            this.actionButton.setOnClickListener(this.helpClickListener);
            TextViewUtils.setTouchFeedback(this.actionButton);
            this.arrowImage.setOnClickListener(this.selectCountryClickListener);
            // This makes the phone number two-way: typing reaches the view model through
            // phoneNumberCallback, and property 671 writes getPhoneNumber back into the input
            // further down.
            TextViewBinding.setTextWatcher(this.phoneNumberInput, this.phoneNumberCallback);
            this.secondaryButton.setOnClickListener(this.infoClickListener);
            TextViewUtils.setTouchFeedback(this.secondaryButton);
        }
        if ((j & 0x802002) != 0) {
            this.imageView.setImageDrawable(arrowDownDrawable);
        }
        if ((j & 0xa00002) != 0) {
            this.recyclerView.setBackground(listBackground);
        }
        if ((0x800101 & j) != 0) {
            this.recyclerView.setVisibility(listVisibility);
            this.arrowImage.setVisibility(listVisibility);
        }
        if (adapterFlags != 0) {
            // Rebuilt whenever the code list, the state or the whole view model changes, pairing
            // the binder's item binding with the current list.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(binder), dialingCodes, null, null, null, null);
        }
        if ((j & 0x801002) != 0) {
            this.messageView.setHintTextColor(inputTextColor);
            this.messageView.setTextColor(inputTextColor);
            this.titleText.setTextColor(inputTextColor);
        }
        if ((j & 0x800011) != 0) {
            // messageView shows the selected dialing code text.
            TextViewBinding.setTextIfChanged(this.messageView, dialingCodeText);
        }
        if ((j & 0x840002) != 0) {
            this.actionButton.setBackground(actionButtonBackground);
        }
        if ((j & 0x800081) != 0) {
            this.actionButton.setEnabled(actionButtonEnabled);
        }
        if ((j & 0x880002) != 0) {
            this.actionButton.setTextColor(actionButtonTextColor);
        }
        if ((j & 0xc00002) != 0) {
            this.arrowImage.setImageDrawable(arrowDrawable);
        }
        if ((j & 0x800009) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((j & 0x808002) != 0) {
            this.phoneNumberInput.setHintTextColor(phoneInputTextColor);
            this.phoneNumberInput.setTextColor(phoneInputTextColor);
        }
        if ((j & 0x800021) != 0) {
            TextViewBinding.setTextIfChanged(this.phoneNumberInput, phoneNumber);
        }
        if ((j & 0x800041) != 0) {
            // The view model's digits filter is applied to the input when property 626 (bit 64)
            // changes; a null view model passes null.
            this.phoneNumberInput.setNumberDigitsAccepted(numberDigitsAccepted);
        }
        if ((j & 0x804002) != 0) {
            // The color is converted once per separator, so the two views get separate drawable
            // objects.
            ViewBindingAdapter.setBackground(this.topSeparator, Converters.convertColorToDrawable(separatorColor));
            ViewBindingAdapter.setBackground(this.bottomSeparator, Converters.convertColorToDrawable(separatorColor));
        }
        if ((j & 0x810002) != 0) {
            this.secondaryButton.setBackground(secondaryButtonBackground);
        }
        if ((j & 0x820002) != 0) {
            this.secondaryButton.setTextColor(secondaryButtonTextColor);
        }
    }
}

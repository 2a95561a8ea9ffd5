/*
 * Fills a welcome screen from a WelcomeViewModel whose UI state is a StateFlow. setViewModel only
 * stores the model and marks bit 2. executeBindings then reads the flow, registers it in slot 0,
 * and derives the logo, title and subtitle from two country flags of the current state. Each new
 * value of the flow reaches onChangeViewModelUiState, which marks bit 1 and leads to another pass.
 * Two position-keyed click listeners route taps back to onItemClick, which calls the model's
 * register or login action.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.welcome.presentation.WelcomeViewModel;
import com.fenlerix.android.mobile.welcome.presentation.WelcomeViewModel.WelcomeUiState;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.PositionClickListener;
import ui.drawable.DrawableResources;
import kotlinx.coroutines.flow.StateFlow;
import app.binding.BindingTags;
import app.ui.listeners.TextViewUtils;

public final class WelcomeHomeBinding extends WelcomeBinding implements PositionClickListener.ClickCallback {
    /**
     * Adds views matched by id at positions 6 to 23 of the 24-slot array that mapBindings fills;
     * positions 17, 18, 19 and 23 are passed on to the base class.
     */
    private static final SparseIntArray VIEW_IDS;
    /**
     * Bits are 1 for a new value of the UI-state flow, 2 for the view model, and 4 for a full
     * rebind from invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * Uses position 2, which onItemClick sends to onLoginClicked; it is attached to primaryText.
     */
    private final PositionClickListener retryClickListener;
    /**
     * Uses position 1, which onItemClick sends to onRegisterClicked; it is attached to
     * actionButton.
     */
    private final PositionClickListener showClickListener;

    static {
        SparseIntArray viewIdMap = new SparseIntArray();
        VIEW_IDS = viewIdMap;
        viewIdMap.put(R.id.container, 6);
        viewIdMap.put(R.id.alert_subtitle, 7);
        viewIdMap.put(R.id.speed_limit_icon, 8);
        viewIdMap.put(R.id.speed_limit_title, 9);
        viewIdMap.put(R.id.speed_limit_subtitle, 10);
        viewIdMap.put(R.id.navigation_icon, 11);
        viewIdMap.put(R.id.navigation_title, 12);
        viewIdMap.put(R.id.navigation_subtitle, 13);
        viewIdMap.put(R.id.android_auto_icon, 14);
        viewIdMap.put(R.id.android_auto_title, 15);
        viewIdMap.put(R.id.android_auto_subtitle, 16);
        viewIdMap.put(R.id.divider1, 17);
        viewIdMap.put(R.id.divider2, 18);
        viewIdMap.put(R.id.divider3, 19);
        viewIdMap.put(R.id.alert_barrier, 20);
        viewIdMap.put(R.id.speed_limit_barrier, 21);
        viewIdMap.put(R.id.navigation_barrier, 22);
        viewIdMap.put(R.id.horizontalDivider, 23);
    }

    public WelcomeHomeBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 24, null, VIEW_IDS));
    }

    // Receives the views found once by mapBindings
    private WelcomeHomeBinding(DataBindingComponent component, View root, Object[] viewChildren) {
        super(component, root, (ImageView) viewChildren[2], (TextView) viewChildren[3], (View) viewChildren[17], (View) viewChildren[18], (View) viewChildren[19], (TextView) viewChildren[1], (View) viewChildren[23], (AppCompatTextView) viewChildren[5], (AppCompatButton) viewChildren[4]);
        this.logo.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.primaryText.setTag(null);
        ((ScrollView) viewChildren[0]).setTag(null);
        this.actionButton.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Both listeners are created once here and attached only during a full rebind in
        // executeBindings.
        this.showClickListener = new PositionClickListener(this, 1);
        this.retryClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int bindingField) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelUiState((StateFlow) object, bindingField);
    }

    @Override
    public final void setViewModel(WelcomeViewModel viewModel) {
        // Unlike the other bindings' setters, this one registers nothing; the UI-state flow is
        // registered in executeBindings instead.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1045);
        requestRebind();
    }

    /**
     * Reads the model at click time, so a model set later is the one used. With no model set, a
     * click does nothing, and positions other than 1 and 2 are ignored.
     */
    @Override
    public final void onItemClick(int position) {
        if (position == 1) {
            WelcomeViewModel welcomeViewModel = this.viewModel;
            if (welcomeViewModel != null) {
                welcomeViewModel.onRegisterClicked();
            }
        } else if (position == 2) {
            WelcomeViewModel welcomeViewModel2 = this.viewModel;
            if (welcomeViewModel2 != null) {
                welcomeViewModel2.onLoginClicked();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a flow emission during the update
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WelcomeViewModel viewModel = this.viewModel;
        String subtitleText = null;
        WelcomeUiState currentState = null;
        boolean myUiStateIsBe = false;
        boolean isCountryAllowingRadar = false;
        StateFlow<WelcomeUiState> uiState = null;
        String titleLabel = null;
        Drawable localValue = null;
        // Mask 7 is any of a flow emission, a model change or a full rebind. Each pass
        // re-registers slot 0 with the model's current flow, so replacing the model moves the
        // observer to the new flow; a null model passes a null flow.
        if ((7 & dirtyFlags) != 0) {
            if (viewModel != null) {
                uiState = viewModel.getUiState();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
            if (uiState != null) {
                currentState = uiState.getValue();
            }
            // A null model, flow or state leaves both flags false, which selects the default
            // strings and the plain alert icon.
            if (currentState != null) {
                myUiStateIsBe = currentState.isBelgiumCountry();
                isCountryAllowingRadar = currentState.isCountryAllowingRadar();
            }
            if ((7 & dirtyFlags) != 0) {
                if (myUiStateIsBe) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if ((7 & dirtyFlags) != 0) {
                if (isCountryAllowingRadar) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 128L;
                }
            }
            // For example, a state with isBelgiumCountry true and isCountryAllowingRadar false
            // gives the subtitle welcome_home_title_be, the title welcome_alert_title_no_radar and
            // the ic_alert logo. When radar is allowed, the title becomes
            // welcome_alert_title_with_radar and the logo ic_radar_alert.
            subtitleText = this.subtitle.getResources().getString(myUiStateIsBe ? R.string.welcome_home_title_be : R.string.welcome_home_title);
            titleLabel = this.title.getResources().getString(isCountryAllowingRadar ? R.string.welcome_alert_title_with_radar : R.string.welcome_alert_title_no_radar);
            Context context = this.logo.getContext();
            localValue = isCountryAllowingRadar ? DrawableResources.loadDrawable(context, R.drawable.ic_radar_alert) : DrawableResources.loadDrawable(context, R.drawable.ic_alert);
        }
        if ((dirtyFlags & 7) != 0) {
            this.logo.setImageDrawable(localValue);
            TextViewBindingAdapter.setText(this.title, titleLabel);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
        if ((4 & dirtyFlags) != 0) {
            // Runs only on a full rebind, because this text comes only from resources: the two
            // button strings joined by " | " are passed to setUnderlinedText.
            TextViewUtils.setUnderlinedText(this.primaryText, this.primaryText.getResources().getString(R.string.welcome_btn_connect) + " | " + this.primaryText.getResources().getString(R.string.login_operator_offer_btn));
            this.primaryText.setOnClickListener(this.retryClickListener);
            this.actionButton.setOnClickListener(this.showClickListener);
        }
    }

    /**
     * Only field 0, a new value of the flow, is handled, and it marks bit 1; any other field
     * returns false.
     */
    private boolean onChangeViewModelUiState(StateFlow<WelcomeUiState> stateFlow, int bindingField) {
        if (bindingField == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int bindingVariable, Object value) {
        // Id 1045 is the only variable this binding accepts; any other id returns false.
        if (1045 == bindingVariable) {
            setViewModel((WelcomeViewModel) value);
            return true;
        }
        return false;
    }
}

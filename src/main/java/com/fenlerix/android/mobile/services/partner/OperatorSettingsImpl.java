/*
 * Keeps the partner offer's state. The operator status is stored as its enum name in an advanced
 * setting and outlives the process. The check, refresh, accept/decline and bonus flags are plain
 * fields that last only as long as this object. Every method except isWifiOnlyAllowed synchronizes
 * on the instance, so derived answers such as isSignInOk and shouldSkipRefresh read their fields
 * under one lock. reset clears everything, including the stored status, while onApplicationQuit
 * clears only the check and refresh flags.
 */
package com.fenlerix.android.mobile.services.partner;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.jump.service.ProfileConfigManager;
import com.fenlerix.android.settings.model.Setting;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;
import com.fenlerix.library.common.model.settings.B2BPartner;

/**
 * Operator settings: the operator status is kept in the advanced settings (it outlives the app
 * run); the offer and check flags live as long as the application.
 */
public final class OperatorSettingsImpl implements OperatorSettings {

    private final ICoyoteNewApplication application;
    private final ProfileConfigManager profileConfigManager;
    private final ValriLin valriLin;
    private final SettingsRepositories settingsRepositories;

    private boolean partnerChecked;
    private boolean refreshMode;
    private boolean bonusOk;
    private String bonusCode;
    private boolean accepted;
    private boolean declined;

    public OperatorSettingsImpl(ICoyoteNewApplication application, ProfileConfigManager profileConfigManager, ValriLin valriLin, SettingsRepositories settingsRepositories) {
        this.application = application;
        this.profileConfigManager = profileConfigManager;
        this.valriLin = valriLin;
        this.settingsRepositories = settingsRepositories;
    }

    /**
     * The setting is looked up through the repositories on every call rather than held, so each
     * read and write goes to the current advanced settings.
     */
    private Setting<String> operatorStatusSetting() {
        return settingsRepositories.getAdvancedSettingsRepository().getAdvancedSettings().getOperatorStatus();
    }

    @Override
    public synchronized boolean isPartner() {
        UnlockProfileModel profile = profileConfigManager.getUnlockProfile();
        // Without an unlock profile, the user counts as no partner.
        return profile != null && profile.getB2BPartner() != B2BPartner.NONE;
    }

    @Override
    public synchronized boolean isPartnerChecked() {
        return partnerChecked;
    }

    @Override
    public synchronized void setPartnerChecked(boolean checked) {
        this.partnerChecked = checked;
    }

    @Override
    public synchronized void setPartnerCheckRequested(boolean requested) {
        // Only true has an effect: it clears partnerChecked. Passing false leaves the flag as it
        // was.
        if (requested) {
            this.partnerChecked = false;
        }
    }

    @Override
    public synchronized boolean isRefreshMode() {
        return refreshMode;
    }

    @Override
    public synchronized void setRefreshMode(boolean refreshMode) {
        this.refreshMode = refreshMode;
    }

    @Override
    public synchronized boolean isSignInOk() {
        // Needs both an activated offer and a stored code. For example, accepted with code "X"
        // gives true, but a later setDeclined(true) makes it false even though the code stays.
        return isActivated() && bonusCode != null;
    }

    @Override
    public synchronized boolean isBonusOk() {
        return bonusOk;
    }

    @Override
    public synchronized void setBonusOk(boolean bonusOk) {
        this.bonusOk = bonusOk;
    }

    @Override
    public synchronized void setBonusCode(String bonusCode) {
        this.bonusCode = bonusCode;
        // bonusOk follows the presence of the code. A later setBonusOk call can still override it
        // independently.
        this.bonusOk = bonusCode != null;
    }

    @Override
    public synchronized void clearBonus() {
        this.bonusCode = null;
        this.bonusOk = false;
    }

    @Override
    public synchronized OperatorStatus getOperatorStatus() {
        // The stored text is compared with each enum name exactly. A null, unknown or differently
        // cased value, such as "bonus_exists", gives BONUS_UNDEFINED.
        String stored = operatorStatusSetting().get();
        for (OperatorStatus status : OperatorStatus.values()) {
            if (status.name().equals(stored)) {
                return status;
            }
        }
        return OperatorStatus.BONUS_UNDEFINED;
    }

    @Override
    public synchronized void setOperatorStatus(OperatorStatus status) {
        // Stores name(), the form getOperatorStatus parses back. A null status throws
        // NullPointerException here.
        operatorStatusSetting().set(status.name());
    }

    @Override
    public synchronized void resetStatus() {
        setOperatorStatus(OperatorStatus.BONUS_UNDEFINED);
    }

    @Override
    public synchronized boolean isActivated() {
        return accepted && !declined;
    }

    @Override
    public synchronized void setAccepted(boolean accepted) {
        this.accepted = accepted;
        // Accepting clears declined, and declining clears accepted. Setting either to false leaves
        // the other untouched.
        if (accepted) {
            this.declined = false;
        }
    }

    @Override
    public synchronized void setDeclined(boolean declined) {
        this.declined = declined;
        if (declined) {
            this.accepted = false;
        }
    }

    @Override
    public boolean isWifiOnlyAllowed() {
        // The operator recognises its customers on its own mobile network only.
        return false;
    }

    @Override
    public synchronized boolean shouldSkipRefresh() {
        // bonusOk is checked again because setBonusOk(false) can clear it while a bonus code is
        // still stored.
        return isSignInOk() && bonusOk;
    }

    @Override
    public synchronized void reset() {
        partnerChecked = false;
        refreshMode = false;
        accepted = false;
        declined = false;
        clearBonus();
        // Also writes BONUS_UNDEFINED to the stored setting, so the status does not survive a
        // reset.
        resetStatus();
    }

    @Override
    public synchronized void onApplicationQuit() {
        partnerChecked = false;
        refreshMode = false;
    }
}

/*
 * Backs a data-bound phone registration screen, holding the chosen dialing code, the digits filter
 * derived from it and the formatted number. Each mutation calls notifyChange so bound views
 * refresh. The constructor builds the selectable dialing codes from every CountryInfo entry and
 * picks an initial one. On submit, the number is checked against the selected code's format: a
 * match goes to the selection listener and the navigation callback, and a mismatch enqueues an
 * error dialog.
 */
package com.fenlerix.android.mobile.viewmodels.phoneRegistration;

import app.activityrequest.RequestDispatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.lordevia.helper.DialingCode;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.activity.login.CountryInfo;
import com.fenlerix.android.mobile.utils.PhoneHelper;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import dialog.DialogBuilder;
import dialog.DialogHost;

import java.util.Arrays;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import app.dialing.DialingCodeProvider;
import app.dialing.DialingCodeSelectionListener;

public final class PhoneRegistrationViewModel extends BaseObservable {
    private boolean countryListVisible;
    private String phoneNumber;
    /**
     * Kept in step with selectedDialingCode: every place that sets the code also derives this
     * filter from it.
     */
    private TextInputEditTextPhoneNumber.NumberDigitsAccepted digitsFilter;
    private PhoneRegistrationCallback navigationListener;
    private final DialingCodeSelectionListener registrationService;
    private final DialingCodeProvider countryRepository;
    @NonNull
    private final DialogHost dialogBuilderFactory;
    @NonNull
    private final RequestDispatcher dialogDisplayer;

    @Nullable
    private DialingCode selectedDialingCode;
    @NonNull
    private final List<DialingCode> availableDialingCodes;

    public interface PhoneRegistrationCallback {
        void onPhoneNumberAccepted();
        void onNextStep();
    }

    public PhoneRegistrationViewModel(@NonNull PhoneRegistrationCallback navigationListener,
                                      @NonNull DialingCodeProvider countryRepository,
                                      @NonNull DialingCodeSelectionListener registrationService,
                                      @NonNull DialogHost dialogBuilderFactory,
                                      @NonNull RequestDispatcher dialogDisplayer) {
        phoneNumber = "";
        this.registrationService = registrationService;
        this.navigationListener = navigationListener;
        this.countryRepository = countryRepository;
        this.dialogBuilderFactory = dialogBuilderFactory;
        this.dialogDisplayer = dialogDisplayer;
        // The selectable codes come from parsing, through the provider, the country code of every
        // CountryInfo entry.
        availableDialingCodes = countryRepository.parseAll(StreamSupport.stream(Arrays.asList(CountryInfo.values()))
                .map(CountryInfo::getCountryCode)
                .collect(Collectors.toList()));
        DialingCode defaultDialingCode = countryRepository.getDefaultCode();
        // By default, select the default dialing code if it is available, France otherwise
        if(availableDialingCodes.contains(defaultDialingCode)) {
            selectedDialingCode = defaultDialingCode;
            digitsFilter = PhoneHelper.toNumberDigitsAccepted(defaultDialingCode);
        } else {
            selectedDialingCode = DialingCode.FR;
            digitsFilter = TextInputEditTextPhoneNumber.NumberDigitsAccepted.FR;
        }
    }


    public final boolean isPhoneNumberValid() {
        // Null-guarded form of the format test. submitPhoneNumber runs the same PhoneHelper check
        // without the null guards.
        return selectedDialingCode != null && phoneNumber != null && PhoneHelper.isFormattedAs(phoneNumber, selectedDialingCode);
    }

    public final void submitPhoneNumber() {
        if (PhoneHelper.isFormattedAs(phoneNumber, selectedDialingCode)) {
            // The listener receives the number as stored, already formatted by
            // onPhoneNumberChanged, before navigation moves on.
            registrationService.onDialingCodeSelected(phoneNumber, selectedDialingCode);
            // navigationListener is null after detachListener, so this method and onNextClicked
            // must not run once detached.
            navigationListener.onPhoneNumberAccepted();
        } else {
            // An invalid number only queues an error dialog: no state changes and no notifyChange
            // happen.
            DialogBuilder dialogBuilder = dialogBuilderFactory.getDialogBuilder();
            dialogBuilder
                    .setType(DialogType.ERROR)
                    .setMessageResource(R.string.phone_number_is_not_valid)
                    .setTitle(R.string.ok);
            dialogDisplayer.enqueueDialog(dialogBuilder.create());
        }
    }

    public final void selectDialingCode(DialingCode dialingCode) {
        selectedDialingCode = dialingCode;
        // Changing the code does not reformat the current phoneNumber, which keeps the previous
        // code's format until the next onPhoneNumberChanged.
        digitsFilter = PhoneHelper.toNumberDigitsAccepted(selectedDialingCode);
        notifyChange();
    }

    public final void setCountryListVisible(boolean listVisible) {
        countryListVisible = listVisible;
        notifyChange();
    }

    public final void selectCountry(DialingCode dialingCode) {
        selectDialingCode(dialingCode);
        // This toggles rather than sets, so picking a country from an open list closes it. The
        // method fires notifyChange twice, once for each call.
        setCountryListVisible(!this.countryListVisible);
    }

    public final void onPhoneNumberChanged(String newPhoneNumber) {
        // With no selected code the new input is dropped and the previous number kept, but
        // bindings are still notified.
        if (selectedDialingCode != null) {
            phoneNumber = PhoneHelper.formatPhoneNumber(newPhoneNumber, selectedDialingCode);
        }
        notifyChange();
    }

    public final void onNextClicked() {
        navigationListener.onNextStep();
    }

    @Nullable
    public final DialingCode getSelectedDialingCode() {
        return selectedDialingCode;
    }

    @Nullable
    public final DialingCode findDialingCode(@Nullable String code) {
        return countryRepository.parse(code);
    }

    @NonNull
    public final List<DialingCode> getAvailableDialingCodes() {
        // Returns the list built in the constructor, so callers get the same instance each time.
        return availableDialingCodes;
    }

    public final TextInputEditTextPhoneNumber.NumberDigitsAccepted getDigitsFilter() {
        return digitsFilter;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final boolean isCountryListVisible() {
        return countryListVisible;
    }

    public final boolean hasDialingCode() {
        return selectedDialingCode != null;
    }

    public final void detachListener() {
        navigationListener = null;
    }

    public final void toggleCountryList() {
        setCountryListVisible(!countryListVisible);
    }
}

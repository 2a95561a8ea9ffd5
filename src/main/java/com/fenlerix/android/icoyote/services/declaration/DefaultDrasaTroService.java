/*
 * Runs the user's alert declaration flow on top of a DrasaTroFacade backend. It keeps a rebuilt
 * list of declarable alert models, a per-type enabled flag, and the single declaration in progress
 * (currentDeclaration with currentType). declare checks the type and position, converts positions,
 * calls the facade, tells listeners through listenerManager, then records the new
 * DrasaTroModelWrapper. That wrapper's cancel and commit call back into notifyCancelled and
 * commitDeclaration, which clear the recorded state and finish through the facade. The declarable
 * list is rebuilt whenever the profile repository emits and whenever a country service level
 * changes.
 */
package com.fenlerix.android.icoyote.services.declaration;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import drasatro.AlertEventAlertType;
import drasatro.DatabaseListenerAction;
import drasatro.DefaultPositionProcessor;

import com.fenlerix.android.frontend.R;
import com.fenlerix.android.service.alerting.PositionConverter;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import com.fenlerix.coyote.services.alertingprofile.declaration.DrasaTroProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.declaration.DeclarationProfile;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.declaration.DrasaTro;
import com.fenlerix.coyote.services.declaration.DrasaTroListenerManager;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.declaration.UserEventAlertModel;
import com.fenlerix.coyote.services.position.PositionValidator;
import com.fenlerix.libraries.geocontent.model.LocationModel;
import com.fenlerix.utils.commons.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Implements DrasaTroHost so each DrasaTroModelWrapper it creates can hold this service as its
 * host.
 */
public class DefaultDrasaTroService implements DrasaTroService,DrasaTroHost {

    private final DrasaTroFacade facade;
    private final DrasaTroProfileRepository profileRepository;
    /**
     * Guarded by synchronizing on itself; both the rebuild and the snapshot copy take that lock.
     */
    private final List<UserEventAlertModel> declarations = new ArrayList<>();
    /**
     * Has one key for every DrasaTroType value, with initial values from
     * DefaultPositionProcessor.INSTANCE. declare treats only Boolean.FALSE as disabled, so a TRUE
     * or missing entry lets a type be declared.
     */
    private final Map<DrasaTroService.DrasaTroType,Boolean> enabledTypes = StreamSupport.d(Arrays.asList(DrasaTroService.DrasaTroType.values()))
                                                                                                        .collect(Collectors.e(Functions.identity(), DefaultPositionProcessor.INSTANCE));
    private final DrasaTroListenerManager listenerManager;
    /**
     * Set together with currentType in declare and cleared together with it in notifyCancelled and
     * commitDeclaration.
     */
    private DrasaTro currentDeclaration;
    private final AsyncActivityOperationService operationService;
    private final DialogService dialogService;
    private final PositionValidator positionValidator;
    private DrasaTroService.DrasaTroType currentType;
    private final PositioningService positioningService;

    /**
     * @param listenerManager the inner component for managing listeners on {@link DrasaTroServiceListener}
     * @param profileRepository service to fetch declaration Profiles.
     */
    @SuppressLint("CheckResult")
    public DefaultDrasaTroService(@NonNull DrasaTroFacade facade,
                                          @NonNull CountryServerUpdateService countryServerUpdateService,
                                          @NonNull DrasaTroListenerManager listenerManager,
                                          @NonNull AsyncActivityOperationService operationService,
                                          @NonNull DialogService dialogService,
                                          @NonNull DrasaTroProfileRepository profileRepository,
                                          @NonNull PositionValidator positionValidator,
                                          @NonNull PositioningService positioningService)
    {
        this.profileRepository = profileRepository;
        this.facade = facade;
        this.listenerManager = listenerManager;
        this.operationService = operationService;
        this.dialogService = dialogService;
        this.positionValidator = positionValidator;
        this.positioningService = positioningService;
        // Each emission triggers a full reload from the repository; the emitted list itself is not
        // used. The second argument is the subscription's error handler.
        profileRepository.observeDeclarationProfiles().subscribe(profiles -> onProfilesUpdated(this, profiles), AlertEventAlertType.INSTANCE);
        // Any service-level change for any country reloads the declarable profiles; the country
        // code and level are ignored.
        countryServerUpdateService.registerServiceLevelListener((countryCode, serviceLevel) -> onServiceLevelUpdated(this, countryCode, serviceLevel));
    }

    @Override
    public void notifyCancelled(DrasaTro declaration)
    {
        // The recorded state is cleared before the facade is told, so a listener reacting to the
        // cancel sees no ongoing declaration.
        currentDeclaration = null;
        currentType = null;
        facade.cancelDeclaration();
        listenerManager.addDeclaration(declaration);
    }

    private void reloadDeclarableProfiles()
    {
        // The lock makes the clear-and-refill a single step for getDeclarableAlertModels, which
        // would otherwise copy a half-empty list.
        synchronized (declarations) {
            declarations.clear();
            // Keeps only profiles whose isDeclarable is true and wraps each one in a
            // DeclarationProfileWrapper before collecting them into the list.
            declarations.addAll(StreamSupport.d(profileRepository.getDeclarationProfiles())
                                                   .c(DeclarationProfile::isDeclarable)
                                                   .map(DeclarationProfileWrapper::new)
                                                   .f(DatabaseListenerAction.INSTANCE)
                                                   .collect(Collectors.d()));
        }
    }

    @Override
    public void unregisterDeclarationListener(DrasaTroService.DrasaTroType drasaTroType, DrasaTroServiceListener declarationServiceListener)
    {
        listenerManager.removeDeclarationListener(drasaTroType, declarationServiceListener);
    }

    @Override
    public void registerDeclarationListener(DrasaTroService.DrasaTroType drasaTroType, DrasaTroServiceListener declarationServiceListener) {

        listenerManager.addDeclarationListener(drasaTroType, declarationServiceListener);

        // A newly registered listener is told about the ongoing declaration of its type
        if (currentDeclaration != null && currentType == drasaTroType)
        {
            declarationServiceListener.onDeclarationStarted(currentDeclaration);
        }
    }

    @Override
    public void disableTypes(List<DrasaTroService.DrasaTroType> disabledTypes) {
        // Each listed type is stored as FALSE; types not in the list keep their current flag.
        StreamSupport.d(disabledTypes).a(type -> disableType(this, type));
    }

    /**
     * @return the List<{@link UserEventAlertModel}> from all the current declarable {@link DeclarationProfile}.
     */
    @Override
    public List<UserEventAlertModel> getDeclarableAlertModels()
    {
        List<UserEventAlertModel> currentAlertModels ;
        synchronized (declarations)
        {
            // Returns a copy taken under the lock, so callers can iterate or change it without
            // affecting the service or holding the lock.
            currentAlertModels = new ArrayList<>(declarations);
        }
        return currentAlertModels;
    }

    @Override
    public void enableTypes(List<DrasaTroService.DrasaTroType> enabledTypes)
    {
        StreamSupport.d(enabledTypes).a(type -> enableType(this, type));
    }

    @Override
    public void registerDefaultDeclarationListener(DrasaTroService.DrasaTroServiceListener declarationServiceListener)
    {
        registerDeclarationListener(DrasaTroService.DrasaTroType.DEFAULT, declarationServiceListener);
        // Together with registerDeclarationListener, this notifies a default listener exactly once
        // about any ongoing declaration. For a DEFAULT declaration, the call above notifies it;
        // for any other type, this branch does.
        if (currentDeclaration != null && currentType != DrasaTroService.DrasaTroType.DEFAULT) {
            declarationServiceListener.onDeclarationStarted(currentDeclaration);
        }
    }

    @Override
    public void unregisterDefaultDeclarationListener(DrasaTroService.DrasaTroServiceListener declarationServiceListener)
    {
        listenerManager.removeDeclarationListener(DrasaTroService.DrasaTroType.DEFAULT, declarationServiceListener);
    }

    /**
     * Start an alert declaration.
     * @param type the {@link DrasaTroService.DrasaTroType}
     * @return the started {@link DrasaTro}
     */
    @Override
    public DrasaTro declare(DrasaTroService.DrasaTroType type) {

        // A null type, or one flagged FALSE by disableTypes, returns null with no facade call and
        // no change to state.
        if (type != null && !Boolean.FALSE.equals(enabledTypes.get(type))) {
            // An invalid position blocks only the DEFAULT type, which gets a five-second error
            // dialog and a null result; other types go on with the current positions.
            if (!positionValidator.isValid() && type.equals(DrasaTroService.DrasaTroType.DEFAULT))
            {
                DialogBuilder dialogBuilder = dialogService.createBuilder();
                dialogBuilder.setType(DialogType.ERROR)
                        .setDuration(Duration.ofSeconds(5L))
                        .setTitle(R.string.declaration_not_possible)
                        .setMessageRes(R.string.no_network)
                        .setNeutralButtonText("validate_button");
                operationService.showDialog(dialogBuilder.create());
                return null;
            }

            // Falls back to the last known position when there is no current position.
            DynamicMapPosition currentPosition = positioningService.getCurrentPosition()!=null ?positioningService.getCurrentPosition():positioningService.getLastKnownPosition();
            DynamicMapPosition targetPosition = positioningService.getPosition();
            DrasaTroModelWrapper wrapper = new DrasaTroModelWrapper(this);

            PositionConverter converter = PositionConverter.instance;
            LocationModel targetLocationModel = converter.toLocationModel(targetPosition);
            LocationModel intermediateLocationModel = converter.toLocationModel(InvalidDynamicMapPosition.INSTANCE);
            // A position that is not map-matched is replaced by the converted
            // InvalidDynamicMapPosition, so the facade never gets an unmatched current location.
            LocationModel currentLocationModel = currentPosition.isMapMatchedPos() ? converter.toLocationModel(currentPosition) : intermediateLocationModel;

            // The facade is called first, listeners are told second, and the state is recorded
            // last.
            facade.declareAlert(type, targetLocationModel, currentLocationModel);
            listenerManager.dispatchDeclaration(type,wrapper);
            // A new declaration replaces any recorded one; the earlier wrapper is not cancelled
            // here.
            currentDeclaration = wrapper;
            currentType = type;
            return wrapper;
        }
        else
        {
            return null;
        }
    }

    /**
     * Commit the given {@link DrasaTro}.
     */
    public void commitDeclaration(DrasaTro declaration)
    {
        // Only accepts wrappers made by this service; any other DrasaTro throws
        // ClassCastException.
        DrasaTroModelWrapper drasaTro = (DrasaTroModelWrapper)declaration;
        // The alert model, opposite-way flag and confirmed flag sent to the facade are read from
        // the wrapper at commit time.
        UserEventAlertModel userEventAlertModel = drasaTro.getAlertModel();
        // The state is cleared before the facade call, so registering a listener afterwards
        // reports no ongoing declaration.
        currentDeclaration = null;
        currentType = null;
        facade.commitDeclaration(userEventAlertModel,drasaTro.isOppositeWay(),drasaTro.isConfirmed());
        listenerManager.removeDeclaration(declaration);
    }

    /**
     * Static callback target taking the service explicitly; countryCode and serviceLevel are
     * ignored and the list is always reloaded.
     */
    public static void onServiceLevelUpdated(DefaultDrasaTroService defaultDrasaTroService, String countryCode, CountryServerUpdateService.ServiceLevel serviceLevel)
    {
        defaultDrasaTroService.reloadDeclarableProfiles();
    }

    /**
     * The emitted profiles are ignored; reloadDeclarableProfiles reads them again from the
     * repository.
     */
    public static void onProfilesUpdated(DefaultDrasaTroService defaultDrasaTroService, List profiles)
    {
        defaultDrasaTroService.reloadDeclarableProfiles();
    }

    /**
     * Writes straight into the instance's map; declare reads this entry on its next call.
     */
    public static void enableType(DefaultDrasaTroService defaultDrasaTroService,DrasaTroService.DrasaTroType type)
    {
        defaultDrasaTroService.enabledTypes.put(type, Boolean.TRUE);
    }

    public static void disableType(DefaultDrasaTroService defaultDrasaTroService,DrasaTroService.DrasaTroType type)
    {
        defaultDrasaTroService.enabledTypes.put(type,Boolean.FALSE);
    }
}

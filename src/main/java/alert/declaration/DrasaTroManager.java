/*
 * Runs the alert-declaration flow, where each declaration type starts disabled and is switched on
 * by declareTypes or off by revokeTypes. getDeclaration either queues a no-network error dialog or
 * creates a PendingDrasaTro, tells the begin listener the current and map-matched positions,
 * registers it with the registry and remembers it as active. Committing or revoking that object
 * routes back here through DrasaTroHost, which clears the active state and then notifies the
 * listener and the registry. Separately, the list of declarable alerts is rebuilt from the profile
 * catalog whenever its alerts change or a country server update arrives, and callers get copies of
 * it.
 */
package alert.declaration;

import android.annotation.SuppressLint;

import app.activityrequest.RequestDispatcher;
import app.drasatro.DrasaTroCatalog;
import app.drasatro.DeclarableAlert;
import app.measure.Duration2;
import app.position.speed.PositionService;
import app.positioning.source.PositionUsabilityCheck;
import app.resources4.StringResources;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.declaration.DrasaTroRegistry;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.libraries.geocontent.model.LocationModel;

import declaration.AlertDeclaration;
import declaration.AlertDeclaration2;
import dialog.DialogBuilder;
import dialog.DialogHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public final class DrasaTroManager implements DrasaTroService, DrasaTroHost {
    /**
     * Checked only for the DEFAULT type: if it reports the position unusable, getDeclaration shows
     * an error dialog and returns null.
     */
    private final PositionUsabilityCheck networkStatus;
    /**
     * Type of the active declaration, set and cleared together with activeDeclaration.
     */
    private DrasaTroService.DrasaTroType activeType;
    private final alert.declaration.DrasaTroListener listener;
    /**
     * Last declaration handed out by getDeclaration and not yet committed or revoked, or null when
     * none is active; a newer getDeclaration call overwrites it.
     */
    private PendingDrasaTro activeDeclaration;
    private final PositionService positionService;
    /**
     * One entry per DrasaTroType; getDeclaration refuses any type mapped to false.
     */
    private final Map<DrasaTroService.DrasaTroType, Boolean> enabledTypes;
    private final DrasaTroRegistry declarationService;
    private final DialogHost dialogBuilderFactory;
    private final RequestDispatcher dialogService;
    /**
     * Declarable alerts as DrasaTroAdapter objects sorted by weight; every read and rebuild locks
     * on this list itself.
     */
    private final ArrayList declarables;
    private final DrasaTroCatalog profileRepository;

    @SuppressLint("CheckResult")
    public DrasaTroManager(alert.declaration.DrasaTroListener listener, CountryServerUpdateService serverUpdateService, DrasaTroRegistry declarationService, RequestDispatcher dialogService, DialogHost dialogBuilderFactory, DrasaTroCatalog profileRepository, PositionUsabilityCheck networkStatus, PositionService positioningService) {

        this.declarables = new ArrayList();
        // Seeds every enum value with false through ALWAYS_FALSE, so no type can be declared until
        // declareTypes enables it.
        this.enabledTypes = (Map<DrasaTroService.DrasaTroType, Boolean>) StreamSupport.stream(Arrays.asList(DrasaTroService.DrasaTroType.values()))
                .collect(Collectors.toMap(Functions.identity(), DrasaTroMapper.ALWAYS_FALSE));
        this.profileRepository = profileRepository;
        this.listener = listener;
        this.declarationService = declarationService;
        this.dialogService = dialogService;
        this.dialogBuilderFactory = dialogBuilderFactory;
        this.networkStatus = networkStatus;
        this.positionService = positioningService;
        // Registered only after every field is assigned, because refreshDeclarables reads
        // profileRepository and declarables. This subscription and the country listener below
        // trigger the same rebuild, and a subscription error is only logged as a warning.
        profileRepository.observeAlerts().subscribe(alerts -> onProfilesChanged(this), DeclarationErrorHandler.INSTANCE);
        serverUpdateService.addListener((country, serviceLevel) -> onCountryServerUpdated(this));
    }

    @Override
    public final void addListener(DrasaTroService.DrasaTroListener listener) {
        // Listeners added without a type are registered under DEFAULT.
        this.addListenerForType(DrasaTroService.DrasaTroType.DEFAULT, listener);
        PendingDrasaTro pendingDrasaTro = this.activeDeclaration;
        // A listener that joins while a declaration is active receives that declaration at once
        // through onDeclarationRevoked.
        if (pendingDrasaTro != null) {
            listener.onDeclarationRevoked(pendingDrasaTro);
        }

    }

    @Override
    public final void addListenerForType(DrasaTroService.DrasaTroType type, DrasaTroService.DrasaTroListener listener) {
        this.declarationService.addListenerForType(type, listener);
    }

    @Override
    public final void declareTypes(List<DrasaTroService.DrasaTroType> types) {
        // Enables each listed type; types not in the list keep their current flag.
        StreamSupport.stream(types).forEach(type -> setTypeEnabled(this, type));
    }

    @Override
    public final AlertDeclaration getDeclaration(DrasaTroService.DrasaTroType type) {
        // A null type, or one mapped to false, yields null without a dialog or any listener call.
        if(type != null && !Boolean.FALSE.equals(enabledTypes.get(type))) {
            // The usability check applies only to DEFAULT; other enabled types go ahead without
            // it.
            if (!networkStatus.isPositionUsable() && type.equals(DrasaTroService.DrasaTroType.DEFAULT)) {
                DialogBuilder dialogBuilder = dialogBuilderFactory.getDialogBuilder();
                dialogBuilder
                        .setType(DialogType.ERROR)
                        .setDuration(Duration2.ofSeconds(5L))
                        .setTitle(StringResources.declaration_not_possible)
                        .setMessageResource(StringResources.no_network)
                        .clearButtons();
                dialogService.enqueueDialog(dialogBuilder.create());
                return null;
            } else {
                DynamicMapPosition mapPosition;
                // Prefers the raw position and falls back to the last known one.
                if (positionService.getRawPosition() != null) {
                    mapPosition = positionService.getRawPosition();
                } else {
                    mapPosition = positionService.getLastKnownPosition();
                }

                // The current position given to the listener comes from the default position, not
                // from mapPosition.
                DynamicMapPosition declaration = positionService.getDefaultPosition();
                PendingDrasaTro pad = new PendingDrasaTro(this);
                LocationModel currentPosition = toLocationModel(declaration);
                // The target stays the invalid position unless mapPosition is map-matched, in
                // which case it becomes that position.
                LocationModel targetPosition = toLocationModel(InvalidDynamicMapPosition.INSTANCE);
                if (mapPosition.isMapMatchedPos()) {
                    targetPosition = toLocationModel(mapPosition);
                }
                // The listener is told first, then the registry; the active fields are set only
                // after both calls return, so code run inside them does not yet see pad as active.
                listener.onDeclareBegin(type, currentPosition, targetPosition);
                declarationService.declareFor(type, pad);
                activeDeclaration = pad;
                activeType = type;
                return pad;
            }
        }
        return null;
    }

    @Override
    public final List<AlertDeclaration2> getDeclarations() {
        List<AlertDeclaration2> mutableCopy;
        // Copying under the lock means a caller never observes the list halfway through a rebuild,
        // and can iterate the copy freely.
        synchronized (this.declarables) {
            mutableCopy = new ArrayList(declarables);
        }
        return mutableCopy;
    }

    @Override
    public final void removeListener(DrasaTroService.DrasaTroListener listener) {
        declarationService.removeListenerForType(DrasaTroService.DrasaTroType.DEFAULT, listener);
    }

    @Override
    public final void removeListenerForType(DrasaTroService.DrasaTroType type, DrasaTroService.DrasaTroListener listener) {
        declarationService.removeListenerForType(type, listener);
        // Removal from the registry happens first; only a listener removed for the active type is
        // then told about the active declaration.
        if (activeDeclaration != null && activeType == type) {
            listener.onDeclarationRevoked(activeDeclaration);
        }
    }

    @Override
    public final void revokeTypes(List<DrasaTroService.DrasaTroType> types) {
        // Revoked types stay in the map as false; an already active declaration of that type is
        // not touched.
        StreamSupport.stream(types).forEach(type -> enabledTypes.put(type, Boolean.FALSE));
    }

    @Override
    public final void revokeDeclaration(AlertDeclaration alert) {
        // The active state is cleared before the cancel callback and the registry revoke run, so
        // anything they trigger sees no active declaration.
        this.activeDeclaration = null;
        this.activeType = null;
        this.listener.onDeclareCancel();
        declarationService.revoke(alert);
    }

    /**
     * Called through PendingDrasaTro.commit, so the alert must be a
     * PendingDrasaTro. Active state is cleared in the same order as in revokeDeclaration.
     */
    public final void commit(AlertDeclaration alert) {
        PendingDrasaTro pending = (PendingDrasaTro)alert;
        AlertDeclaration2 model = pending.getAlert();
        activeDeclaration = null;
        activeType = null;
        // The listener receives the model and flags read from the pending object; the registry
        // afterwards receives the pending object itself.
        listener.onDeclareCommit(model, pending.isOppositeWay(), pending.isCommitted());
        declarationService.declare(pending);
    }

    /**
     * Static helpers used by the lambdas in the constructor and in declareTypes; both update
     * triggers lead to the same rebuild.
     */
    public static void setTypeEnabled(DrasaTroManager manager, DrasaTroService.DrasaTroType type) {
        manager.enabledTypes.put(type, Boolean.TRUE);
    }

    public static void onProfilesChanged(DrasaTroManager manager) {
        manager.refreshDeclarables();
    }

    public static void onCountryServerUpdated(DrasaTroManager manager) {
        manager.refreshDeclarables();
    }

    private void refreshDeclarables() {
        synchronized (this.declarables) {
            // Clearing and refilling happen under one lock, so getDeclarations never copies an
            // empty or partly filled list.
            this.declarables.clear();
            // Declarable alerts of the profile, heaviest first.
            this.declarables.addAll((List) StreamSupport.stream(this.profileRepository.getAlerts())
                    .filter(DeclarableAlert::isDeclarable)
                    .map(DrasaTroMapper.TO_DECLARATION)
                    .sorted(WeightComparator.INSTANCE)
                    .collect(Collectors.toList()));
        }
    }

    /**
     * The declaration's position as the registry and listener take it: heading and speed (m/s)
     * narrowed to float, the time in milliseconds, and the smaller of the two accuracies.
     */
    private static LocationModel toLocationModel(DynamicMapPosition position) {
        return new LocationModel(position.getLatitude(), position.getLongitude(), (float) position.getHeading(),
                (float) position.getSpeed().getMetersPerSecond(), position.getTime().getMillis(),
                Math.min(position.getLatitudeAccuracy(), position.getLongitudeAccuracy()));
    }
}

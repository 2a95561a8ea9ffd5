/*
 * Keeps the vigilance areas reported by a catalog and shows one of them at a time in an
 * OpenedAlertOverlayView child, the one whose alert profile has the highest priority weight. While
 * the view is attached, three catalog streams feed addAlert, removeAlert and updateAlert. These
 * change a map keyed by id and an ordered id list, then post the visible work to the view's
 * thread. Choosing the opened alert is a loop: refreshOpenedAlert picks the best area and, when a
 * different area should replace the current one, posts removeOpenedAlert. That call detaches the
 * child and posts refreshOpenedAlert again, which then creates the new child.
 */
package com.fenlerix.android.mobile.overlay.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.service.VigilanceMode;
import eu.rennorex.android.view.NSFrameLayout;
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.ConcurrentHashMap;

import org.koin.java.KoinJavaComponent;

import alertmodel.VigilanceArea;
import alertmodel.VigilanceAreaCatalog;
import app.alerts.profile.AlertProfileRepository;
import app.settings.group.SettingsGroupProvider;

public class AlertContainerOverlayView extends NSFrameLayout {

	/*
	* variable for the hierarchy to check the highlighted alert
	* */
	private final ConcurrentHashMap<String,VigilanceArea> alertsById = new ConcurrentHashMap<>();
	/**
	 * Ids in the order they were first added; refreshOpenedAlert walks this order, so on equal
	 * weights the later id wins.
	 */
	private final SafelyIterableArrayList<String> alertIds = new SafelyIterableArrayList<>();
	private Disposable stateSubscription;

	/**
	 * The child now on screen, or null when none is shown; removeOpenedAlert clears it and
	 * refreshOpenedAlert sets it.
	 */
	private OpenedAlertOverlayView openedAlert;
	private Disposable alertsSubscription;
	/**
	 * Holds the subscription to areas being left, which feeds removeAlert.
	 */
	private Disposable settingsSubscription;


	public AlertContainerOverlayView(Context context) {
		super(context);
	}

	public AlertContainerOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlertContainerOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	@Override
	protected final void initView(final Context context, AttributeSet attrs) {
		inflate(context, R.layout.overlay_alert_container, this);
		CoyoteApplication applicationContext = (CoyoteApplication) getContext().getApplicationContext();
	}

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }

        // Current areas go through addAlert first and are then merged with later updates, so areas
        // that existed before attach are also picked up.
        VigilanceAreaCatalog alertingCatalog = KoinJavaComponent.get(VigilanceAreaCatalog.class);

        /* Subscriptions */

        alertsSubscription = Observable.fromIterable(alertingCatalog.getCurrent())
                .mergeWith(alertingCatalog.observeUpdates())
                .subscribe(this::addAlert);

        settingsSubscription = alertingCatalog.observeLeft()
                .subscribe(this::removeAlert);

        stateSubscription = alertingCatalog.observeEntered()
                .subscribe(this::updateAlert);
    }

    @Override
    protected final void onDetachedFromWindow() {
        alertsSubscription.dispose();
        settingsSubscription.dispose();
        stateSubscription.dispose();
        super.onDetachedFromWindow();
    }


	public final void addAlert(VigilanceArea alertLocation) {
		boolean classicAlert = true;
		String value = null;
		SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
			/* dynamic/Keep alive mode */
			value = settingsRepositories.getAlertSettingsRepository().getAlertSettings().getAlertVigilanceMode().get();
				// When the setting holds no value, a fixed default is used before the mode lookup.
				if (value == null) {
					value = "2";
				}
				final VigilanceMode mode = VigilanceMode.getByValue(value);


			SettingsGroupProvider settingsGroupProvider = KoinJavaComponent.get(SettingsGroupProvider.class);

			// A VIGILANCE-group area in DYNAMIC mode is neither stored nor shown; every other
			// combination is kept.
			if ((settingsGroupProvider.getGroup(alertLocation.getSequenceNumber()).getSettingsGroup() == SettingsGroup.VIGILANCE) && (mode == VigilanceMode.DYNAMIC)){
				classicAlert = false;
			}


		if (classicAlert) {
			final String alertId = alertLocation.getId();
			// put returns null only for a new id, so a repeated id keeps its place in alertIds
			// while the map takes the newer area.
			if (alertsById.put(alertId, alertLocation) == null) {
				alertIds.add(alertId);
			}
			post(() -> refreshOpenedAlert(this));
		}
	}

	public final void removeAlert(VigilanceArea alertLocation) {
		final String alertId = alertLocation.getId();
		if (alertsById.containsKey(alertId)) {
			alertsById.remove(alertId);
			alertIds.remove(alertId);
		}
		// Only the opened alert needs a visual change; after it is removed, removeOpenedAlert
		// refreshes and picks the next best stored area.
		if ((openedAlert != null) && (openedAlert.getAlertId() != null) && (openedAlert.getAlertId().equalsIgnoreCase(alertId))) {
			post(() -> removeOpenedAlert(this));
		}
	}

	/**
	 * replace only changes ids already stored, so an entered area that addAlert filtered out is
	 * never added here.
	 */
	public final void updateAlert(VigilanceArea alertLocation) {
		/* Update stored alert */
		alertsById.replace(alertLocation.getId(),
				alertLocation);

		/* Update opened alert */
		if ((this.openedAlert != null) && (this.openedAlert.getAlertId() != null)) {
			final String alertId = alertLocation.getId();
			if (this.openedAlert.getAlertId().equalsIgnoreCase(alertId)) {
				post(() -> updateOpenedAlert(this, alertLocation));
			}
		}
	}

    public static void updateOpenedAlert(final AlertContainerOverlayView alertContainer, final VigilanceArea vigilanceArea) {
        // The opened alert can be removed between posting and running, hence the null check.
        if (alertContainer.openedAlert != null) {
            alertContainer.openedAlert.updateAlert(vigilanceArea);
        }
    }

/*
* CHECK WHICH ALERT HAVE TO BE DISPLAYED ON TOP OF THE ALERTS *
* */
    public static void refreshOpenedAlert(AlertContainerOverlayView alertContainer) {
		final int alertsCount = alertContainer.alertsById.size();

		VigilanceArea alertLocation = null;

		// The search starts at 0 with >=, so an area of weight 0 can still be picked, while
		// negative weights never are.
		float highestPriorityFound = 0.0F;
		String highestPriorityAlertFoundId = "";

		if (alertsCount > 0) {
			for (int index = 0; index < alertContainer.alertIds.size(); ++index) {
				final AlertProfileRepository alertProfileRepository = KoinJavaComponent.get(AlertProfileRepository.class);
				final String alertId =  alertContainer.alertIds.get(index);
				final VigilanceArea currentAlert = alertContainer.alertsById.get(alertId);

				// An id with no stored alert is skipped; ids after it are still weighed.
				if (currentAlert == null) {
					continue;
				}

				final float currentAlertProfilePriority = alertProfileRepository.getAlertProfile(currentAlert.getSequenceNumber(), currentAlert.getUserRestitutionId()).getPriorityWeight();
				if (currentAlertProfilePriority >= highestPriorityFound) {
					highestPriorityFound = currentAlertProfilePriority;
					highestPriorityAlertFoundId = alertId;
				}
			}

			if (!highestPriorityAlertFoundId.equalsIgnoreCase("")) {
				final OpenedAlertOverlayView openedAlertReference = alertContainer.openedAlert;

				if(openedAlertReference == null) {
					alertLocation = alertContainer.alertsById.get(highestPriorityAlertFoundId);
				} else if (highestPriorityFound >= openedAlertReference.getAlertPriorityWeight()){
					alertLocation = alertContainer.alertsById.get(highestPriorityAlertFoundId);
				}
			}
		}

		if (alertLocation != null) {
			if(alertContainer.openedAlert == null) {
				alertContainer.openedAlert = new OpenedAlertOverlayView(alertContainer.getContext(), alertLocation);
				alertContainer.addView(alertContainer.openedAlert);
			} else {
				// The same id means the best area is already shown; a different id posts a removal
				// whose follow-up refresh opens the new winner.
				if (!alertLocation.getId().equalsIgnoreCase(alertContainer.openedAlert.getAlertId())) {
					alertContainer.post(() -> removeOpenedAlert(alertContainer));
				}
			}
		}
	}

    public static void removeOpenedAlert(final AlertContainerOverlayView alertContainer) {
		alertContainer.removeView(alertContainer.openedAlert);
		// Clearing the field before the posted refresh lets that refresh create a fresh child for
		// the best remaining area.
		alertContainer.openedAlert = null;
        alertContainer.post(() -> refreshOpenedAlert(alertContainer));
	}
}

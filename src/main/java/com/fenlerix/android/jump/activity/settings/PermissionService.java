/*
 * Checks runtime permissions through PermissionAccessor and requests the missing ones through
 * AsyncActivityOperationService, but only when the PermissionRequestAllower permits it. Each
 * requestPermissions call reports exactly one PermissionRequestResult to its per-call listener.
 * Only an all-granted outcome is also passed on to the registered PermissionGrantedListeners. The
 * overlay permission takes a separate special-permission path with a package URI.
 */
package com.fenlerix.android.jump.activity.settings;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.fenlerix.androidCommons.activity.PermissionRequestResultHandler;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.utils.VoidAction;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Service that checks that permissions are granted.
 * If one permission is missing, request it. If not, just notifies the listeners.
 */
public class PermissionService {
	/**
	 * Registered through addListener, which rejects duplicates by equals. No synchronization
	 * guards this list.
	 */
	private List<PermissionGrantedListener> listeners = new ArrayList<>();

	// Allow client to listen request result and stop their processing if one is missing
	public enum PermissionRequestResult {
		/**
		 * Every requested permission was already granted, or all of them were granted in the
		 * prompt.
		 */
		ALL_GRANTED,
        /**
         * The prompt was shown and at least one permission was denied.
         */
        REFUSED,
		/**
		 * Some permission was missing but the allower refused, so no prompt was shown.
		 */
		REQUEST_NOT_ALLOWED
    }

	public interface PermissionRequestFinishedListener {
		void onRequestFinished(PermissionRequestResult result);
	}

	public interface PermissionGrantedListener {
		void onPermissionsGranted(List<SupportedPermission> permissions);
	}

	public interface PermissionRequestAllower {
		boolean isRequestAllowed();
	}

	private PermissionAccessor permissionAccessor;
	private PermissionRequestAllower requestAllower;
	private final AsyncActivityOperationService operationService;
	private AndroidSettingsFacade settingsFacade;
	private String appPackageName;

	public PermissionService(AsyncActivityOperationService operationService,
							 PermissionAccessor permissionAccessor,
							 PermissionRequestAllower allower,
							 AndroidSettingsFacade settingsFacade,
							 String appPackageName) {
		this.operationService = operationService;
		this.permissionAccessor = permissionAccessor;
		this.requestAllower = allower;
		this.settingsFacade = settingsFacade;
		this.appPackageName = appPackageName;
	}

	@SuppressLint("NewApi")
	boolean requestOverlayPermission(final VoidAction callback) {
		// Returns false both here and when no overlay request is needed, so false does not tell
		// the two cases apart.
		if (!requestAllower.isRequestAllowed()) {
			return false;
		}

		// A request is made only on devices where overlay permission applies and drawing overlays
		// is not yet allowed.
		if (settingsFacade.isOverlayPermissionSupported() && !settingsFacade.canDrawOverlays()) {
			operationService.requestSpecialPermission(
					SupportedPermission.OVERLAY.permission,
					"package:" + appPackageName,
					new OverlayPermissionCallback(callback));
			// true means the special-permission request was launched. The caller's callback is
			// wrapped in OverlayPermissionCallback.
			return true;
		}
		return false;
	}

	private void notifyListeners(List<SupportedPermission> permissions) {
		for (PermissionGrantedListener listener : listeners) {
			listener.onPermissionsGranted(permissions);
		}
	}

	public void addListener(PermissionGrantedListener listener) {
		// Repeated adds of the same listener are ignored, so each listener is notified once per
		// grant.
		if (listeners.contains(listener)) return;

		listeners.add(listener);
	}

	public boolean shouldShowRationale(Activity activity, SupportedPermission permission) {
		return permissionAccessor.shouldShowRequestPermissionRationale(activity, permission.getPermission());
	}

	public boolean isGranted(SupportedPermission permission) {
		return permissionAccessor.isGranted(permission);
	}

	public boolean isMissing(SupportedPermission permission) {
		return !permissionAccessor.isGranted(permission);
	}

	public void removeListener(PermissionGrantedListener listener) {
		listeners.remove(listener);
	}

	public void requestPermissions(final List<SupportedPermission> permissions, final PermissionRequestFinishedListener listener) {
		// Keeps only the ungranted entries and converts them to the platform permission strings
		// the request API expects.
		List<String> missingPermissions = StreamSupport.stream(permissions)
				.filter(this::isMissing)
				.map(SupportedPermission::getPermission)
				.collect(Collectors.toList());

		// All permissions are granted
		if (missingPermissions.isEmpty()) {
			listener.onRequestFinished(PermissionRequestResult.ALL_GRANTED);
			// Global listeners receive the full requested list, not only the permissions that were
			// missing.
			notifyListeners(permissions);
		} else if (!requestAllower.isRequestAllowed()) {
			listener.onRequestFinished(PermissionRequestResult.REQUEST_NOT_ALLOWED);
		} else {
			operationService.requestPermissions(missingPermissions.toArray(new String[]{}), new PermissionRequestResultHandler() {
				@Override
				public void onPermissionsResult(boolean[] permissionsResult) {
					// Starts true, so an empty result array counts as all granted.
					boolean allPermissionsGranted = true;
					for (boolean result : permissionsResult) {
						if (!result) {
							allPermissionsGranted = false;
							break;
						}
					}

					// The per-call listener is always told before the global listeners are
					// notified.
					listener.onRequestFinished(allPermissionsGranted ? PermissionRequestResult.ALL_GRANTED : PermissionRequestResult.REFUSED);

					if (allPermissionsGranted) {
						// Notify listeners only if permission are all granted.
						notifyListeners(permissions);
					}
				}
			});
		}
	}
}

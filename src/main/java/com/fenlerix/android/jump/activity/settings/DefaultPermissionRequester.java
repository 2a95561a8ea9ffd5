/*
 * Contract for asking for a default set of permissions, emitting one request result.
 */
package com.fenlerix.android.jump.activity.settings;

import com.fenlerix.coyote.services.permission.PermissionService;

public interface DefaultPermissionRequester {

  io.reactivex.Single<PermissionService.PermissionRequestResult> requestDefaultPermissions();
}

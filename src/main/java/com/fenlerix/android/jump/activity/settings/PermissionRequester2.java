/*
 * Contract for asking for a single named permission, emitting one request result.
 */
package com.fenlerix.android.jump.activity.settings;

import com.fenlerix.coyote.services.permission.PermissionService;

public interface PermissionRequester2 {

    io.reactivex.Single<PermissionService.PermissionRequestResult> requestPermission(String permission);
}

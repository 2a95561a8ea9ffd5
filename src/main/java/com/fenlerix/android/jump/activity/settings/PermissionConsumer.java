/*
 * Consumer that, whatever value it receives, calls
 * AndroidPermissionService.openAppSettingsCallback with the owner, callback and permission
 * captured at construction.
 */
package com.fenlerix.android.jump.activity.settings;

import asset.copy.Consumer;

import com.fenlerix.coyote.services.permission.PermissionService;

public final class PermissionConsumer implements Consumer {
    public final AndroidPermissionService owner;
    public final Consumer callback;
    public final PermissionService.SupportedPermission permission;

    public PermissionConsumer(AndroidPermissionService owner, Consumer callback, PermissionService.SupportedPermission permission) {
        this.owner = owner;
        this.callback = callback;
        this.permission = permission;
    }

    @Override
    public void execute(Object value) {
        // The consumed value is ignored; only the captured fields reach the callback.
        AndroidPermissionService.openAppSettingsCallback(owner, callback, permission);
    }
}

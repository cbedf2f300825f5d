/*
 * Holds the requested permission names as one array, fixed at construction.
 */
package com.luck.picture.lib.media.permission;

/**
 * A pending request for some permissions, listed by PermissionManager until removed.
 */
public class PermissionTask {
    public final String[] permissions;

    public PermissionTask(String... permissions) {
        this.permissions = permissions;
    }
}

/*
 * Callback that the presenter notifies once with success or failure.
 */
package com.yang.base.permission;

/**
 * Description:權限回調介面
 */

public interface PermissionView {
    void onAuthSuccess();
    void onAuthFailure();
}

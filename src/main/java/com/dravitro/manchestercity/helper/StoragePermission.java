/*
 * Asks the user for write access to external storage through TedPermission, and runs the given
 * callback only after that access is granted. When the user refuses, no code here runs; the
 * library is only handed a string resource to show. The constructor is private, so callers use the
 * static method or INSTANCE.
 */
package com.dravitro.manchestercity.helper;

import android.content.Context;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.dravitro.manchestercity.R;

import kotlin.Unit;

import java.util.List;

/**
 * It instantiates a single instance of StoragePermission
 */
public final class StoragePermission {
    private StoragePermission() {
    }

    /**
     * This function requests a permission on the phone.
     */
    public static final void requestStoragePermission(Context context, final kotlin.jvm.functions.Function0<Unit> permissionGranted) {
        // check() starts the request, and the listener may be called later, so the callback has
        // not always run when this method returns.
        TedPermission.with(context)
            .setPermissionListener(new PermissionListener() {
                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    // no-op
                }

                @Override
                public void onPermissionGranted() {
                    // This is the only path that runs the caller's block; a refusal leaves it
                    // uncalled.
                    permissionGranted.invoke();
                }
            })
            .setDeniedMessage(R.string.permission_denied_msg)
            .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
            .check();
    }

    public static final StoragePermission INSTANCE = new StoragePermission();
}

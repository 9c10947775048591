/*
 * Runs a permission request in its own activity and reports back through setResult. A caller
 * starts it with request, passing the permissions as an extra and its own request code. onCreate
 * finishes at once with granted when the extra is missing or every permission is already held, and
 * otherwise asks the system. The result callback then finishes with denied at the first refusal.
 */
package com.zalmelio.connotations.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

/**
 * Asks the system for permissions and answers its caller: result 0 when all were granted,
 * 1 when one was denied.
 */
public class PermissionActivity extends Activity {
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    private static final String EXTRA_PERMISSIONS = "permissions";
    /**
     * Used only between this activity and the system prompt. onRequestPermissionsResult does not
     * check it, and the caller's requestCode is the one that comes back in the caller's
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 0;

    public static void request(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || !new PermissionChecker(this).lacksPermissions(permissions)) {
            finishWith(PERMISSIONS_GRANTED);
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array skips the loop and reports granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                finishWith(PERMISSIONS_DENIED);
                return;
            }
        }
        finishWith(PERMISSIONS_GRANTED);
    }

    private void finishWith(int resultCode) {
        setResult(resultCode);
        finish();
    }
}

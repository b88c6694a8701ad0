/*
 * Tests three AppUtils helpers under Robolectric: the MD5 hex digest, the storage permissions
 * chosen by API level, and the retry button of the no-internet dialog.
 */
package com.google.android.material.datepicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The shared helpers' rules the requests and screens rely on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {
    @Test
    public void secretKeyHashIsMd5Hex() {
        // md5 must return the digest as 32 lowercase hex characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AppUtils.md5("abc"));
    }

    @Test
    public void storagePermissionsFollowTheApiLevel() {
        // At the test's default API level both media read permissions are expected, in this order.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, AppUtils.getStoragePermissions());
        int sdk = Build.VERSION.SDK_INT;
        // API 32 is the last level before the READ_MEDIA permissions existed, so the older write
        // permission must come first.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, AppUtils.getStoragePermissions()[0]);
        } finally {
            // Restored in finally so that a failed assertion cannot leave the faked level for
            // later tests in the same JVM.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void noInternetRetryClosesTheDialogAndCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] calls = {0};
        AppUtils.showNoInternetDialog(activity, () -> calls[0]++);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted to the main looper before the callback count is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, calls[0]);
        // One retry must call back exactly once and close the dialog.
        assertFalse(dialog.isShowing());
    }
}

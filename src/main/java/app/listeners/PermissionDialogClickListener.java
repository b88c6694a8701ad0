/*
 * Handles the two buttons of the gallery's storage-permission prompt. Mode 0 only dismisses the
 * dialog. Any other mode requests the permissions listed by getStoragePermissions with request
 * code 1000, and the answer arrives in the activity's onRequestPermissionsResult.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import dark.black.live.wallpapers.Activity.GalleryActivity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final GalleryActivity activity;

    public PermissionDialogClickListener(GalleryActivity galleryActivity, int i) {
        this.mode = i;
        this.activity = galleryActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                ActivityCompat.requestPermissions(this.activity, com.google.android.material.datepicker.AppUtils.getStoragePermissions(), 1000);
                break;
        }
    }
}

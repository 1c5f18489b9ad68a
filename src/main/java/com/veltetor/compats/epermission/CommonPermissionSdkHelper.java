/*
 * Requests the camera permission for a FragmentActivity. If it is already granted, the success
 * callback runs at once on the caller's thread. Otherwise a view-less fragment is added; it asks
 * in onCreate, reports the answer in onRequestPermissionsResult and then removes itself.
 */
package com.veltetor.compats.epermission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the camera permission and reports the answer to a PermissionCallback.
 */
public class CommonPermissionSdkHelper {

    private static final String FRAGMENT_TAG = "CommonPermissionSdkHelper";
    /**
     * Lets the fragment ignore results from any other request.
     */
    private static final int REQUEST_CODE = 0x2345;

    public interface PermissionCallback {
        void onPermissionSuccess();

        void onPermissionFail();
    }

    public static void requestPermission(FragmentActivity activity, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionSuccess();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.callback = callback;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Headless fragment that makes the request and receives its result.
     */
    public static class PermissionFragment extends Fragment {

        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Asks as soon as the fragment is created, so adding the fragment is enough to start
            // the request.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            // callback is a plain field, so a fragment recreated by the framework has none, and
            // then the answer reaches no one.
            if (callback == null) {
                return;
            }
            // An empty result array, as when the request is interrupted, is reported as a failure.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionSuccess();
            } else {
                callback.onPermissionFail();
            }
        }
    }
}

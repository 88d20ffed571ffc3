/*
 * Reacts to camera device lifecycle events for a Camera2VideoFragment, storing the opened device
 * in its cameraDevice field or clearing that field. Every callback releases the fragment's
 * cameraOpenCloseLock, so a caller waiting on it is unblocked whether the camera opens,
 * disconnects or fails.
 */
package app.ui;

import android.app.Activity;
import android.hardware.camera2.CameraDevice;
import android.view.View;

public final class CameraStateCallback extends CameraDevice.StateCallback {
    public final Camera2VideoFragment fragment;

    @Override
    public void onDisconnected(CameraDevice cameraDevice) {
        Camera2VideoFragment fragment = this.fragment;
        fragment.cameraOpenCloseLock.release();
        cameraDevice.close();
        fragment.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice cameraDevice, int error) {
        Camera2VideoFragment fragment = this.fragment;
        fragment.cameraOpenCloseLock.release();
        cameraDevice.close();
        fragment.cameraDevice = null;
        // Unlike a disconnect, an error also finishes the host activity when the fragment is still
        // attached to one.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onOpened(CameraDevice cameraDevice) {
        Camera2VideoFragment fragment = this.fragment;
        fragment.cameraDevice = cameraDevice;
        // Runs before the lock is released, using the device stored just above.
        fragment.createCameraPreviewSession();
        fragment.cameraOpenCloseLock.release();
        View textureView = fragment.textureView;
        // The transform is reconfigured only when a texture view exists, from its current width
        // and height.
        if (textureView != null) {
            int width = textureView.getWidth();
            fragment.configureTransform(width, fragment.textureView.getHeight());
        }
    }

    public CameraStateCallback(Camera2VideoFragment fragment) {
        super();
        this.fragment = fragment;
    }
}

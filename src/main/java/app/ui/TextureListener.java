/*
 * Connects the fragment's TextureView surface to its camera: a newly available surface opens the
 * camera at the surface size, and a resize recomputes the view transform for the new size.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.util.Range;
import android.view.TextureView;

import kotlin.jvm.internal.Intrinsics;

public final class TextureListener implements TextureView.SurfaceTextureListener {

    public final Camera2VideoFragment fragment;

    public TextureListener(Camera2VideoFragment camera2VideoFragment) {
        this.fragment = camera2VideoFragment;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        Range range = Camera2VideoFragment.fpsRange;
        // Width and height are the surface's pixel size, passed through unchanged.
        this.fragment.openCamera(width, height);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        // Returning true lets the TextureView release the SurfaceTexture itself once this callback
        // returns.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        Range range = Camera2VideoFragment.fpsRange;
        this.fragment.configureTransform(width, height);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
    }
}

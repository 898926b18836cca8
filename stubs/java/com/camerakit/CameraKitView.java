// Stand-in for CameraKit 1.0.0-beta3 (com.camerakit.CameraKitView). There is no camera device
// here: the view keeps CameraKit's permission handling and lifecycle (open on start, preview on
// resume, listeners told at each step), shows a dark preview area, and a capture answers with a
// plain JPEG of the view's size.
package com.camerakit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;

public class CameraKitView extends FrameLayout {

    public interface PermissionsListener {
        void onPermissionsSuccess();

        void onPermissionsFailure();
    }

    public interface CameraListener {
        void onOpened();

        void onClosed();
    }

    public interface PreviewListener {
        void onStart();

        void onStop();
    }

    public interface ImageCallback {
        void onImage(CameraKitView view, byte[] jpeg);
    }

    private static final int PERMISSION_REQUEST_CODE = 99107;
    private static final int PREVIEW_COLOR = 0xff1e1e1e;
    /** Size of a capture while the view has not been laid out. */
    private static final int DEFAULT_WIDTH = 720;
    private static final int DEFAULT_HEIGHT = 1280;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mFacing; // 0 back, 1 front
    private boolean mStarted;
    private boolean mResumed;
    private boolean mOpened;
    private boolean mPreviewing;
    private PermissionsListener mPermissionsListener;
    private CameraListener mCameraListener;
    private PreviewListener mPreviewListener;

    public CameraKitView(Context context) {
        this(context, null);
    }

    public CameraKitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(PREVIEW_COLOR);
    }

    public void setFacing(int facing) {
        if (mFacing == facing) {
            return;
        }
        mFacing = facing;
        // A running camera is reopened on the other side.
        if (mOpened) {
            closeCamera();
            openCamera();
        }
    }

    public int getFacing() {
        return mFacing;
    }

    public void toggleFacing() {
        setFacing(mFacing == 0 ? 1 : 0);
    }

    public void setPermissionsListener(PermissionsListener permissionsListener) {
        mPermissionsListener = permissionsListener;
    }

    public void setCameraListener(CameraListener cameraListener) {
        mCameraListener = cameraListener;
    }

    public void setPreviewListener(PreviewListener previewListener) {
        mPreviewListener = previewListener;
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the activity for the camera permission when it is missing (true); otherwise tells the
     * permissions listener it is there (false).
     */
    public boolean requestPermissions(Activity activity) {
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
            return true;
        }
        if (mPermissionsListener != null) {
            mPermissionsListener.onPermissionsSuccess();
        }
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        if (hasCameraPermission()) {
            if (mPermissionsListener != null) {
                mPermissionsListener.onPermissionsSuccess();
            }
            // The camera could not open while the permission was missing.
            if (mStarted) {
                openCamera();
            }
            if (mResumed) {
                startPreview();
            }
        } else if (mPermissionsListener != null) {
            mPermissionsListener.onPermissionsFailure();
        }
    }

    public void onStart() {
        mStarted = true;
        openCamera();
    }

    public void onResume() {
        mResumed = true;
        startPreview();
    }

    public void onPause() {
        mResumed = false;
        stopPreview();
    }

    public void onStop() {
        mStarted = false;
        stopPreview();
        closeCamera();
    }

    private void openCamera() {
        if (mOpened || !hasCameraPermission()) {
            return;
        }
        mOpened = true;
        if (mCameraListener != null) {
            mCameraListener.onOpened();
        }
        if (mResumed) {
            startPreview();
        }
    }

    private void closeCamera() {
        if (!mOpened) {
            return;
        }
        stopPreview();
        mOpened = false;
        if (mCameraListener != null) {
            mCameraListener.onClosed();
        }
    }

    private void startPreview() {
        if (mPreviewing || !mOpened) {
            return;
        }
        mPreviewing = true;
        if (mPreviewListener != null) {
            mPreviewListener.onStart();
        }
    }

    private void stopPreview() {
        if (!mPreviewing) {
            return;
        }
        mPreviewing = false;
        if (mPreviewListener != null) {
            mPreviewListener.onStop();
        }
    }

    /**
     * With the preview running, answers on the main thread with a JPEG as large as the view,
     * filled with the preview colour. Without a preview there is nothing to capture.
     */
    public void captureImage(final ImageCallback callback) {
        if (!mPreviewing || callback == null) {
            return;
        }
        int width = getWidth() > 0 ? getWidth() : DEFAULT_WIDTH;
        int height = getHeight() > 0 ? getHeight() : DEFAULT_HEIGHT;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(PREVIEW_COLOR);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        final byte[] jpeg = out.toByteArray();
        mHandler.post(() -> callback.onImage(CameraKitView.this, jpeg));
    }
}

/*
 * Extends the other package's ScaningFaceView of the same name and adapts it to the calls the
 * score screen makes. setImage loads a picture, reset restarts the scan, setInfo stops it with a
 * result, and setScanning pauses or resumes the animation. The stored info decides whether a
 * resume may restart scanning, so a result already shown is not replaced by the scan.
 */
package com.drameria.yee.home.ui.face.score.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norbeno.ydhairpaint.ui.baidu.BaiduInfo;
import com.norbeno.ydhairpaint.ui.widget.scan.CameraLensView;
import com.norbeno.ydhairpaint.ui.widget.scan.CameraScannerMaskView;
import com.torrilia.faceanalysis.R;

import log.ToastUtils;

/**
 * The face score screen's scan and result view: this version's scan view, driven the way the
 * score screen calls it.
 */
public class ScaningFaceView extends com.norbeno.ydhairpaint.ui.rq.view.scan.ScaningFaceView {

    private Activity activity;
    private BaiduInfo info;

    public ScaningFaceView(Context context) {
        super(context);
    }

    public ScaningFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setImage(String path) {
        loadImage(path);
    }

    /**
     * Back to scanning, with no result.
     */
    public void reset() {
        // Clearing info first lets a later setScanning(true) start the scan again.
        info = null;
        start();
    }

    /**
     * Ends the scan with this result; a reply with an error code shows its message.
     */
    public void setInfo(BaiduInfo info) {
        this.info = info;
        // info is stored before stop so setScanning can see the result. error_code 0 counts as
        // success, so only a non-zero code raises a toast.
        stop(info);
        if (info != null && info.getError_code() != 0) {
            ToastUtils.show(info.getError_msg());
        }
    }

    /**
     * Stops or resumes the scan animation; a shown result stays.
     */
    public void setScanning(boolean scanning) {
        // Pausing stops the mask and lens animations through their ids; the casts rely on those
        // ids holding exactly these view types.
        if (!scanning) {
            ((CameraScannerMaskView) findViewById(R.id.face_iv_photo_scan)).stop();
            ((CameraLensView) findViewById(R.id.face_iv_photo_scan_circle)).stop();
        } else if (info == null) {
            // With a result stored, resuming does nothing, because start would put the view back
            // into scanning over the result.
            start();
        }
    }

    public View getScanResultContent() {
        return findViewById(R.id.layout_result_view);
    }

    public View getPhotoView() {
        return findViewById(R.id.iv_result_top_photo);
    }
}

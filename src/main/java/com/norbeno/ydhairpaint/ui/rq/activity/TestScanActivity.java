/*
 * Demo screen for the scanner widgets. Start begins the CameraScannerMaskView animation and spins
 * the circular CameraLensView once every five seconds; end stops both. An update listener on the
 * spin appends a line to mDataList at set angles and redraws the list. The list's last row shows a
 * loading indicator and earlier rows a done mark. No presenter is created, and
 * TestScanActivity_ViewBinding supplies the click bindings.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.widget.xrecyclerview.CommonViewHolder;
import com.norbeno.frameworklib.widget.xrecyclerview.SingleRecyclerAdapter;
import com.norbeno.ydhairpaint.ui.widget.scan.CameraLensView;
import com.norbeno.ydhairpaint.ui.widget.scan.CameraScannerMaskView;
import com.torrilia.faceanalysis.R;

import java.util.ArrayList;
import java.util.List;

public class TestScanActivity extends MvpBaseActivity<MvpPresenter> {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TestScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public MvpPresenter installPresenter() {
        // No presenter is created, and nothing in this class calls one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_scan;
    }

    private CameraScannerMaskView camera_scanner_mask_view;
    private CameraLensView camera_lens_view;

    private RecyclerView scan_recycler_view;
    private SingleRecyclerAdapter mRecyclerAdapter;
    /**
     * Gains an entry at set angles of the lens spin and is never cleared, so restarting keeps
     * adding to the same list.
     */
    private List<String> mDataList = new ArrayList<>();

    @Override
    protected void init() {
        camera_scanner_mask_view = findViewById(R.id.camera_scanner_mask_view);
        camera_lens_view = findViewById(R.id.camera_lens_view);
        camera_lens_view.setCameraLensBitmap(null);
        camera_lens_view.setCameraLensShape(CameraLensView.SHAPE_CIRCLE);

        scan_recycler_view = findViewById(R.id.scan_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only the last row shows the loader. Every append therefore redraws the whole list, so
        // the row that was last before is rebound and switches to the done mark.
        mRecyclerAdapter = new SingleRecyclerAdapter<String>(this, R.layout.h_item_scan_tips) {
            @Override
            public void convert(CommonViewHolder holder, String data, int position) {
                // the last item shows a loading indicator, earlier ones a completed mark
                if (position == mRecyclerAdapter.getItemCount() - 1) {
                    holder.getView(R.id.rotationLoading).setVisibility(View.VISIBLE);
                    holder.getView(R.id.image_virus_complete).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.rotationLoading).setVisibility(View.GONE);
                    holder.getView(R.id.image_virus_complete).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_virus_scan_text, data);
            }
        };

        scan_recycler_view.setLayoutManager(manager);
        scan_recycler_view.setAdapter(mRecyclerAdapter);
        // The adapter starts with the still-empty list.
        mRecyclerAdapter.setData(mDataList);
    }

    @OnClick({R.id.btn_end, R.id.btn_start})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_end:
                camera_scanner_mask_view.stop();
                endCircleAnim();
                break;
            case R.id.btn_start:
                camera_scanner_mask_view.start();
                startCircleAnim();
                break;
        }
    }


    private ObjectAnimator mCirAnim;
    /**
     * Angle at which the last entry was added. It is kept across restarts, so a new run starting
     * at 0 adds an entry on its first frame when the previous run left this value above 0.
     */
    private float mAnimCount = 0;

    private void startCircleAnim() {
        // A second start ends the running animator first, so none is left turning unreachable.
        endCircleAnim();
        mCirAnim = ObjectAnimator.ofFloat(camera_lens_view, "rotation", 0.0f, 360f);
        // A five-second linear turn repeated without end gives a constant speed of 72 degrees per
        // second.
        mCirAnim.setDuration(5 * 1000);
        mCirAnim.setRepeatCount(ObjectAnimator.INFINITE);
        mCirAnim.setInterpolator(new LinearInterpolator());
        mCirAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // add an item every 50 degrees, or when a new rotation cycle begins
                if (value - mAnimCount > 50 || value < mAnimCount) {
                    // Example: starting from 0, frames at about 51, 102 and 153 degrees each add
                    // an entry. When the value wraps from near 360 back to about 0, it is below
                    // mAnimCount, which adds one more and resets the reference. A turn therefore
                    // yields roughly seven or eight entries.
                    mAnimCount = value;
                    mDataList.add("item-" + value);
                    mRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });
        mCirAnim.start();
    }

    private void endCircleAnim() {
        // Only a running animator is ended; a null or already stopped one is left alone.
        if (mCirAnim != null && mCirAnim.isRunning()) {
            mCirAnim.end();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the endless animator so its listener no longer changes the list after the screen
        // is destroyed.
        endCircleAnim();
    }
}

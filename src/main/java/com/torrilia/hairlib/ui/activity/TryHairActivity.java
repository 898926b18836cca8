/*
 * Lets the user try a hairstyle over their own photo. start stores the style in a static field,
 * passes an optional category title, and slides the screen in. init wires the views, and loadData
 * asks the presenter for the categories of the style's gender. showHairTypes then builds one tab
 * per category and selects the one matching the title. Picking a photo goes through a permission
 * request handled by PickPhotoCallback, and the chosen image arrives in onActivityResult. When
 * photoView reports the image loaded, onImageLoaded either shows a login or pay dialog or shows
 * the hair overlay. That dialog is kept in adDialog and dismissed by the ad listener or by
 * payVipResult.
 */
package com.torrilia.hairlib.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.framework.core.base.BaseActivity;
import app.framework.core.base.dialog.AdDialog;
import app.framework.core.utils.ViewUtils;
import app.framework.core.widget.tab.MagicTabHelper;
import app.framework.core.widget.tab.TabPagerAdapter;
import app.feature.common.ad.AdUtils;
import app.feature.common.ui.dialog.LoginDialog;
import app.feature.common.ui.dialog.PayDialog;
import app.feature.common.view.anim.AnimUtils;
import app.feature.config.AppConfig;
import app.feature.hair.R;
import app.feature.hair.ui.mvp.TryHairPresenter;
import app.feature.hair.ui.mvp.TryHairView;
import app.feature.hair.ui.fragment.TryHairFragment;
import app.feature.permission.request.PermissionUtils;
import app.feature.permission.group.Permissions;

import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.glide.GlideUtils;
import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.sample.NicePictureUtils;
import com.luck.picture.lib.sample.NiceSampleUtils;
import com.norbeno.ydhairpaint.ui.widget.ImageLoadSuccessView;
import com.norbeno.ydhairpaint.ui.widget.ZoomView;

import isay.bmoblib.hair.TryHair;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TryHairActivity extends BaseActivity<TryHairPresenter> implements View.OnClickListener,
        ImageLoadSuccessView.OnImageLoadListener, TryHairView {
    View cameraView;

    public static void start(Activity context, String type, TryHair hairStyle) {
        // A null style launches nothing and leaves the static field as it was.
        if (hairStyle == null) {
            return;
        }
        TryHairActivity.hairStyle = hairStyle;
        Intent intent = new Intent(context, TryHairActivity.class);
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("key_title", type);
        }
        context.startActivity(intent);
        // Slide-in animation, mirrored by the slide-out in finish.
        context.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    private View imageContent;
    private ImageLoadSuccessView photoView;
    private ZoomView hairView;
    private View addPhotoView;
    private View changePhotoView;
    private ImageView changeHairImage;
    private MagicIndicator typeIndicator;
    private ViewPager typeViewPager;
    private TabPagerAdapter pagerAdapter;

    private String title;

    private AdDialog adDialog;

    /**
     * Registers an ad listener only when the feature is on, an ad is available and none is
     * showing. Once an ad reports loaded, the listener dismisses and clears any open adDialog,
     * unless the screen is finishing or destroyed.
     */
    private void showAd() {
        if (AppConfig.featureEnabled && AdUtils.isAdAvailable() && !AdUtils.isAdShowing()) {
            // The lambda's title parameter hides the title field inside this block.
            AdUtils.setAdListener((loaded, title, image) -> {
                if (!isFinishing() && !isDestroyed()) {
                    if (loaded && adDialog != null) {
                        adDialog.dismiss();
                        adDialog = null;
                    }
                }
            });
        }
    }

    private void setupLayout() {
    }

    /**
     * Read by init, loadData and showHairTypes, and cleared in onDestroy when the screen finishes.
     * A later start must set it again.
     */
    private static TryHair hairStyle;

    private void pickPhoto() {
        // The photo chooser is not opened here. The outcome of the image permission request goes
        // to PickPhotoCallback, which receives this activity.
        PermissionUtils.request(this, Permissions.image(this), new PickPhotoCallback(this));
    }

    /**
     * Returns true when a dialog was shown in place of the hair overlay. If the feature is off or
     * no ad is available, it returns false. A logged-out user gets the login dialog. A logged-in
     * user gets the pay dialog when isSampleDrawable and isAdShowing are both false. Otherwise it
     * returns false. For example, a logged-in user with isSampleDrawable true gets no dialog and
     * sees the hair.
     */
    private boolean showAdIfNeeded() {
        if (AppConfig.featureEnabled && AdUtils.isAdAvailable()) {
            if (!UserManager.getInstance().isLogin()) {
                // Kept in adDialog so payVipResult or the ad listener can dismiss it later.
                adDialog = LoginDialog.show(getSupportFragmentManager());
            } else if (!NiceSampleUtils.isSampleDrawable() && !AdUtils.isAdShowing()) {
                adDialog = PayDialog.show(this, null);
            } else {
                return false;
            }

            return true;
        }

        return false;
    }


    @Override
    public void onImageLoaded(Object data, float[] rotationYs, int[] size) {
        // While a dialog is shown, the overlay keeps the INVISIBLE state set in onActivityResult.
        // The rotationYs and size arguments are not used.
        if (showAdIfNeeded()) {
            return;
        }

        hairView.setVisibility(View.VISIBLE);
        GlideUtils.load(hairView, data);
    }

    @Override
    public void showHairTypes(List<String> types) {
        // With no categories or no style, no pages are built and the pager stays empty.
        if (types == null || hairStyle == null) {
            return;
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        int gender = hairStyle.getGender();
        int position = 0;
        for (int i = 0; i < types.size(); i++) {
            String type = types.get(i);
            // The tab whose name equals the title opened with start is selected. If names repeat,
            // the last match wins. A null or unmatched title leaves tab 0.
            if (TextUtils.equals(type, title)) {
                position = i;
            }
            // Every page gets the same gender and style, differing only by category.
            pagerAdapter.addFragment(TryHairFragment.newInstance(type, gender, hairStyle), type);
        }
        // The limit equals the page count, so all category pages stay alive once created.
        typeViewPager.setOffscreenPageLimit(types.size());
        typeViewPager.setAdapter(pagerAdapter);

        new MagicTabHelper(this, types, typeViewPager, typeIndicator);
        ViewPagerHelper.bind(typeIndicator, typeViewPager);

        // Selected after the adapter is set and the indicator is bound, so the indicator also
        // moves to the chosen tab.
        typeViewPager.setCurrentItem(position);
    }

    @Override
    public void dismissAd() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_try_hair;
    }

    @Override
    public void finish() {
        super.finish();
        // Exit animation paired with the slide-in used by start.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public TryHairPresenter createPresenter() {
        return new TryHairPresenter(this);
    }

    @Override
    protected void init() {
        imageContent = findViewById(R.id.lay_view_image_content);

        cameraView = findViewById(R.id.lay_view_camera);
        AnimUtils.animate(cameraView, 1.f, 1400, null);

        photoView = findViewById(R.id.iv_photo);
        // The photo stays hidden until one is picked in onActivityResult.
        photoView.setVisibility(View.GONE);
        hairView = findViewById(R.id.iv_hair);
        hairView.setScale(hairView.getScaleX());

        addPhotoView = findViewById(R.id.lay_add_photo);
        addPhotoView.setOnClickListener(this);
        changePhotoView = findViewById(R.id.lay_change_photo);
        changePhotoView.setOnClickListener(this);
        changeHairImage = findViewById(R.id.iv_hair_change_photo);

        NormalHeadView head = findViewById(R.id.view_head);
        // The share-and-save menu exists only when the feature flag is on.
        if (AppConfig.featureEnabled)
            head.setRightMenu(R.drawable.ic_h_ic_share_three, "分享保存", new ShareClickListener(this));

        Intent intent = getIntent();
        if (intent != null) {
            // The title is absent when start got an empty type. showHairTypes then keeps the first
            // tab.
            title = intent.getStringExtra("key_title");
        }

        typeIndicator = findViewById(R.id.hair_indicator_type);
        typeViewPager = findViewById(R.id.hair_view_pager);

        setupLayout();
    }


    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Reads the static style once. A null style skips loading, so no tabs appear.
        TryHair hair = hairStyle;
        if (hair != null) {
            presenter.loadTypes(hair.getGender());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the picture chooser is handled. Anything else leaves the
        // current photo as it is.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            String url = NicePictureUtils.getSelectImage(requestCode, resultCode, data);
            if (!TextUtils.isEmpty(url)) {
                // The listener is set before loading, so onImageLoaded fires for this image and
                // decides whether the hair is shown.
                photoView.setListener(this);
                photoView.setRotationY(0);
                photoView.setVisibility(View.VISIBLE);
                GlideUtils.load(this, photoView, url);
                // The hair overlay is hidden until onImageLoaded either reveals it or shows a
                // dialog instead.
                hairView.setVisibility(View.INVISIBLE);
                hasPhoto = true;
                changePhotoView.setVisibility(View.VISIBLE);
                ViewUtils.shake(changePhotoView, 500, 2);
                addPhotoView.setVisibility(View.GONE);
                // The change-photo thumbnail shows the chosen image, with the app logo as its
                // placeholder.
                GlideUtils.load(changeHairImage, url, R.mipmap.ic_logo);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the add and change buttons go through the same permission-then-pick path.
        if (id == R.id.lay_add_photo || id == R.id.lay_change_photo) {
            pickPhoto();
        }
    }

    /**
     * Set true when a photo is picked in onActivityResult. It is never reset in this class.
     */
    boolean hasPhoto = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static style so it does not outlive this screen; a screen recreated (rotated)
        // still needs it.
        if (isFinishing()) {
            hairStyle = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the ad listener is registered again each time the screen becomes
        // visible.
        showAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payVipResult(EventMessage msg) {
        if (msg != null) {
            int code = msg.getCode();
            switch (code) {
                case 5:
                case 100:
                    if (adDialog != null) {
                        adDialog.dismiss();
                        adDialog = null;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

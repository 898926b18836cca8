/*
 * Shows the app version, links to the service agreement and the privacy policy, and offers a
 * logout entry that is hidden when HairParams.isCanLogin is false. Views are bound through
 * AboutActivity_ViewBinding, and taps on all three entries arrive in onClicks.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.ui.activity.WebViewActivity;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.PackageUtils;
import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.norbeno.ydhairpaint.confighair.HairParams;
import com.norbeno.ydhairpaint.ui.rq.utils.AssetPathUtils;
import com.torrilia.faceanalysis.R;

import org.greenrobot.eventbus.EventBus;

public class AboutActivity extends MvpBaseActivity {


    @BindView(R.id.tv_version)
    TextView tv_version;

    /**
     * Starts the screen from the given context with no extras.
     */
    public static void launch(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, AboutActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {

        String versionName = PackageUtils.getVersionName(this.getApplication());

        tv_version.setText(versionName);

        NormalHeadView normalHeadView = findViewById(R.id.view_head);
        normalHeadView.setTitle(this, "关于");
        // The logout row and its arrow are hidden together, so no lone arrow remains.
        if (!HairParams.isCanLogin) {
            findViewById(R.id.tv_login_out).setVisibility(View.GONE);
            findViewById(R.id.tv_login_out_arrow).setVisibility(View.GONE);
        }
    }

    @Override
    public MvpPresenter installPresenter() {
        // Returns null because this screen makes no presenter calls.
        return null;
    }

    @OnClick({R.id.tv_agreement, R.id.tv_private, R.id.tv_login_out})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                WebViewActivity.launch(this, AssetPathUtils.getAgreement(), "服务协议");
                break;
            case R.id.tv_private:
                WebViewActivity.launch(this, AssetPathUtils.getPrivate(), "隐私政策");
                break;
            // Logs out, then posts event code 101 so that MineActivity rebuilds its header. It
            // then opens RegisterActivity and finishes this screen, so back does not return here.
            case R.id.tv_login_out:
                UserManager.getInstance().loginOut();
                EventBus.getDefault().post(new EventMessage<String>(101));
                RegisterActivity.launch(this);
                finish();
                break;
            default:
        }
    }

}

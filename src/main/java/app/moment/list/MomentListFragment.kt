/*
 * Shows a pull-to-refresh list of moments whose kind is fixed by listType when the fragment is
 * created. Pages are fetched through MomentListViewModel, and its LiveData results come back to
 * showMoments, which fills MomentAdapter. A refresh, a login change, a VIP change, or a resume
 * with no rows all go through reloadMoments. That call resets page to 0, so the next result
 * replaces the rows instead of being appended. After each result, updateEmptyView picks a per-type
 * prompt or hides the empty view. Only the mine list, or a matching open id, gets rows that can be
 * deleted.
 */
package app.moment.list

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RefreshListBinding
import app.moment.MomentShareDialog
import app.vip.VipManager
import app.vip.VipStatusBus
import app.base.BaseLazyFragment
import app.config.ConfigHelper
import com.common.bmob.moment.MomentInfo
import com.drameria.yee.common.router.Router
import com.drameria.yee.home.ui.face.circle.bean.CircleConstants
import com.drameria.yee.home.ui.face.score.FaceActivity
import com.luck.picture.lib.entity.LocalMedia
import com.norbeno.frameworklib.utils.ToastUtils
import com.norbeno.frameworklib.utils.permission.RxPermission
import com.norbeno.frameworklib.utils.permission.RxPermissionListener
import com.norbeno.ydhairpaint.ui.dialaog.PermissionOpenDialog
import com.torrilia.faceanalysis.R
import java.util.ArrayList
import kotlin.math.ceil
import listener.RefreshLoadListener
import log.Logger
import picture.PictureHelper
import picture.ResultListener
import refresh.RefreshLayout
import user.LoginStateBus
import user.UserManager

class MomentListFragment : BaseLazyFragment(), RefreshLoadListener {

    @JvmField
    val lazyModel = lazy { MomentShareDialog() }

    lateinit var viewModel: MomentListViewModel
    lateinit var viewBiding: RefreshListBinding
    lateinit var mRecyclerAdapter: MomentAdapter

    var listType = 0
    /**
     * 0 marks a full reload; showMoments uses it to choose between setData and addData.
     */
    var page = 0

    override fun onRefresh(refreshLayout: RefreshLayout) = reloadMoments()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The next page is derived from the rows already shown, divided by 15 and rounded up, plus
        // one. For example, 16 rows gives ceil(1.07) = 2, so page 3 is requested; 30 rows also
        // gives page 3.
        page = ceil(mRecyclerAdapter.itemCount * 1.0 / 15).toInt() + 1
        viewModel.loadMoments(listType, page)
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[MomentListViewModel::class.java]
        // Every emission, including null, goes through showMoments, which also ends any running
        // refresh or load-more animation.
        viewModel.getMomentList().observe(this) { list: List<MomentInfo>? ->
            showMoments(
                list
            )
        }
    }

    override fun initView(view: View) {
        viewBiding.refreshLayout.setRefreshLoadListener(this)

        //脸值列表不可编辑
        val momentEdit =
            listType == CircleConstants.TYPE_MINE_LIST.type || TextUtils.equals("OPEN_ID_PLACEHOLDER", UserManager.getOpenId())
        mRecyclerAdapter = if (momentEdit) {
            MomentAdapter(false, true, object : OnMomentActionListener {
                override fun onImageClick(moment: MomentInfo, vRelative: View) {
                }

                // Deleting a row goes to removeMoment, which updates the adapter and the view
                // model.
                override fun onDeleteClick(moment: MomentInfo) = removeMoment(moment)
            })
        } else {
            MomentAdapter()
        }

        viewBiding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MomentListFragment.mRecyclerAdapter
        }

        LoginStateBus.INSTANCE.observe(this) { login: Boolean ->
            updateEmptyView(true)

            //本地最新列表不需要login重新刷新数据
            if (listType == CircleConstants.TYPE_NEWEST_LIST.type) {
                // A newest list that already has rows keeps them across login changes; every other
                // case reloads from page 0.
                if (mRecyclerAdapter.itemCount > 0) {
                    Logger.info(">>>_不用刷新数据")
                    return@observe
                }
            }

            //其它列表需要重新刷新数据的列表
            reloadMoments()
        }
        // Any VIP change always reloads, since the score list's VIP prompt depends on it.
        VipStatusBus.shared.observeStatus(this) { vip: Boolean ->
            updateEmptyView(true)
            reloadMoments()
        }

        // Only the newest list loads as soon as the view is built; the other types wait for
        // onResume or a bus event.
        if (listType == CircleConstants.TYPE_NEWEST_LIST.type) {
            reloadMoments()
        }
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        viewBiding = RefreshListBinding.inflate(inflater)
        return viewBiding.root
    }

    override fun onResume() {
        super.onResume()

        //首次可见刷新一次数据
        if (mRecyclerAdapter.itemCount == 0) {
            reloadMoments()
        }
    }

    fun openPhotos() = PictureHelper.pick(requireActivity(), object : ResultListener {
        override fun onCancel() {
            ToastUtils.show("取消获取图片")
        }

        override fun onResult(result: ArrayList<LocalMedia>) =
            openFaceScore(PictureHelper.getFirstPath(result))

    })

    fun openPictureSelect() =
        RxPermission.onStorage(requireActivity(), null, object : RxPermissionListener {
            override fun onSuccess() = openPhotos() //同意
            override fun onFailure() {
                PermissionOpenDialog.getInstance(parentFragmentManager, getString(R.string.str_open_permission_store))
            }
        })

    fun updateEmptyView(empty: Boolean) {
        // When either config check fails, this returns without touching the empty view, which
        // keeps whatever it showed before.
        if (!ConfigHelper.isLoginEnabled()) return
        if (!ConfigHelper.isAllowed()) return

        if (listType == CircleConstants.TYPE_MINE_LIST.type) {
            if (mRecyclerAdapter.itemCount == 0 && empty) {
                viewBiding.emptyView.showEmpty(false, "您暂时还没有分享颜值哦～", "立即测颜值") { onAddMomentClick() }
                return
            }
        } else if (listType == CircleConstants.TYPE_SCORE_LIST.type) {
            // On the score list, the login prompt comes before the VIP prompt, and hasConfig()
            // turns both off. These prompts do not depend on the empty argument.
            if (!UserManager.isLogin() && !ConfigHelper.hasConfig()) {
                viewBiding.emptyView.showEmpty(false, "请点击下方按钮先进行登录～", "立即登录") {
                    Router.mine().startApp(activity, "loginActivity")
                }
                return
            }
            if (!VipManager.isVip() && !ConfigHelper.hasConfig()) {
                viewBiding.emptyView.showEmpty(false, "VIP专属功能，开通后立即查看～", "立即开通会员") {
                    Router.mine().startApp(activity, "vipActivity")
                }
                return
            }
        } else if (listType == CircleConstants.TYPE_NEWEST_LIST.type) {
            if (mRecyclerAdapter.itemCount == 0 && empty) {
                viewBiding.emptyView.showEmptyAction { reloadMoments() }
                return
            }
        }
        // Reached whenever no branch showed a prompt, including for list types not listed above.
        viewBiding.emptyView.hideEmpty()

    }

    fun reloadMoments() {
        page = 0
        viewModel.loadMoments(listType, page)
    }

    fun onAddMomentClick() {
        // When login is enabled but the user is signed out, they go to login instead of picking a
        // picture.
        if (ConfigHelper.isLoginEnabled() && !UserManager.isLogin()) {
            Router.mine().startApp(activity, "loginActivity")
            return
        }

        openPictureSelect()
    }

    /**
     * 打开结果分析页面
     * @param path String?
     */
    fun openFaceScore(path: String?) {
        FaceActivity.launcher.start(activity, path)
    }

    /**
     * 删除某条数据
     * @param info MomentInfo
     */
    fun removeMoment(info: MomentInfo) {
        // The row is removed locally first, so it disappears without waiting for the view model's
        // delete.
        mRecyclerAdapter.removeItem(info)
        viewModel.deleteMoment(info)
    }

    fun showMoments(moments: List<MomentInfo>?) {
        if (page == 0 && (moments == null || moments.isEmpty())) {
            // A reload that brings nothing (signed out, or no moments) clears the rows shown before.
            mRecyclerAdapter.setData(emptyList())
        }
        // An empty load-more result passes true here, but the mine and newest checks also need
        // zero rows, so rows already shown keep the empty view hidden.
        updateEmptyView(moments == null || moments.isEmpty())
        if (moments != null && !moments.isEmpty()) {
            if (page == 0) {
                mRecyclerAdapter.setData(moments)
            } else {
                mRecyclerAdapter.addData(moments)
            }
        }
        // Both indicators are finished on every result, because the same path serves refresh and
        // load-more.
        viewBiding.refreshLayout.finishRefresh()
        viewBiding.refreshLayout.finishLoadMore()
    }

    companion object {
        fun newInstance(type: Int): MomentListFragment {
            val fragment = MomentListFragment()
            // The list type is set straight on the field, and initView and updateEmptyView branch
            // on it.
            fragment.listType = type
            return fragment
        }
    }
}

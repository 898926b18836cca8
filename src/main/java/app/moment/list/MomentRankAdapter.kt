/*
 * Binds at most three moment entries into rank rows. Each row shows its rank tinted by position,
 * the author's avatar and nick, and the moment image in both the row and a detail panel. It also
 * shows a feature text parsed from the score JSON and a score text flagged when the entry is the
 * current user's. An expand button animates the panel's layout height through toggleView,
 * animateView and per-frame updateViewHeight calls, rotating an arrow to match. Tapping the panel
 * opens CircleActivity.
 */
package app.moment.list

import adapter.BaseListAdapter
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.face.ScoreTextFormatter
import app.image.ImageLoader
import app.resources3.MiscIds
import base.AppContextHolder
import click.ClickHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.bmob.moment.MomentInfo
import com.drameria.yee.home.ui.face.circle.CircleActivity
import com.norbeno.ydhairpaint.ui.baidu.BaiduInfo
import goqpoqgo.AppConfig
import display.DensityUtils
import log.JsonUtils
import log.ScreenUtils
import res.Color
import res.Drawable
import res.Id
import res.Layout
import ui.ViewUtils
import user.UserManager

class MomentRankAdapter(
    var showNumber: Boolean = false, var showBadge: Boolean = false, var marker: MomentMarker? = null
) : BaseListAdapter<MomentInfo, BaseViewHolder>(Layout.item_moment_rank) {

    /**
     * Display density; animateView compares it against 1 to enlarge or shrink the expanded height.
     */
    val scale: Float by lazy { DensityUtils.density(AppContextHolder.context) }
    /**
     * Animated heights under this threshold are written as 0, so a finished collapse leaves the
     * panel at exactly zero height.
     */
    val minHeight: Int by lazy { ScreenUtils.dp(16) }

    // Only the first three moments are ranked.
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        return if (count > 3) 3 else count
    }

    override fun convert(holder: BaseViewHolder, item: MomentInfo) {
        val position = holder.adapterPosition
        val tvRank = holder.getView<TextView>(Id.tv_rank)
        // The rank is the adapter position plus one, so position 0 shows "1".
        tvRank.text = (position + 1).toString()

        val line = holder.getView<View>(Id.rank_line)
        val context = tvRank.context
        // Only positions 0 to 2 reach here because getItemCount caps the count at three, so no
        // other branch is needed.
        when (position) {
            0 -> {
                tvRank.setTextColor(context.getColor(Color.rank_first))
                line.alpha = 1f
            }
            1 -> {
                tvRank.setTextColor(context.getColor(Color.rank_second))
                line.alpha = 0.86f
            }
            2 -> {
                tvRank.setTextColor(context.getColor(Color.rank_third))
                line.alpha = 0.54f
            }
        }

        val detailLayout = holder.getView<View>(Id.layout_detail)
        detailLayout.setBackgroundResource(Drawable.bg_rank_detail)

        val textColor = Color.rank_score

        ImageLoader.loadWithPlaceholder(
            holder.getView<ImageView>(Id.iv_avatar), item.userAvatar, MiscIds.miscId
        )
        holder.setText(Id.tv_nick, item.userNick)

        ImageLoader.loadImage(holder.getView<ImageView>(Id.iv_image), AppConfig.instance.cdnUrl + item.imageName)
        ImageLoader.loadImage(holder.getView<ImageView>(Id.iv_image_detail), AppConfig.instance.cdnUrl + item.imageName)

        // The stored score JSON is parsed into BaiduInfo, then the feature text is styled together
        // with the numeric score.
        val baiduInfo = JsonUtils.fromJson(item.scoreInfo, BaiduInfo::class.java)
        val features = ScoreTextFormatter.buildFeatureText(baiduInfo, true)
        val styled = ScoreTextFormatter.styleFeatureSections(features, item.score.toString())
        holder.setText(Id.tv_features, styled)

        // TextUtils.equals also counts two nulls as equal, so the row is marked as the user's own
        // when both ids are null.
        val isMe = TextUtils.equals(UserManager.instance.userId, item.userId)
        val scoreSpannable = ScoreTextFormatter.buildRankText(
            isMe, item.score.toString(), textColor
        )
        holder.setText(Id.tv_score, scoreSpannable)

        // Expands the detail panel when collapsed, collapses it otherwise.
        ClickHelper.setClickListener(holder.getView<View>(Id.btn_expand)) {
            val view = holder.getView<View>(Id.layout_detail)
            // A height of zero means collapsed; on expand the arrow turns -90 degrees, on collapse
            // +90.
            val show = view.height == 0
            toggleView(this, view, show)
            ViewUtils.rotate(holder.getView<View>(Id.iv_arrow), 200, if (show) -90 else 90)
        }

        ClickHelper.setClickListener(detailLayout) {
            CircleActivity.start(it.context)
        }
    }

    private fun toggleView(adapter: MomentRankAdapter, view: View, show: Boolean) {
        adapter.animateView(view, show)
    }

    // Heights below the minimum collapse the view completely.
    private fun updateViewHeight(
        adapter: MomentRankAdapter, params: ViewGroup.LayoutParams, view: View, value: Int
    ) {
        // With minHeight of 32 px, a frame value of 20 is written as 0 while 40 is kept.
        params.height = if (value < adapter.minHeight) 0 else value
        view.layoutParams = params
    }

    fun animateView(view: View, show: Boolean) {
        view.pivotY = 0f
        view.visibility = View.VISIBLE
        var height = ScreenUtils.dp(300)

        // Adjust the target height to the screen density.
        when {
            // At scale 2 the target becomes dp(300) + 2 × dp(10); at scale 1 it stays dp(300).
            scale > 1f -> height = (height + ScreenUtils.dp(10) * scale).toInt()
            scale < 1f -> height = (height - ScreenUtils.dp(10) * scale).toInt()
        }

        // Collapse always starts from the full target height, not from the panel's current height.
        val anim = if (show) ValueAnimator.ofInt(0, height) else ValueAnimator.ofInt(height, 0)
        val params = view.layoutParams
        anim.interpolator = LinearInterpolator()
        anim.duration = 300
        // Every frame writes into the same params object and reassigns it so the view lays out
        // again.
        anim.addUpdateListener { updateViewHeight(this, params, view, it.animatedValue as Int) }
        anim.start()
    }
}

/*
 * Binds each moment row: avatar, nickname, date, image, score features and rank, plus optional
 * show-image and delete buttons. The two flags and the listener are read on every bind. Button
 * taps go only through the listener, so the adapter never deletes data itself. Callers can then
 * drop a row with removeItem.
 */
package app.moment.list;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.bmob.moment.MomentInfo;
import com.norbeno.ydhairpaint.ui.baidu.BaiduInfo;

import app.image.ImageLoader;

import adapter.BaseRecyclerAdapter;

import app.resources3.MiscIds;

import goqpoqgo.AppConfig;

import log.JsonUtils;

import res.Color;
import res.Drawable;
import res.Id;
import res.Layout;

import app.face.ScoreTextFormatter;

import user.UserManager;

/** 圈子适配器 */
public final class MomentAdapter extends BaseRecyclerAdapter<MomentInfo, BaseViewHolder> {

    /**
     * Public and mutable; a change only affects rows bound afterwards.
     */
    public boolean showImageButton;

    public boolean showDeleteButton;

    /**
     * When null, both buttons stay hidden whatever the flags say.
     */
    public OnMomentActionListener actionListener;

    /**
     * Default rows show neither button and report no taps.
     */
    public MomentAdapter() {
        this(false, false, null);
    }

    public MomentAdapter(boolean showImageButton,
                         boolean showDeleteButton,
                         OnMomentActionListener actionListener) {
        super(Layout.item_moment, null, 2, null);
        this.showImageButton = showImageButton;
        this.showDeleteButton = showDeleteButton;
        this.actionListener = actionListener;
    }

    @Override
    public void convert(BaseViewHolder helper, MomentInfo item) {
        // Rows alternate backgrounds by adapter position: positions 0, 2, 4 get the even drawable,
        // and 1, 3, 5 the odd one.
        helper.getView(Id.layout_item).setBackgroundResource(
                helper.getAdapterPosition() % 2 == 0 ? Drawable.bg_item_even : Drawable.bg_item_odd);
        int scoreColor = helper.getAdapterPosition() % 2 == 0
                ? Color.score_color : Color.score_color;

        // 设置头像和昵称
        ImageLoader.loadWithPlaceholder((ImageView) helper.getView(Id.iv_avatar),
                item.getUserAvatar(), MiscIds.miscId);
        helper.setText(Id.tv_nick, item.getUserNick());

        // 设置时间
        helper.setText(Id.tv_time, item.getCreatedAt().length() > 10
                ? item.getCreatedAt().substring(0, 10) : item.getCreatedAt());

        // 设置圈子图片
        ImageView ivImage = helper.getView(Id.iv_image);
        // The image URL is the configured CDN base with the moment's image name appended directly,
        // with no separator added.
        ImageLoader.loadImage(ivImage,
                AppConfig.instance.getCdnUrl() + item.getImageName());

        // 设置分数相关信息
        BaiduInfo baiduInfo = JsonUtils.fromJson(item.getScoreInfo(), BaiduInfo.class);
        // The score info JSON parsed just above feeds the feature text, and the score itself is
        // passed as a string for styling.
        String text = ScoreTextFormatter.buildFeatureText(baiduInfo, true);
        helper.setText(Id.tv_feature,
                ScoreTextFormatter.styleFeatureSections(text, String.valueOf(item.getScore())));
        // The flag tells the formatter whether this moment belongs to the logged-in user;
        // TextUtils.equals also accepts null ids.
        SpannableString rankText = ScoreTextFormatter.buildRankText(
                TextUtils.equals(UserManager.instance.getUserId(), item.getUserId()),
                String.valueOf(item.getScore()), scoreColor);
        helper.setText(Id.tv_rank, rankText);

        // 删除按钮
        View btnDelete = helper.getView(Id.btn_delete);
        // The else branch must set GONE explicitly because recycled row views may still be visible
        // from an earlier bind.
        if (actionListener != null && showDeleteButton) {
            btnDelete.setVisibility(View.VISIBLE);
            btnDelete.setOnClickListener(v -> onDeleteClick(item));
        } else {
            btnDelete.setVisibility(View.GONE);
        }

        // 大图按钮
        ImageView ivShow = helper.getView(Id.iv_show);
        if (actionListener != null && showImageButton) {
            ivShow.setVisibility(View.VISIBLE);
            // The row's image view goes to the listener together with the item.
            ivShow.setOnClickListener(v -> onImageClick(item, ivImage));
        } else {
            ivShow.setVisibility(View.GONE);
        }
    }

    private final void onImageClick(MomentInfo item, ImageView ivImage) {
        // Checked again at tap time because the public listener field may have been cleared since
        // the row was bound.
        if (actionListener != null) {
            actionListener.onImageClick(item, ivImage);
        }
    }

    private final void onDeleteClick(MomentInfo item) {
        if (actionListener != null) {
            actionListener.onDeleteClick(item);
        }
    }

    public final void removeItem(MomentInfo item) {
        // The index is taken before removal because indexOf would no longer find the item
        // afterwards; both calls act on the first equal element, so the notified position matches.
        // An item not in the list gives -1 and no notification.
        int index = getData().indexOf(item);
        boolean removed = getData().remove(item);
        if (removed && index >= 0) {
            notifyItemRemoved(index);
        }
    }
}

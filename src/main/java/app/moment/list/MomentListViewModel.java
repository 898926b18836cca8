/*
 * Loads one page of moments for a list type into momentList through the backend helper. A
 * successful query posts the returned list, and a failed query posts null. Deleting a moment
 * reports the outcome only with a toast, and momentList is left unchanged.
 */
package app.moment.list;

import androidx.lifecycle.MediatorLiveData;

import com.common.bmob.BmobListener;
import com.common.bmob.moment.MomentBmobHelper;
import com.common.bmob.moment.MomentInfo;
import com.drameria.yee.home.ui.face.circle.bean.CircleConstants;

import java.util.List;

import app.base.BaseViewModel;

import app.config.ConfigHelper;

import app.vip.VipManager;

import user.UserManager;

/** 圈子列表视图 */
public final class MomentListViewModel extends BaseViewModel {

    public final MediatorLiveData<List<MomentInfo>> momentList = new MediatorLiveData<>();

    public final MediatorLiveData<List<MomentInfo>> getMomentList() {
        return momentList;
    }

    public final void loadMoments(int type, int pageIndex) {
        BmobListener<List<MomentInfo>> listener = new BmobListener<List<MomentInfo>>() {
            @Override
            public void onSuccess(List<MomentInfo> result) {
                momentList.setValue(result);
            }

            @Override
            public void onFailed(String error) {
                momentList.setValue(null);
            }
        };

        // The newest list needs no login or permission check.
        if (type == CircleConstants.TYPE_NEWEST_LIST.getType()) {
            MomentBmobHelper.INSTANCE.queryNewestList(pageIndex, listener);
            return;
        }

        // The score list is allowed when a config is present; otherwise only a logged-in VIP user
        // may query it.
        if (type == CircleConstants.TYPE_SCORE_LIST.getType()) {
            boolean canQueryScore = ConfigHelper.instance.hasConfig();
            if (!canQueryScore) {
                canQueryScore = UserManager.instance.isLoggedIn() && VipManager.isVip();
            }
            if (canQueryScore) {
                MomentBmobHelper.INSTANCE.queryMonthScore(pageIndex, listener);
                return;
            }
        } else if (type == CircleConstants.TYPE_MINE_LIST.getType()) {
            // The user's own list needs a login so the query can filter by user id.
            if (UserManager.instance.isLoggedIn()) {
                String userId = UserManager.instance.getUserId();
                MomentBmobHelper.INSTANCE.queryMineList(pageIndex, userId, listener);
                return;
            }
        } else {
            // An unknown type returns without posting anything, unlike a refused query, which
            // posts null.
            return;
        }

        // 无法查询, 返回空数据
        momentList.setValue(null);
    }

    public final void deleteMoment(MomentInfo item) {
        String objectId = item.getObjectId();
        MomentBmobHelper.INSTANCE.delete(objectId, new DeleteCallback());
    }

}

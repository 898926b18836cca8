/*
 * Runs Bmob queries, inserts and deletes on MomentInfo rows behind the shared INSTANCE. The three
 * list queries differ only in their filter and sort order. Each hands its query to find, which
 * applies the page window and turns Bmob's callback into BmobListener. save and delete each run
 * one asynchronous call and report an objectId.
 */
package com.common.bmob.moment;

import com.common.bmob.BmobListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

/**
 * The moment list on Bmob.
 */
public final class MomentBmobHelper {
    public static final MomentBmobHelper INSTANCE = new MomentBmobHelper();

    /** Rows of one page; pages 0 and 1 are both the first. */
    public static final int PAGE_SIZE = 15;

    public void queryNewestList(int page, BmobListener<List<MomentInfo>> listener) {
        // The leading minus sorts descending, so the latest rows come first.
        find(new BmobQuery<MomentInfo>().order("-createdAt"), page, listener);
    }

    /** This month's moments, best score first. */
    public void queryMonthScore(int page, BmobListener<List<MomentInfo>> listener) {
        // The filter string holds only the year and month. It is formatted with Locale.ROOT so the
        // device language does not change its form, and matching rows are then sorted by score,
        // highest first.
        String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
        find(new BmobQuery<MomentInfo>().addWhereGreaterThanOrEqualTo("createdAt", month).order("-score"), page, listener);
    }

    public void queryMineList(int page, String userId, BmobListener<List<MomentInfo>> listener) {
        // Only rows whose userId equals the given one, newest first.
        find(new BmobQuery<MomentInfo>().addWhereEqualTo("userId", userId).order("-createdAt"), page, listener);
    }

    public void delete(String objectId, final BmobListener<String> listener) {
        // Deleting needs only the objectId, so an empty MomentInfo serves as the handle.
        new MomentInfo().delete(objectId, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    // The listener gets back the id it asked to delete, because Bmob's update
                    // callback carries no value.
                    listener.onSuccess(objectId);
                } else {
                    listener.onFailed(e.getMessage());
                }
            }
        });
    }

    private static void find(BmobQuery<MomentInfo> query, int page, final BmobListener<List<MomentInfo>> listener) {
        // Example: page 3 skips (3-1)*15 = 30 rows and returns up to 15. Pages 0 and 1 both skip
        // 0, and a negative page is clamped to 0 as well.
        query.setLimit(PAGE_SIZE).setSkip(Math.max(page - 1, 0) * PAGE_SIZE).findObjects(new FindListener<MomentInfo>() {
            @Override
            public void done(List<MomentInfo> list, BmobException e) {
                if (e == null) {
                    listener.onSuccess(list);
                } else {
                    listener.onFailed(e.getMessage());
                }
            }
        });
    }

    public void save(String userId, String account, String nickName, String imageName,
                     String scoreInfo, double score, final BmobListener<String> listener) {
        // The constructor takes no avatar, so userAvatar stays unset on rows saved here.
        new MomentInfo(userId, account, nickName, imageName, scoreInfo, score).save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    listener.onSuccess(objectId);
                } else {
                    listener.onFailed(e.getMessage());
                }
            }
        });
    }
}

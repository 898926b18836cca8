/*
 * Builds a Feedback row from the given fields and saves it to Bmob asynchronously, turning Bmob's
 * single done callback into the two methods of BmobListener.
 */
package com.common.bmob.feedback;

import com.common.bmob.BmobListener;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

/**
 * User feedback on Bmob.
 */
public final class FeedBackBmobHelper {

    /** Saves one Feedback row; the listener gets its objectId or the store's error. */
    public static void report(String appId, String userId, String userTag, String userGroup, String content,
                              String imageUrl, String contact, String other, final BmobListener<String> listener) {
        new Feedback(appId, userId, userTag, userGroup, content, imageUrl, contact, other).save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                // Bmob signals success with a null exception; objectId is then the id of the new
                // row.
                if (e == null) {
                    listener.onSuccess(objectId);
                } else {
                    // The text passed on is the exception's getMessage(), which Java allows to be
                    // null.
                    listener.onFailed(e.getMessage());
                }
            }
        });
    }
}

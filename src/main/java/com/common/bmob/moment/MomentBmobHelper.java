package com.common.bmob.moment;

import com.common.bmob.BmobListener;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

/**
 * The moment list on Bmob.
 */
public final class MomentBmobHelper {
    public static final MomentBmobHelper INSTANCE = new MomentBmobHelper();

    public void save(String userId, String account, String nickName, String imageName,
                     String scoreInfo, double score, final BmobListener<String> listener) {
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

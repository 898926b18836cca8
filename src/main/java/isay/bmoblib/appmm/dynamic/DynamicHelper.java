/*
 * Reads and writes feed posts stored in Bmob, reporting results through BCommonListener. queryData
 * pages through posts by the admin account and the signed-in user, newest first, and converts them
 * to DynamicItemInfo. upFile uploads local images and reports their URLs, and addData saves a post
 * with a user, content and an image list.
 */
package isay.bmoblib.appmm.dynamic;

import android.text.TextUtils;
import android.util.Log;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UploadBatchListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.bmob.BmobUtils;
import isay.bmoblib.user.BUserManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DynamicHelper {

    /**
     * 查询大厅最新数据
     */
    public static void queryData(int page,
                                 final BCommonListener listener) {

        // Posts by "admin" are always included; the current user's posts are added only when a
        // user name is set.
        List<String> userList = new ArrayList<>();
        userList.add("admin");
        String userName = BUserManager.getUserName();
        if(!TextUtils.isEmpty(userName)){
            userList.add(userName);
        }
        BmobQuery<DynamicItemBmob> query = new BmobQuery<DynamicItemBmob>();
        int pageSize = BmobUtils.getPageSize();
        query.setLimit(pageSize);
        // 按时间降序查询
        query.order("-createdAt");
        query.addWhereContainedIn("user", userList);
        // 开始查询的位置
        query.setSkip(pageSize * page);
        query.findObjects(new FindListener<DynamicItemBmob>() {

            @Override
            public void done(List<DynamicItemBmob> items,
                             BmobException error) {
                if (error == null) {
                    if (items != null && items.size() > 0) {

                        Gson gson = new Gson();
                        // Serialising the Bmob objects and parsing the JSON back as
                        // DynamicItemInfo maps fields by name from one class to the other.
                        String itemString = gson.toJson(items);
                        gson = new Gson();
                        Type type = new TypeToken<ArrayList<DynamicItemInfo>>() {
                        }.getType();
                        List<DynamicItemInfo> data = gson.fromJson(
                                itemString, type);
                        listener.onSuccess(data);
                    } else {
                        // An empty page reports success with null, so callers must handle a null
                        // list as well as data.
                        listener.onSuccess(null);
                    }

                } else {
                    // listener must be non-null here, since queryData calls it without a check.
                    listener.onFailed(error.toString());
                }

            }
        });
    }

    /**
     * 新增一条数据
     */
    public static void addData(String user, String content, List<String> imgs, final BCommonListener listener) {
        DynamicItemBmob item = new DynamicItemBmob();
        item.setUser(user);
        item.setContent(content);
        item.setImg(imgs);
        item.save(new SaveListener<String>() {

            @Override
            public void done(String objectId, BmobException e) {
                // A null listener is allowed: the post is still saved, but no callback or log is
                // produced.
                if (listener != null) {
                    if (e == null) {
                        listener.onSuccess(objectId);
                        Log.i("bmob", "uploadLikeData创建数据成功：" + objectId);
                    } else {
                        listener.onFailed(e.getMessage());
                        Log.i("bmob",
                                "uploadLikeData失败：" + e.getMessage() + ","
                                        + e.getErrorCode());
                    }
                }
            }
        });
    }

    /**
     * 上传图片
     */
    public static void upFile(List<String> path, final BCommonListener listener) {
        // The paths are copied to an array because uploadBatch takes a String array, and
        // files.length is kept for the completion check below.
        final String[] files = path.toArray(new String[path.size()]);
        BmobFile.uploadBatch(files, new UploadBatchListener() {
            @Override
            public void onSuccess(List<BmobFile> list, List<String> urls) {
                // 全部文件上传完成后才回调
                if (urls.size() == files.length) {
                    if(listener != null){
                        listener.onSuccess(urls);
                    }
                }
            }
            @Override
            public void onError(int i, String s) {
                if(listener != null){
                    // Only the message s is passed on, and the int argument is dropped.
                    listener.onFailed(s);
                }
            }

            @Override
            public void onProgress(int i, int i1, int i2, int i3) {
            }

        });
    }
}

/*
 * Uploads a list of local file paths to Bmob as one batch and reports the resulting URLs to a
 * BCommonListener. Success is reported only when the URL list is as long as the input; errors pass
 * on their message, and progress is ignored.
 */
package isay.bmoblib.utils;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.UploadBatchListener;

import isay.bmoblib.bmob.BCommonListener;

import java.util.List;

public class FileUpUtils {

    public static void upFile(List<String> imgList, final BCommonListener listener) {
        // The array's length is the expected count that onSuccess compares against.
        final String[] arr = imgList.toArray(new String[imgList.size()]);
        BmobFile.uploadBatch(arr, new UploadBatchListener() {

            @Override
            public void onSuccess(List<BmobFile> files, List<String> urls) {
                if (urls.size() == arr.length) {// 如果数量相等，则代表文件全部上传完成
                    if(listener !=null){
                        listener.onSuccess(urls);
                    }
                }
            }

            @Override
            public void onProgress(int curIndex, int curPercent, int total, int totalPercent) {
            }

            @Override
            public void onError(int statuscode, String errormsg) {
                if(listener !=null){
                    listener.onFailed(errormsg);
                }
            }
        });
    }

}

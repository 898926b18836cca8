/*
 * Fetches a config record by type from Bmob and caches it as JSON in preferences under
 * "key_config_b_" plus its type, for later synchronous reads. queryConfig is asynchronous, so
 * getLocalConfig returns null until a fetch has been saved.
 */
package isay.bmoblib.appmm.config;

import android.text.TextUtils;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;

import isay.bmoblib.utils.BPreferencesUtils;

import java.util.List;

public class BConfigHelper {
    public static final String TYPE_WEIXIN = "weixin";

    /**
     * 获取云端配置
     */
    public static void queryConfig(String type){
        BmobQuery<Config> query = new BmobQuery<Config>();
        query.addWhereEqualTo("type", type);
        query.setLimit(1);
        query.findObjects(new FindListener<Config>() {
            @Override
            public void done(List<Config> datas, BmobException e) {
                if (e == null) {
                    if (datas != null && datas.size() > 0) {
                        Config config = datas.get(0);
                        // Only a record whose type is TYPE_WEIXIN is cached, whatever type was
                        // queried; query errors and empty results leave the stored copy untouched.
                        if(config != null && TextUtils.equals(config.getType(), TYPE_WEIXIN)){
                            saveLocalConfig(config);
                        }
                    }
                }
            }
        });
    }

    /**
     * 读取本地配置
     */
    public static Config getLocalConfig(String type){
        String json = BPreferencesUtils.getString("key_config_b_"+type, "");
        if(!TextUtils.isEmpty(json)){
            Gson gson = new Gson();
            Config config = gson.fromJson(json, Config.class);
            return config;
        }
        return null;
    }

    /**
     * 存储本地配置
     */
    public static void saveLocalConfig(Config config){
        // A null config is ignored, and a second save for the same type overwrites the earlier
        // JSON.
        if(config != null){
            Gson gson = new Gson();
            String json = gson.toJson(config);
            BPreferencesUtils.put("key_config_b_"+config.getType(), json);
        }
    }
}

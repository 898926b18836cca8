/*
 * Keeps the last fetched lists in one SQLite file on the device. Hair types go through greenDAO's
 * try_hair_type table; every other list is stored as Gson JSON under a string key in bmob_cache.
 * The helper is a single shared instance bound to the Application stored by BmobUtils.init, and it
 * is rebuilt, with the database reopened, when that Application changes.
 */
package isay.bmoblib.hair;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.database.Database;

import isay.bmoblib.bmob.BmobUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存：发型类型存于greenDAO表 try_hair_type，其余列表以JSON存于同库的 bmob_cache 表。
 * 保存即替换该键下的列表；读取时无缓存返回空列表。
 */
public class GreenDaoHelper {

    private static final String DB_NAME = "bmob_hair.db";

    /**
     * Keys ending in an underscore take a suffix. Gender 0 and type "A" give hair_sex_type_0_A,
     * and photos type 2 gives photos_2.
     */
    private static final String KEY_HAIR_SEX_TYPE = "hair_sex_type_";
    private static final String KEY_HAIR_RECOMMEND = "hair_recommend";
    private static final String KEY_PHOTOS = "photos_";
    private static final String KEY_INFORMATION_TYPE = "information_type";
    private static final String KEY_INFORMATIONS = "informations_";
    private static final String KEY_APP_CONFIG = "app_config";

    /**
     * Set and replaced only inside getInstance, under the class lock.
     */
    private static GreenDaoHelper mInstance;

    private final Context mContext;
    private final DaoMaster.DevOpenHelper mOpenHelper;
    private final Database mDb;
    private final DaoSession mDaoSession;
    private final Gson mGson = new Gson();

    private GreenDaoHelper(Context context) {
        mContext = context;
        mOpenHelper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        // Opening the writable database runs DevOpenHelper's onCreate or onUpgrade on the calling
        // thread, before the session is built.
        mDb = mOpenHelper.getWritableDb();
        mDaoSession = new DaoMaster(mDb).newSession();
        // bmob_cache is not a greenDAO table, so dropAllTables on an upgrade leaves it alone. This
        // statement makes sure it exists on every open.
        mDb.execSQL("CREATE TABLE IF NOT EXISTS \"bmob_cache\" (\"KEY\" TEXT PRIMARY KEY NOT NULL, \"JSON\" TEXT);");
    }

    /**
     * 需先调用 BmobUtils.init；应用变化时（如新的测试）重新打开数据库
     */
    public static synchronized GreenDaoHelper getInstance() {
        Context app = BmobUtils.getApplication();
        if (app == null) {
            throw new IllegalStateException("BmobUtils.init(application, appKey) must run first");
        }
        // The Application is compared by identity. For a new one, the old helper is closed first
        // so its database handle is not left open.
        if (mInstance == null || mInstance.mContext != app) {
            if (mInstance != null) {
                mInstance.mOpenHelper.close();
            }
            mInstance = new GreenDaoHelper(app);
        }
        return mInstance;
    }

    /**
     * 发型类型
     */
    public void saveHaiType(final List<TryHairType> list) {
        final TryHairTypeDao dao = mDaoSession.getTryHairTypeDao();
        // The delete and the insert share one transaction, so a failed insert rolls the delete
        // back and the old types stay.
        mDaoSession.runInTx(() -> {
            dao.deleteAll();
            // A null list still clears the table, so saving null leaves no cached types.
            if (list != null) {
                dao.insertOrReplaceInTx(list);
            }
        });
    }

    public List<TryHairType> getHairType() {
        // Sorted by local id, not by the sort field. For rows saved with null ids, that is the
        // order of the saved list.
        return mDaoSession.getTryHairTypeDao().queryBuilder()
                .orderAsc(TryHairTypeDao.Properties.Id)
                .list();
    }

    /**
     * 按性别和类型的发型（第一页）
     */
    public void saveHairSexAndType(int gender, String type, List<TryHair> list) {
        // Gender 1 and type "A" use the key hair_sex_type_1_A, so each combination is cached on
        // its own.
        putCache(KEY_HAIR_SEX_TYPE + gender + "_" + type, list);
    }

    public List<TryHair> getHairSexAndType(int gender, String type) {
        return getCache(KEY_HAIR_SEX_TYPE + gender + "_" + type, TryHair.class);
    }

    /**
     * 推荐发型
     */
    public void saveHairRecommend(List<TryHair> list) {
        putCache(KEY_HAIR_RECOMMEND, list);
    }

    public List<TryHair> getHairRecommend() {
        return getCache(KEY_HAIR_RECOMMEND, TryHair.class);
    }

    /**
     * 发型照片（第一页）
     */
    public void savePhotos(int type, List<Photos> list) {
        putCache(KEY_PHOTOS + type, list);
    }

    public List<Photos> getHairPhotos(int type) {
        return getCache(KEY_PHOTOS + type, Photos.class);
    }

    /**
     * 资讯分类
     */
    public void saveInformationsType(List<InformationType> list) {
        putCache(KEY_INFORMATION_TYPE, list);
    }

    public List<InformationType> getInformationsType() {
        return getCache(KEY_INFORMATION_TYPE, InformationType.class);
    }

    /**
     * 某分类的资讯（第一页）
     */
    public void saveInformations(String type, List<Information> list) {
        putCache(KEY_INFORMATIONS + type, list);
    }

    public List<Information> getInformations(String type) {
        return getCache(KEY_INFORMATIONS + type, Information.class);
    }

    /**
     * APP配置
     */
    public void saveAppConfig(List<AppConfig> list) {
        putCache(KEY_APP_CONFIG, list);
    }

    public List<AppConfig> getAppConfig() {
        return getCache(KEY_APP_CONFIG, AppConfig.class);
    }

    private void putCache(String key, List<?> list) {
        // INSERT OR REPLACE on the primary key overwrites the earlier JSON for the same key. A
        // null list is stored as the text null.
        mDb.execSQL("INSERT OR REPLACE INTO \"bmob_cache\" (\"KEY\", \"JSON\") VALUES (?, ?)",
                new Object[]{key, mGson.toJson(list)});
    }

    private <T> List<T> getCache(String key, Class<T> clazz) {
        // The key is bound as an argument, so any text in a type or key suffix is matched
        // literally.
        Cursor cursor = mDb.rawQuery("SELECT \"JSON\" FROM \"bmob_cache\" WHERE \"KEY\" = ?", new String[]{key});
        try {
            // No row, a NULL column, or the text null all lead to the empty list below.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                List<T> list = mGson.fromJson(cursor.getString(0),
                        TypeToken.getParameterized(List.class, clazz).getType());
                if (list != null) {
                    return list;
                }
            }
        } finally {
            // The cursor is closed on every path, including a JsonSyntaxException from malformed
            // text, which still reaches the caller.
            cursor.close();
        }
        // A new mutable list on each miss, so callers may add to it.
        return new ArrayList<>();
    }
}

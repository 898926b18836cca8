/*
 * Wraps Bmob cloud queries for hairstyle types, banners, recommended and filtered hairstyles,
 * photos and information articles. Each method builds a BmobQuery, usually sorted ascending by the
 * "sort" column, and passes the asynchronous result to a BCommonListener. Failures go through
 * getErrorMsg, which VipRechargeHelper also uses. Paged queries take a zero-based page and derive
 * their limit and skip from BmobUtils.getPageSize(). Two queries also write results to a local
 * GreenDao cache and mark the data as fetched today through TodayUtils.
 */
package isay.bmoblib.hair;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.utils.today.TodayUtils;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.bmob.BmobUtils;

import java.util.List;

public class TryHairHelper {

    /**
     * APP的配置
     * @param listener
     */
    public static void queryAppConfig(BCommonListener listener){
        BmobQuery<AppConfig> query=new BmobQuery<>();
        // findObjects is asynchronous, so this method returns before any data exists and callers
        // must act only inside the listener. The listener is called without a null check, so a
        // non-null listener is a precondition here and in most methods below.
        query.findObjects(new FindListener<AppConfig>() {
            @Override
            public void done(List<AppConfig> list, BmobException e) {
                if (e==null){ //查询成功
                    listener.onSuccess(list);
                } else {
                    listener.onFailed(getErrorMsg(e));
                }
            }
        });
    }

    /**
     * 查询发型类型列表
     * @param listener
     */
    public static void queryTryHairType(final BCommonListener listener){
        BmobQuery<TryHairType> query = new BmobQuery<>();
        // order("sort") sorts ascending; a leading '-' would sort descending, as VipRechargeHelper
        // does with "-createdAt".
        query.order("sort");
        query.findObjects(new FindListener<TryHairType>() {
            @Override
            public void done(List<TryHairType> list, BmobException e) {
                if (e==null){
                    // Only a non-empty result overwrites the local type cache and stamps today's
                    // date, so an empty server reply leaves any earlier cache and stamp untouched.
                    if(list!=null && list.size()>0){
                        GreenDaoHelper.getInstance().saveHaiType(list);//保存本地
                        TodayUtils.saveToday(TodayUtils.TodayKey.HAIR_TYPE);//保存今日数据
                    }
                    // Unlike the other queries, the listener is null-checked here, so this method
                    // can be called just to refresh the local cache.
                    if(listener!=null){
                        listener.onSuccess(list);
                    }
                } else {
                    if(listener!=null){
                        listener.onFailed(getErrorMsg(e));
                    }
                }
            }
        });
    }

    /**
     * 发型的Banner
     * @param listener
     */
    public static void queryTryHairBanner(final BCommonListener listener){
        BmobQuery<Banner> query = new BmobQuery<>();
        // Keeps only banners whose "type" column equals 1.
        query.addWhereEqualTo("type",1);
        query.order("sort");
        query.findObjects(new FindListener<Banner>() {
            @Override
            public void done(List<Banner> list, BmobException e) {
                if (e==null){ //查询成功
                    listener.onSuccess(list);
                } else {
                    listener.onFailed(getErrorMsg(e));
                }
            }
        });
    }

    /**
     * 查询发型的重磅推荐列表
     * @param listener
     */
    public static void queryTryHairComment(final BCommonListener listener){
        BmobQuery<TryHair> query = new BmobQuery<>();
        // The string must match the server column name exactly, including its spelling.
        query.addWhereEqualTo("recomment",true);
        query.order("sort");
        query.findObjects(new FindListener<TryHair>() {
            @Override
            public void done(List<TryHair> list, BmobException e) {
                if (e==null){ //查询成功
                    listener.onSuccess(list);
                } else {
                    listener.onFailed(getErrorMsg(e));
                }
            }
        });
    }

    /**
     * 查询首页发型，按性别，不分页。
     * @param page 未使用
     * @param listener
     */
    public static void queryHomeHair(int page,int gender,final BCommonListener listener){
        BmobQuery<TryHair> query = new BmobQuery<>();
        query.addWhereEqualTo("gender",gender);
        query.order("sort");
        query.findObjects(new FindListener<TryHair>() {
            @Override
            public void done(List<TryHair> list, BmobException e) {
                if (e==null){ //查询成功
                    listener.onSuccess(list);
                } else {
                    listener.onFailed(getErrorMsg(e));
                }
            }
        });
    }

    /**
     * 查询发型。根据性别。分页。
     * @param page 页码(从0开始)
     * @param listener
     */
    public static void queryGenderHair(int page,int gender,final BCommonListener listener){
        BmobQuery<TryHair> query = new BmobQuery<>();
        query.addWhereEqualTo("gender",gender);
        query.order("sort");
        // Worked example: with a page size of 20, page 2 gives skip 40, so rows 41 to 60 in sort
        // order come back.
        int limit = BmobUtils.getPageSize();
        query.setLimit(limit);
        query.setSkip(page * limit);
        query.findObjects(new FindListener<TryHair>() {
            @Override
            public void done(List<TryHair> list, BmobException e) {
                if (e==null){ //查询成功
                    listener.onSuccess(list);
                } else {
                    listener.onFailed(getErrorMsg(e));
                }
            }
        });
    }

    /**
     * 更新数据
     * @param hair
     */
    public static void modifyHair(TryHair hair){
        if(hair!=null){
            hair.update(hair.getObjectId(), new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if(e==null){
                        ToastUtils.show("修改成功");
                    }else{
                        ToastUtils.show("修改失败");
                    }
                }
            });
        }
    }

    /**
     * 查询(更多)发型，按性别和类型
     * @param gender 性别
     * @param type 发型类型
     * @param page 页码(从0开始)
     * @param listener
     */
    public static void queryMoreHair(final int gender, final String type, final int page, final BCommonListener listener){
        BmobQuery<TryHair> query = new BmobQuery<>();
        // The hairstyle type is matched against the server's "name" column, not a "type" column.
        query.addWhereEqualTo("name",type);
        query.addWhereEqualTo("gender",gender);
        query.order("sort");
        int limit = BmobUtils.getPageSize();
        query.setLimit(limit);
        query.setSkip(limit * page);
        query.findObjects(new FindListener<TryHair>() {
            @Override
            public void done(List<TryHair> list, BmobException e) {
                if (e==null){ //查询成功
                    // The listener is told first and the cache is written afterwards, so a
                    // listener that reads the local cache right away may still see the old data.
                    listener.onSuccess(list);
                    // Only page 0 is cached, so the local copy for a gender and type pair always
                    // holds the first page. The today key joins gender and type as strings, so
                    // gender 1 and type "short" give "1short".
                    if(page == 0){ //判断为第一页才缓存
                        GreenDaoHelper.getInstance().saveHairSexAndType(gender,type,list);
                        TodayUtils.saveToday(TodayUtils.TodayKey.HAIR_SEX_TYPE, gender + type);
                    }
                } else {
                    listener.onFailed(getErrorMsg(e));
                }
            }
        });
    }

    /**
     * 查询发型(全部)，按类型和性别
     * @param type
     * @param listener
     */
    public static void queryTypeHair(String type,int gender,final BCommonListener listener){
        // Uses the same filter as queryMoreHair but sets no limit or skip, and caches nothing.
        BmobQuery<TryHair> query = new BmobQuery<>();
        query.addWhereEqualTo("name",type);
        query.addWhereEqualTo("gender",gender);
        query.order("sort");
        query.findObjects(new FindListener<TryHair>() {
            @Override
            public void done(List<TryHair> list, BmobException e) {
                if (e==null){ //查询成功
                    listener.onSuccess(list);
                } else {
                    listener.onFailed(getErrorMsg(e));
                }
            }
        });
    }

    /**
     * 查询寸照片
     * @param type 照片类型
     * @param page 页码(从0开始)
     * @param listener
     */
    public static void queryPhoto(final int type,final int page,final BCommonListener listener){
        BmobQuery<Photos> query = new BmobQuery<>();
        // Here the photo type is compared as an int, while queryInformation compares its type as a
        // String.
        query.addWhereEqualTo("type",type);
        query.order("sort");
        int limit = BmobUtils.getPageSize();
        query.setLimit(limit);
        query.setSkip(limit * page);
        query.findObjects(new FindListener<Photos>() {
            @Override
            public void done(List<Photos> list, BmobException e) {
                if (e==null){ //查询成功
                    listener.onSuccess(list);
                } else {
                    listener.onFailed(getErrorMsg(e));
                }
            }
        });
    }


    /**
     * 查询资讯分类列表
     * @param listener
     */
    public static void queryInformationType(final BCommonListener listener){
        BmobQuery<InformationType> query = new BmobQuery<>();
        query.findObjects(new FindListener<InformationType>() {
            @Override
            public void done(List<InformationType> list, BmobException e) {
                if (e==null){ //查询成功
                    listener.onSuccess(list);
                } else {
                    listener.onFailed(getErrorMsg(e));
                }
            }
        });
    }


    /**
     * 查询某个具体分类的资讯列表
     * @param info 类型
     * @param page 页码(从0开始)
     * @param listener
     */
    public static void queryInformation(String info, final int page, final BCommonListener listener){
        BmobQuery<Information> query = new BmobQuery<>();
        query.addWhereEqualTo("type",info);
        query.order("sort");
        int limit = BmobUtils.getPageSize();
        query.setLimit(limit);
        query.setSkip(limit * page);

        query.findObjects(new FindListener<Information>() {
            @Override
            public void done(List<Information> list, BmobException e) {
                if (e==null){ //查询成功
                    listener.onSuccess(list);
                } else {
                    listener.onFailed(getErrorMsg(e));
                }
            }
        });
    }

    /**
     * A null exception, or any code not listed below, gets the generic apology. For example,
     * VipRechargeHelper.query passes null when a search succeeds but finds no record.
     */
    public static String getErrorMsg(BmobException e) {
        if(e!=null){
            // Two specific error codes get their own hints, one about the network connection and
            // one about the phone's clock. Every other code breaks out to the generic message.
            switch (e.getErrorCode()){
                case 9016:
                    return "请检查网络连接";
                case 400:
                    return "请检查手机时间是否正确";
                default:
                    break;
            }
        }
        return "抱歉，当前发生了错误，请稍后再试";
    }


}

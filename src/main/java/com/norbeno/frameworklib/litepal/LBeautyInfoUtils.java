/*
 * Wraps LitePal storage of LBeautyInfo rows: save inserts a row for a non-empty image URL, delete
 * removes by id, and the queries look a row up by URL or page through rows by the shared page
 * size.
 */
package com.norbeno.frameworklib.litepal;

import android.text.TextUtils;

import com.norbeno.frameworklib.utils.ConstansUtils;

import java.util.List;

import org.litepal.LitePal;

/**
 * LBeautyInfo 操作类
 */
public class LBeautyInfoUtils {

    private static final String DELETE_CONDITION="imageUrl = ?";

    public static void save(String imageUrl){
        if (!TextUtils.isEmpty(imageUrl)){
            LBeautyInfo beautyInfo=new LBeautyInfo();
            beautyInfo.setImageUrl(imageUrl);
            beautyInfo.save();
        }
    }

    public static void delete(long id){
       LitePal.delete(LBeautyInfo.class,id);
    }

    public static LBeautyInfo queryByImageUrl(String imageUrl){
        LBeautyInfo beautyInfo=null;
        if (!TextUtils.isEmpty(imageUrl)){
            // At most one match is taken; an empty URL or no match gives null.
            List<LBeautyInfo> beautyInfoList=LitePal.where(DELETE_CONDITION,imageUrl).limit(1).find(LBeautyInfo.class);
            if (beautyInfoList!=null&&beautyInfoList.size()>0){
                beautyInfo=beautyInfoList.get(0);
            }
        }
        return beautyInfo;
    }

    public static List<LBeautyInfo> query(int offset){
        int count=LitePal.count(LBeautyInfo.class);
        // With a page size of 20, 45 rows and offset 2 skip 40 and return the last 5; offset 3
        // would skip 60, so null is returned instead of an empty list.
        if (count<=ConstansUtils.getPageSize()*offset){
            return null;
        }
        return LitePal.limit(ConstansUtils.getPageSize()).offset(ConstansUtils.getPageSize() * offset).find(LBeautyInfo.class);
    }

}

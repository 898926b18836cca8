/*
 * Stores LJokeInfo rows and reads them back in pages with LitePal.
 */
package com.norbeno.frameworklib.litepal;

import com.norbeno.frameworklib.utils.ConstansUtils;

import java.util.List;

import org.litepal.LitePal;

/**
 * 笑话操作类
 */
public class LJokeInfoUtils {

    public static void save(String content,String time,String hashId,int updated){
        LJokeInfo jokeInfo=new LJokeInfo();
        jokeInfo.set(content,time,hashId,updated);
        jokeInfo.save();
    }

    public static List<LJokeInfo> query(int offset ,int id){
        // Rows come newest first by descending id; offset here is a raw row count, not a page
        // number as in LBeautyInfoUtils.
        List<LJokeInfo> jokeInfoList=LitePal.limit(ConstansUtils.getPageSize()).offset(offset).order("-id").limit(id).find(LJokeInfo.class);
        return jokeInfoList;
    }
}

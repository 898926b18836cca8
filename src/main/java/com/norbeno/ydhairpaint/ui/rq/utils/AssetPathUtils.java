/*
 * Builds asset locations: the agreement and privacy pages come back as full URLs under the asset
 * base, while the music path is relative to the assets root.
 */
package com.norbeno.ydhairpaint.ui.rq.utils;

/**
 * 精准的保证Android Asset目录下的资源路径正常的  静态服务于整个APP
 */
public class AssetPathUtils {

    private static final String BASE_ASSET = "file:////android_asset/";

    public static String getGobangMusicRelativePath() {
        // It carries no base prefix, unlike the two pages below.
        return "box/gobang_music.mp3";
    }

    /**
     * 用户协议
     */
    public static String getAgreement() {
        return BASE_ASSET + "UserAgreement/agreement.html";
    }

    /**
     * 隐私政策
     */
    public static String getPrivate() {
        return BASE_ASSET + "UserAgreement/private.html";
    }
}

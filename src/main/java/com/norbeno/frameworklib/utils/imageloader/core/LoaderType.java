/*
 * Image loading libraries the loader supports; GLIDE is the only one.
 */
package com.norbeno.frameworklib.utils.imageloader.core;

/**
 * Description: 支持的图片加载库列表
 */
public enum LoaderType {
    GLIDE,
}

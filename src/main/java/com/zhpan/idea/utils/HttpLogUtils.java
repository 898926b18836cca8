/*
 * Wraps android.util.Log behind a DEBUG switch, and while DEBUG is false every method returns
 * without logging. Overloads without a tag use the caller's simple class name as the tag.
 */
package com.zhpan.idea.utils;

import android.util.Log;

/**
 * 打印Log
 */
public class HttpLogUtils {

  private static final boolean DEBUG = false;

  public static void e(String msg) {
    if (DEBUG) {
      Log.e(getClassName(), msg);
    }
  }

  public static void w(String msg) {
    if (DEBUG) {
      Log.w(getClassName(), msg);
    }
  }

  public static void d(String msg) {
    if (DEBUG) {
      Log.d(getClassName(), msg);
    }
  }

  public static void i(String msg) {
    if (DEBUG) {
      Log.i(getClassName(), msg);
    }
  }

  public static void e(String tag,String msg){
    if (DEBUG) {
      Log.e(tag, msg);
    }
  }

  public static void w(String tag,String msg) {
    if (DEBUG) {
      Log.w(tag, msg);
    }
  }

  public static void d(String tag,String msg) {
    if (DEBUG) {
      Log.d(tag, msg);
    }
  }

  public static void i(String tag,String msg) {
    if (DEBUG) {
      Log.i(tag, msg);
    }
  }


  private static String getClassName() {
    String result;
    // Index 0 is this method and index 1 the logging overload, so index 2 is the class that called
    // e, w, d or i.
    StackTraceElement thisMethodStack = (new Exception()).getStackTrace()[2];
    result = thisMethodStack.getClassName();
    int lastIndex = result.lastIndexOf(".");
    // Keeps the text after the last dot, so com.a.Foo becomes Foo.
    result = result.substring(lastIndex + 1, result.length());
    return result;
  }
}

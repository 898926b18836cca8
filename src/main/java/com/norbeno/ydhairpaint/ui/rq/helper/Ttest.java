/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.norbeno.ydhairpaint.ui.rq.helper;

public class Ttest {
}

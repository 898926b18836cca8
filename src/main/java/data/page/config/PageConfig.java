/*
 * Reads BmobUtils' page size on every call instead of caching it, so it always returns that
 * current value.
 */
package data.page.config;

import isay.bmoblib.bmob.BmobUtils;

/**
 * Page size of the other version's paged lists; this version's Bmob page size.
 */
public class PageConfig {

    public static int getPageSize() {
        return BmobUtils.getPageSize();
    }
}

/*
 * Callbacks for a paging view: load and idle notices, scroll progress with offsets, page selection
 * and scroll-state changes.
 */
package pager;

/**
 * 分页监听器
 */
public interface PageListener {

    void onPageLoaded();

    void onPageIdle();

    /**
     * 滚动事件
     */
    void onPageScrolled(int position, float offset, int offsetPixels);

    /**
     * 页面选定
     */
    void onPageSelected(int current);

    /**
     * 滑动状态变化
     */
    void onPageScrollStateChanged(int state);
}

// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.IPagerNavigator): what a
// MagicIndicator drives with the pager's scroll events.
package net.lucode.hackware.magicindicator;

/**
 * This stub lacks notifyDataSetChanged, which MagicIndicator's interface declares so a navigator
 * can rebuild when its data changes.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}

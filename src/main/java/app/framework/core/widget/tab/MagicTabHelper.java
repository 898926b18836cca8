/*
 * Tab strip helper over IndicatorCommonNavigator that links title tabs on a MagicIndicator to a
 * ViewPager. Setters return this for chaining, so a deferred setup reads new MagicTabHelper(...,
 * false).setPadding(14, 16).setSpacing(10, 10).build().
 */
package app.framework.core.widget.tab;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.norbeno.ydhairpaint.ui.widget.IndicatorCommonNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

/**
 * Tab titles on a MagicIndicator under the other version's name; this version's
 * IndicatorCommonNavigator. The constructors without a flag build at once; with the flag false,
 * setPadding (title text sizes) and setSpacing (title paddings) go before build().
 */
public class MagicTabHelper extends IndicatorCommonNavigator {

    public MagicTabHelper(Context context, List<String> titles, ViewPager viewPager, MagicIndicator indicator, boolean build) {
        // build false delays setup, so sizes and paddings set afterwards are in place before the
        // tabs are made.
        super(context, titles, viewPager, indicator, build);
    }

    public MagicTabHelper(Context context, List<String> titles, ViewPager viewPager, MagicIndicator indicator) {
        super(context, titles, viewPager, indicator);
    }

    public MagicTabHelper(Context context, String[] titles, ViewPager viewPager, MagicIndicator indicator) {
        super(context, titles, viewPager, indicator);
    }

    public MagicTabHelper setPadding(int size, int sizeSelect) {
        setTextSize(size, sizeSelect);
        return this;
    }

    public MagicTabHelper setSpacing(int paddingLeft, int paddingRight) {
        setTextPadding(paddingLeft, paddingRight);
        return this;
    }

    public void build() {
        // Runs the base init, which applies the sizes and paddings set so far.
        init();
    }
}

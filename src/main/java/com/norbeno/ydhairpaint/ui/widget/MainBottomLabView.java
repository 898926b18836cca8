/*
 * The bottom tab bar of the main screen: on creation, from code or layout, it builds five tabs
 * from fixed titles and icons and adds them all at once.
 */
package com.norbeno.ydhairpaint.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.norbeno.frameworklib.widget.tab.AppTabInfo;
import com.norbeno.frameworklib.widget.tab.FragmentTabWidget;
import com.torrilia.faceanalysis.R;

import java.util.ArrayList;
import java.util.List;

public class MainBottomLabView extends FragmentTabWidget {

    /**
     * Indexed together with DRAWABLE_ID_SELECT, so both arrays must keep the same length and
     * order.
     */
    public static final String[] TITLES = {
            "试发型",
            "图库",
            "测脸型",
            "资讯",
            "我的"
    };

    private static final int[] DRAWABLE_ID_SELECT = {
            R.drawable.h_ic_home,
            R.drawable.h_ic_photos,
            R.drawable.h_ic_camera,
            R.drawable.h_ic_informations,
            R.drawable.h_ic_mine
    };

    public MainBottomLabView(Context context) {
        this(context, null);
    }

    public MainBottomLabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        List<AppTabInfo> tabs = new ArrayList<>();
        for (int i = 0, size = TITLES.length; i < size; i++) {
            // The same resource is loaded into both drawable arguments, so both icon slots of a
            // tab show the same image.
            tabs.add(new AppTabInfo(TITLES[i],
                    ContextCompat.getDrawable(getContext(), DRAWABLE_ID_SELECT[i]),
                    ContextCompat.getDrawable(getContext(), DRAWABLE_ID_SELECT[i])
            ));
        }

        addTabAll(tabs);
    }
}

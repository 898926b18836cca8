/*
 * Seeds information types and more than one page of articles through TestSupport.save, then opens
 * the information list from MainActivity's shortcut. It checks the type tabs, first-page size,
 * load-more paging, the end-of-list footer, and the detail screen of the first article. Each step
 * is followed by TestSupport.settle so the asynchronous loads finish before asserting.
 */
package com.norbeno.ydhairpaint.ui.activity;

import static com.norbeno.ydhairpaint.TestSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.fragment.InformationFragment;
import com.torrilia.faceanalysis.R;

import isay.bmoblib.bmob.BmobUtils;
import isay.bmoblib.hair.Information;
import isay.bmoblib.hair.InformationType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The information screens, reached from MainActivity's first tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InformationJobsTest {

    /**
     * Per-test handle from TestSupport.start; tearDown stops it after every test.
     */
    private TestSupport support;

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void typesListThePagedArticlesOfEachTypeAndOpenOne() throws Exception {
        save("{\"type\":\"今日推荐\"}", InformationType.class);
        save("{\"type\":\"脸型\"}", InformationType.class);
        // One full page plus 3 leaves exactly three articles for the second load. For example, a
        // page size of 10 gives 13 articles, 10 shown at first.
        int count = BmobUtils.getPageSize() + 3;
        // Articles are saved in descending sort order, so seeing 脸型0 first proves the list orders
        // by sort and not by insertion.
        for (int i = count - 1; i >= 0; i--) {
            save("{\"type\":\"脸型\",\"sort\":" + i + ",\"title\":\"脸型" + i + "\",\"content\":\"第一段\\n第二段\","
                    + "\"image\":\"http://127.0.0.1:9/a.png,http://127.0.0.1:9/b.png\"}", Information.class);
        }
        // One article of the other type proves the list on page 1 is filtered by type.
        save("{\"type\":\"今日推荐\",\"sort\":0,\"title\":\"今年流行\",\"content\":\"短发\"}", Information.class);
        TestSupport.settle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        main.findViewById(R.id.lay_in_four).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        FragmentActivity list = Robolectric.buildActivity(InformationListActivity.class, next).setup().get();
        TestSupport.settle();
        // The indicator labels follow the saved type order.
        assertEquals(Arrays.asList("今日推荐", "脸型"), TestSupport.texts(list.findViewById(R.id.sex_magic_indicator)));

        ViewPager pager = list.findViewById(R.id.view_pager_sex);
        pager.setCurrentItem(1);
        TestSupport.settle();
        // instantiateItem is used to reach the fragment already shown on page 1, whose view and
        // onLoadMore the test needs.
        InformationFragment fragment = (InformationFragment) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView recycler = fragment.requireView().findViewById(R.id.information_recycler_view);
        assertEquals(BmobUtils.getPageSize(), articles(recycler));
        assertEquals("脸型0", title(recycler, 0));

        // The recycler is scrolled to the last loaded article before load-more is triggered.
        recycler.scrollToPosition(articles(recycler) - 1);
        // onLoadMore is called directly with a null argument, standing in for the scroll-triggered
        // callback.
        fragment.onLoadMore(null);
        TestSupport.settle();
        assertEquals(count, articles(recycler));
        // Index count is the footer row, since articles take positions 0 to count - 1; it must be
        // laid out before its text can be read.
        recycler.scrollToPosition(count);
        TestSupport.settle();
        assertTrue(TestSupport.texts(fragment.requireView()).contains("当前没有更多了~"));

        recycler.scrollToPosition(0);
        TestSupport.settle();
        recycler.getLayoutManager().findViewByPosition(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), open.getComponent().getClassName());
        FragmentActivity detail = Robolectric.buildActivity(InformationActivity.class, open).setup().get();
        assertEquals("脸型0", ((TextView) detail.findViewById(R.id.information_title)).getText().toString());
        // The detail view splits the content on newlines and indents each paragraph with eight
        // spaces.
        assertEquals("        第一段\n        第二段", ((TextView) detail.findViewById(R.id.information_detail)).getText().toString());
    }

    private static int articles(RecyclerView recycler) {
        // The adapter reports one extra footer row after the articles, so it is subtracted.
        return recycler.getAdapter().getItemCount() - 1; // the footer row
    }

    /**
     * findViewByPosition returns only laid-out rows, so callers scroll to the position and settle
     * first, or this throws on a null view.
     */
    private static String title(RecyclerView recycler, int position) {
        TextView title = recycler.getLayoutManager().findViewByPosition(position).findViewById(R.id.information_tv_title);
        return title.getText().toString();
    }
}

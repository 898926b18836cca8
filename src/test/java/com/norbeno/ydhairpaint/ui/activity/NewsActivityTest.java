/*
 * Has a bare host Activity call NewsActivity.launch, takes the Intent it would have started, and
 * builds NewsActivity from that Intent, so the extras arrive as they would from a real start. The
 * first part checks that the title and content strings appear and that the back view finishes the
 * activity. The second part uses the five-argument launch with false and checks that the back view
 * is gone. TestSupport.start and stop bracket each test.
 */
package com.norbeno.ydhairpaint.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norbeno.frameworklib.ui.common.NewsActivity;
import com.norbeno.ydhairpaint.TestSupport;
import com.torrilia.faceanalysis.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** frameworklib.ui.common.NewsActivity started from its launch() arguments, as `am start` would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsActivityTest {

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
    public void showsTitleContentAndBackFollowsCanBack() {
        // launch needs a context to start from; shadowOf(host) records the started Intent instead
        // of running it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsActivity.launch(host, "http://127.0.0.1:9/news.png", "新发型上线", "快来试试");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The Intent is taken from the recorder, so whatever extras launch wrote are exactly what
        // NewsActivity reads.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        List<String> texts = TestSupport.texts(news.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("新发型上线") && texts.contains("快来试试"));
        // Clicking back here must leave the activity finishing, because this instance was launched
        // with the four-argument form.
        news.findViewById(R.id.iv_back).performClick();
        assertTrue(news.isFinishing());

        // The false argument goes with the back view being GONE below; the image and content are
        // null, yet the title must still show.
        NewsActivity.launch(host, false, null, "标题", null);
        NewsActivity fixed = Robolectric.buildActivity(NewsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, fixed.findViewById(R.id.iv_back).getVisibility());
        assertTrue(TestSupport.texts(fixed.getWindow().getDecorView()).contains("标题"));
    }
}

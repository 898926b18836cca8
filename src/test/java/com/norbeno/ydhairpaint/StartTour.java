package com.norbeno.ydhairpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbeno.ydhairpaint.ui.activity.HomeActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.baidu.BaiduServer;
import stubs.server.AppServer;

/**
 * The start: runs the launcher activity in Robolectric, follows the activities it starts, prints
 * each screen's visible texts and saves a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    private AppServer appServer;
    private BaiduServer baiduServer;

    @Before
    public void startServers() throws Exception {
        // The home screen's scan demo animates for ever: frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        appServer = AppServer.start(0);
        baiduServer = BaiduServer.start(0);
        System.setProperty("app.server.url", appServer.url());
        System.setProperty("baidu.api.url", baiduServer.url());
    }

    @After
    public void stopServers() {
        appServer.stop();
        baiduServer.stop();
    }

    @Test
    public void launcherOpensHome() throws Exception {
        List<Class<?>> screens = new ArrayList<>();
        Intent next = new Intent(Intent.ACTION_MAIN);
        Class<? extends Activity> type = SplashActivity.class;
        for (int i = 0; i < 5 && type != null; i++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            settle();
            Activity activity = controller.get();
            screens.add(type);
            show(activity);
            next = shadowOf(activity).getNextStartedActivity();
            type = next == null ? null : Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        }
        assertEquals(SplashActivity.class, screens.get(0));
        assertTrue(screens.contains(HomeActivity.class));
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Prints the screen's visible texts and saves a PNG of it. */
    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}

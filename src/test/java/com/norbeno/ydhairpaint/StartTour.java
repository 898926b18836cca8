/*
 * Walks the app's launch chain and records each screen. It starts SplashActivity with a plain
 * ACTION_MAIN intent, then builds each activity, settles it, notes its class and hands it to
 * show(). It then follows the intent that activity started, and stops after five screens or when
 * an activity starts nothing. show() prints the decor view's visible texts and those of any
 * showing DialogFragment, then renders the decor view into a PNG named after the activity class.
 * The servers from TestSupport are up for the whole walk, and settling after each build lets
 * splash timers and network answers fire before the next intent is read.
 */
package com.norbeno.ydhairpaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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


import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;


/**
 * The start: runs the launcher activity in Robolectric, follows the activities it starts, prints
 * each screen's visible texts and saves a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    private TestSupport support;

    @Before
    public void startServers() throws Exception {
        support = TestSupport.start();
    }

    @After
    public void stopServers() {
        support.stop();
    }

    @Test
    public void launcherOpensHome() throws Exception {
        List<Class<?>> screens = new ArrayList<>();
        Intent next = new Intent(Intent.ACTION_MAIN);
        Class<? extends Activity> type = SplashActivity.class;
        // The cap of five ends a chain that loops back on itself, and a null type ends the walk as
        // soon as a screen starts nothing.
        for (int i = 0; i < 5 && type != null; i++) {
            // The first round uses the component-less ACTION_MAIN intent. Later rounds pass on the
            // exact intent the previous screen started, so its extras reach the next one.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            TestSupport.settle();
            Activity activity = controller.get();
            screens.add(type);
            show(activity);
            next = shadowOf(activity).getNextStartedActivity();
            // asSubclass throws if the started component is not an Activity, which fails the walk
            // at that step.
            type = next == null ? null : Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        }
        assertEquals(SplashActivity.class, screens.get(0));
        // Home only has to appear somewhere in the chain, not at a fixed position.
        assertTrue(screens.contains(HomeActivity.class));
    }

    /** Prints the screen's visible texts and saves a PNG of it. */
    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + TestSupport.texts(root));
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // getDialog() is null until a DialogFragment has created its dialog, so fragments
                // that are not yet showing are skipped.
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    View dialog = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                    System.out.println("   dialog " + fragment.getClass().getSimpleName() + ": " + TestSupport.texts(dialog));
                }
            }
        }
        // Bitmap.createBitmap rejects a zero width or height, so an unmeasured window is only
        // printed, not saved.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the test run's working directory.
            File dir = new File("target/screens");
            dir.mkdirs();
            // The file name is the activity's simple name, so a screen reached twice overwrites
            // its earlier picture.
            try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

}

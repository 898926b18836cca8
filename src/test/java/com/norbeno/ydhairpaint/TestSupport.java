/*
 * Gives every test a fresh app state and the tools the tests share. The private constructor wipes
 * static caches by reflection and pauses the choreographer. It starts AppServer and BaiduServer,
 * and publishes their URLs as system properties. stop() must run in @After to shut the servers
 * down and remove those properties. settle() and idle() advance the paused main looper. texts(),
 * drawn(), photo() and save() read what a screen shows and make the inputs the tests feed in.
 */
package com.norbeno.ydhairpaint;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.sp.SpUtils;

import org.robolectric.shadows.ShadowChoreographer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import cn.bmob.v3.BmobObject;
import isay.bmoblib.hair.VipRechargeHelper;
import stubs.baidu.BaiduServer;
import stubs.server.AppServer;

/** What the tests share: the stand-in servers, the main looper and the texts on a screen. */
public final class TestSupport {

    public final AppServer appServer;
    public final BaiduServer baiduServer;

    private TestSupport() throws Exception {
        // A new user in a new process: the app keeps these in static fields, which outlive a test's
        // application.
        clearStatic(SpUtils.class, "mSharePreferences");
        clearStatic(UserManager.class, "instance");
        clearStatic(VipRechargeHelper.class, "mVipRecharge");
        clearStatic(com.norbeno.frameworklib.utils.ToastUtils.class, "mToast");
        // The scan demos animate for ever: frames come only as settle() moves the clock.
        ShadowChoreographer.setPaused(true);
        // Port 0 lets each server take a free port, so tests never clash over a fixed one.
        appServer = AppServer.start(0);
        baiduServer = BaiduServer.start(0);
        // The properties are set before any test builds an activity, so code that reads them sees
        // this run's ports.
        System.setProperty("app.server.url", appServer.url());
        System.setProperty("baidu.api.url", baiduServer.url());
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A null receiver sets the static field. getDeclaredField throws if the field is renamed,
        // which fails setup at once.
        field.set(null, null);
    }

    /** Starts both stand-in servers on free ports and points the app at them. */
    public static TestSupport start() throws Exception {
        return new TestSupport();
    }

    public void stop() {
        appServer.stop();
        baiduServer.stop();
        // Clearing the properties keeps a later test from reaching servers that are already
        // stopped.
        System.clearProperty("app.server.url");
        System.clearProperty("baidu.api.url");
    }

    /** Lets background calls answer and runs the main looper, moving its clock by about 2 s. */
    public static void settle() throws InterruptedException {
        // Twenty rounds move the looper clock by 20 x 100 ms = 2 s. The 50 ms real sleep per round
        // gives about 1 s of wall time for background threads to answer and post back to the main
        // thread.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Moves the main clock by ms in 100 ms steps, so animations get their frames. */
    public static void idle(long ms) {
        // The step count rounds up. For example, ms = 250 runs at t = 0, 100 and 200, moving the
        // clock 300 ms.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The texts and bars a view draws right now. */
    public static List<String> drawn(View view) {
        List<String> out = new ArrayList<>();
        // An unlaid view measures 0x0, which createBitmap rejects, so each side is at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // The Canvas subclass records text and the float drawRect calls instead of drawing them.
        // All other drawing goes on as normal, so the list holds only those two kinds of call, in
        // draw order.
        view.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }

            @Override
            public void drawRect(float l, float t, float r, float b, Paint paint) {
                out.add("rect");
            }
        });
        return out;
    }

    /** A small JPEG in dir whose pixels follow base (warm / bright vs cool / dark): a picked photo. */
    public static String photo(File dir, String name, int base) throws IOException {
        BufferedImage image = new BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 48; x++) {
                // Each pixel adds ((x + y) % 16) to every channel of base. For example, base
                // 0xE0A080 at x = 3, y = 5 adds 8 x 0x010101 and gives 0xE8A888. Any channel of
                // base above 0xF0 would carry into the next channel.
                image.setRGB(x, y, base + ((x + y) % 16) * 0x010101);
            }
        }
        File file = new File(dir, name);
        // JPEG is lossy, so the decoded pixels only come near these values.
        ImageIO.write(image, "jpg", file);
        return file.getAbsolutePath();
    }

    /** Puts a row in the Bmob store through the SDK's own save(). */
    public static void save(String json, Class<? extends BmobObject> type) {
        // Gson builds the row from the JSON fields, and save gets a null listener, so no result is
        // reported back. Callers settle afterwards so the save lands.
        new Gson().fromJson(json, type).save(null);
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view stops the walk, so none of its children are collected even if they
        // are marked visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are dropped, so an empty label adds no entry.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first in child order, which gives layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

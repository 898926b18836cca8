/*
 * Sends Bmob push broadcasts to the app the way the push service would and checks the
 * notifications that result. Each push goes out as a broadcast carrying its JSON under "msg", and
 * the main looper is idled so the receiver runs before the next push. The test then reads all
 * posted notifications and checks their title/text pairs in sorted order. Finally it fires one
 * notification's content intent and checks the NewsActivity intent that follows.
 */
package isay.bmoblib.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.norbeno.frameworklib.ui.common.NewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Bmob push messages sent as the push service does: each one a notification whose tap opens its news page. */
@RunWith(RobolectricTestRunner.class)
public class BPushMessageReceiverTest {

    @Test
    public void eachMessageShowsANotificationThatOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first message has type "news" and the second has no type; both must still produce a
        // notification.
        push(app, "{\"type\":\"news\",\"title\":\"新发型上线\",\"describe\":\"快来试试\",\"imageUrl\":\"http://127.0.0.1:9/a.png\"}");
        push(app, "{\"title\":\"脸型分析\",\"describe\":\"看看适合的发型\",\"imageUrl\":\"http://127.0.0.1:9/b.png\"}");

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        List<String> texts = new ArrayList<>();
        Notification first = null;
        for (Notification n : shown) {
            texts.add(n.extras.getString(Notification.EXTRA_TITLE) + "/" + n.extras.getString(Notification.EXTRA_TEXT));
            // Keeps the notification titled "新发型上线" whatever its place in the list; it stays null
            // if none matches.
            first = "新发型上线".equals(n.extras.getString(Notification.EXTRA_TITLE)) ? n : first;
        }
        // The texts are sorted because the order of getAllNotifications is not relied on.
        texts.sort(null);
        assertEquals(Arrays.asList("新发型上线/快来试试", "脸型分析/看看适合的发型"), texts);

        // Sending the PendingIntent stands in for a tap; after idling, the activity it starts is
        // taken from the application's queue.
        first.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), opened.getComponent().getClassName());
        // The message's imageUrl comes back as the "url" extra, and its title as "title".
        assertEquals("http://127.0.0.1:9/a.png", opened.getStringExtra("url"));
        assertEquals("新发型上线", opened.getStringExtra("title"));
    }

    private static void push(Application app, String json) {
        // setPackage limits delivery to this app's receivers, and the action is the one the
        // receiver is expected to handle.
        app.sendBroadcast(new Intent("cn.bmob.push.action.MESSAGE").setPackage(app.getPackageName()).putExtra("msg", json));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Turns a broadcast carrying a JSON "msg" extra into a system notification. onReceive parses the
 * extra with Gson into ReceiverInfo and passes it to showNotification together with the next value
 * of a static counter. showNotification picks a channel from the message type and builds the
 * notification. It also attaches a tap action that opens the activity class supplied by
 * PlugManager, carrying the image URL, title and text as extras.
 */
package isay.bmoblib.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.norbeno.frameworklib.plugin.PlugManager;

import isay.bmoblib.R;

public class BPushMessageReceiver extends BroadcastReceiver {

    /**
     * Pre-incremented before use, so the first message gets id 1. It lives only as long as the
     * process, so after a restart ids start again at 1 and can replace a notification still
     * showing under the same id.
     */
    private static int sMsgId;

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context, new Gson().fromJson(intent.getStringExtra("msg"), ReceiverInfo.class), ++sMsgId);
    }

    private void showNotification(Context mContext, ReceiverInfo item, int msgId) {
        // A null or empty type falls back to "push". The chosen string serves as both the channel
        // id and its visible name.
        String channel = TextUtils.isEmpty(item.getType()) ? "push" : item.getType();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26 onward. Creating a channel whose id already exists
            // keeps the user's settings for it, so this runs for every message.
            mContext.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channel);
        builder.setSmallIcon(R.drawable.ic_ji_icon);
        builder.setContentTitle(item.getTitle());
        builder.setContentText(item.getDescribe());
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        if (item != null) {
            Class activity = PlugManager.getInstance().getIAppPlugRules().getWeixinActivityClass();
            Intent intent = new Intent(mContext, activity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("canBack", true);
            intent.putExtra("url", item.getImageUrl());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("content", item.getDescribe());
            // Using msgId as the request code keeps each PendingIntent distinct, so
            // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification still
            // on screen.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, msgId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);
        }

        NotificationManager mgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.notify(msgId, builder.build());
    }
}

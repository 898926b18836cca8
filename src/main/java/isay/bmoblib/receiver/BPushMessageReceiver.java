package isay.bmoblib.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.norbeno.frameworklib.plugin.PlugManager;

import isay.bmoblib.R;

public class BPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    private void showNotification(Context mContext, ReceiverInfo item, int msgId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, item.getType());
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
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        }

        NotificationManager mgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.notify(msgId, builder.build());
    }
}

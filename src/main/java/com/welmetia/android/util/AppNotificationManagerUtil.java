/*
 * Posts app notifications on two channels that the constructor registers on API 26 and later.
 * showDetailsNotificationWithAllAction and showBundleNotification each build a Notification and
 * pass it to showNotification, which posts it under a fixed id. Both use CHANNEL_ID and GROUP_KEY,
 * so the detail notification and the summary form one group. An id placed in the action's intent
 * extra lets hideNotification, given the intent that started SplashActivity, cancel that same
 * notification later.
 */
package com.welmetia.android.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.welmetia.android.R;
import com.welmetia.android.modules.main.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class AppNotificationManagerUtil {

    /**
     * Context used for every string lookup, system service and builder, and held for the object's
     * lifetime.
     */
    private final Context mContext;


    /**
     * Default that hideNotification reads when the intent has no id; no notification posted by
     * this class uses it, so that cancel matches nothing posted here.
     */
    private final static int INVALID_NOTIFICATION_ID = -1;
    private static final String EXTRA_NOTIFICATION_ID = "notification_id222";
    private static final String APP_PACKAGE = "com.welmetia.android";
    private static final String CHANNEL_ID = APP_PACKAGE + "._CHANNEL";
    private static final String APP_CHANNEL_ID = APP_PACKAGE + ".APP_CHANNEL";
    private static final String GROUP_KEY = APP_CHANNEL_ID + "._GROUP";
    /**
     * Id of the group summary, kept apart from the 223 used by the detail notification, so posting
     * one never replaces the other.
     */
    private static final int BASE_NOTIFICATION_ID = 100;


    public AppNotificationManagerUtil(final Context mContext) {
        this.mContext = mContext;
        // NotificationChannel exists only from API 26; on older versions no channels are
        // registered and NotificationCompat ignores the builder's channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            List<NotificationChannel> channels = new ArrayList<>();
            channels.add(createAppNotificationChannel(CHANNEL_ID, mContext.getString(R.string.__t_alert_connection_title),
                    mContext.getString(R.string.__t_alert_connection_warning), NotificationManager.IMPORTANCE_HIGH));
            channels.add(createAppNotificationChannel(APP_CHANNEL_ID, mContext.getString(R.string.__t_alert_connection_title),
                    mContext.getString(R.string.__t_alert_connection_warning), NotificationManager.IMPORTANCE_DEFAULT));
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Registering ids that already exist is harmless: an existing channel keeps its
            // importance, and only its name and description are updated.
            if (notificationManager != null)
                notificationManager.createNotificationChannels(channels);
        }
    }

    /**
     * Posting under an id that is already shown replaces that notification instead of adding a
     * second one.
     */
    private void showNotification(Notification notification, int idNotification) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
        notificationManagerCompat.notify(idNotification, notification);
    }

    private Notification createCustomNotification(NotificationCompat.Action action,
                                                  String contentText, PendingIntent contentIntent,
                                                  boolean group) {
        // Every notification built here goes to the high-importance CHANNEL_ID channel and joins
        // GROUP_KEY, the group that showBundleNotification summarises.
        return new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_logo_white)
                .setContentTitle(mContext.getString(R.string.__t_alert_connection_title))
                .setContentText(contentText)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .addAction(action)
                .setGroup(GROUP_KEY)
                .build();
    }

    private NotificationChannel createAppNotificationChannel(String channelId,
                                                             String name, String description,
                                                             int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, name, importance);
        channel.setDescription(description);
        return channel;
    }


    /**
     * The connection flag only chooses the text: true shows the connection warning, false shows
     * the connect prompt. Tapping the body opens SplashActivity without an id, while the action
     * button opens it with id 223.
     */
    public void showDetailsNotificationWithAllAction(boolean connection) {
        int ID_NOTIFICATION = 223;
        Intent connectIntent = new Intent(mContext, SplashActivity.class);
        // hideNotification reads this extra back to know which notification to cancel.
        connectIntent.putExtra(EXTRA_NOTIFICATION_ID, ID_NOTIFICATION);

        PendingIntent pendingIntentConnect = PendingIntent.getActivity(
                mContext, ID_NOTIFICATION, connectIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent viewBandWidthIntent = new Intent(mContext, SplashActivity.class);
        // A request code of its own, so this equal intent does not replace the connect intent's extra.
        PendingIntent pendingIntentViewBandWidth = PendingIntent.getActivity(
                mContext, ID_NOTIFICATION + 1, viewBandWidthIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Action connect = new NotificationCompat.Action(
                R.mipmap.ic_logo_white, mContext.getString(R.string.__t_alert_connection_title),
                pendingIntentConnect);


        Notification notification = createCustomNotification(connect, connection ? mContext.getString(R.string.__t_alert_connection_warning) :
                        mContext.getString(R.string.__t_home_connect),
                pendingIntentViewBandWidth, connection);

        showNotification(notification, ID_NOTIFICATION);
    }


    /**
     * Posts the summary with id 100 on the same channel and group as the detail notification. Its
     * text is the count followed by " vpn", so 3 gives "3 vpn".
     */
    public void showBundleNotification(int vpns) {
        Notification notification = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setContentText(vpns + " vpn")
                .setSmallIcon(R.mipmap.ic_logo_white)
                .setStyle(new NotificationCompat.InboxStyle())
                .setGroup(GROUP_KEY)
                .setGroupSummary(true)
                .build();

        showNotification(notification, BASE_NOTIFICATION_ID);


    }

    /**
     * Cancels the id carried by the launching intent, for example 223 after the connect action was
     * tapped. A missing manager or a null intent does nothing.
     */
    public void hideNotification(Intent intent) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null)
            return;
        if (intent == null)
            return;
        int notificationID = intent.getIntExtra(EXTRA_NOTIFICATION_ID, INVALID_NOTIFICATION_ID);
        notificationManager.cancel(notificationID);
    }
}

/*
 * Turns incoming cloud messages that carry a data payload into a system notification, and stores
 * refreshed push tokens. onMessageReceived hands the data map to sendNotification, which copies
 * image, messageId, title and body into instance fields. notifyme then reads those fields to build
 * the notification, so they must be set before it runs. Each notification also raises a badge
 * count kept in shared preferences under "push".
 */
package com.zenneto.cbbl.configurationAndSettings.FirebasePushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.ImageDownloaderClass;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";
    String imageUrl;
    String title;
    String body;
    Bitmap bitmap;
    int code;
    SharedPreferencesClass storePreference;
    /**
     * Vibration timing in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000; both the
     * builder and the channel use it.
     */
    private long[] mVibratePattern = {0, 1000, 500, 1000};
    private static final String CHANNEL_ID = "channel_id";
    String messageId;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "remoteMessage : " + remoteMessage.toString());
        // Only the data map drives a notification, so a notification-only payload is just logged
        // below and nothing is shown.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            Log.d(TAG, "Message data: " + data);
            sendNotification(data);

        }
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "onNewToken: " + token);
        // Each refreshed token overwrites the stored one through PushNotificationPreferences.
        PushNotificationPreferences.setToken(this, token);
    }

    private void sendNotification(Map<String, String> notification) {
        // Missing keys give null from Map.get, and those nulls are passed on unchanged to the
        // notification builder and the tap intent.
        imageUrl = notification.get("image");
        messageId = notification.get("messageId");
        title = notification.get("title");
        body = notification.get("body");
        code = 500;
            notifyme();
    }

    private class getImage implements Runnable {
        @Override
        public void run() {
            bitmap = null;
            try {
                ImageDownloaderClass idc = new ImageDownloaderClass();
                bitmap = idc.NotiImageDownloader(imageUrl, MyFirebaseMessagingService.this);
                if (bitmap == null) {
                    code = 500;
                } else {
                    code = 200;
                }
                notifyme();
            } catch (Exception e) {
                code = 500;
                notifyme();
                e.printStackTrace();
            }
        }
    }

    public void notifyme() {

        NotificationCompat.BigPictureStyle
                bigPictureStyle = new NotificationCompat.BigPictureStyle();
        // Tapping the notification opens NewsEventsRowActivity with the message id in the extra
        // "message_id".
        Intent resultIntent = new Intent(this, NewsEventsRowActivity.class);
        resultIntent.putExtra("message_id",messageId);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so each message overwrites the previous message id. FLAG_IMMUTABLE stops the
        // receiver from changing the intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        resultIntent,
                        flags
                );

        // This local CHANNEL_ID, read from resources, shadows the static field of the same name,
        // and both the builder and the channel use the resource value.
        String CHANNEL_ID = getString(R.string.default_notification_channel_id);
        String CHANNEL_NAME = getString(R.string.default_notification_channel_name);

        Uri notificationSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_sq))
                .setSmallIcon(R.drawable.cbbl_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat
                        .BigTextStyle()
                        .bigText(body))
                .setAutoCancel(true)
                .setSound(notificationSoundURI)
                .setVibrate(mVibratePattern);

        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        storePreference = new SharedPreferencesClass(this);
        // The badge count is read, raised by one and written back, so a stored 3 becomes 4.
        // ShortcutBadger gets whatever putInt returns.
        int badge = storePreference.getInt("push", 0);
        badge = badge + 1;
        ShortcutBadger.applyCount(this, storePreference.putInt("push", badge));
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Channels exist from API 26, and creating one with an id that already exists is
                // allowed and keeps the user's channel settings, so this can run for every
                // notification.
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(body);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                notificationChannel.setSound(notificationSoundURI, audioAttributes);
                notificationChannel.setVibrationPattern(mVibratePattern);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
                mBuilder.setChannelId(CHANNEL_ID);
            }
            // The notification id is always 0, so each new message replaces the one already shown
            // instead of adding another.
            notificationManager.notify(0, mBuilder.build());
        } catch (Exception e) {
            // Failures while posting are logged and swallowed, and by then the badge count has
            // already been raised.
            Log.e("exception", e.getMessage());
        }
    }

}

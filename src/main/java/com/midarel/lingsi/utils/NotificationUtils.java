/*
 * Shows push messages as system notifications and updates the launcher icon badge.
 * sendNotification picks a path by API level. From 26 it makes sure the high-importance channel
 * exists and builds with Notification.Builder; below 26 it builds with NotificationCompat.Builder.
 * Both paths parse the message as JSON into a title and body, attach a one-shot PendingIntent
 * wrapping the caller's Intent, and post under the static noID counter. The last built
 * notification is kept in a field so handleBadgeCount can reuse it, while wakeUpAndUnlock is a
 * separate static helper that briefly wakes the screen.
 */
package com.midarel.lingsi.utils;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.hbzhou.open.flowcamera.util.LogUtil;
import com.midarel.common.model.MidarelPushMessageModel;
import com.midarel.common.server.GsonFactory;
import com.midarel.common.utils.LogUtils;
import com.midarel.lingsi.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class NotificationUtils extends ContextWrapper {
    /**
     * Channel id that createNotificationChannel registers and that getChannelNotification and
     * handleBadgeCount pass to Notification.Builder.
     */
    public static final String id = "LINS";
    public static final String name = "LINS";

    private static final String TAG = "NotificationUtils";
    private NotificationManager manager;
    /**
     * Shared by all instances. Each post uses the current value as both the PendingIntent request
     * code and the notification id, then increments it, so successive notifications get ids 1, 2,
     * 3 and do not replace each other.
     */
    private volatile static int noID = 1;
    /**
     * Last notification built by sendNotification. handleBadgeCount uses it as the reflection
     * target and builds an empty one if nothing has been sent yet.
     */
    private Notification notification;
    /**
     * Title used when the message is not valid JSON. Each successful parse overwrites it, so a
     * later parse failure shows the previous message's title.
     */
    private String title = "灵思";//推送消息title
    private int smallIcon = R.drawable.push_small;


    public NotificationUtils(Context context) {
        super(context);
        // The constructor replaces both field defaults, so an instance never shows the initializer
        // values above.
        title = "灵思维保";
        smallIcon = R.drawable.ic_small_notification_lins_deploy;
    }

    /***
     * 渠道数达到 5 个时，删除没有活动通知的其他推送渠道
     */
    private static void deleteNoNumberNotification(NotificationManager manager, String newChannelId) {
        // Acts only once five or more channels exist. Each channel other than newChannelId that
        // has no active notification is deleted: with channels A to E, notifications only in B and
        // newChannelId A, channels C, D and E are removed.
        List<NotificationChannel> notificationChannels = manager.getNotificationChannels();
        if (notificationChannels != null && notificationChannels.size() >= 5) {
            for (NotificationChannel channel : notificationChannels) {
                if (channel.getId() != null && !channel.getId().equals(newChannelId)) {
                    // A count of -1 never passes the zero check, so a channel is kept whenever its
                    // notifications cannot be counted.
                    int notificationNumbers = getNotificationNumbers(manager, channel.getId());
                    LogUtil.d(TAG, "notificationNumbers: " + notificationNumbers + " channelId:" + channel.getId());
                    if (notificationNumbers == 0) {
                        Log.i(TAG, "deleteNoNumberNotification: " + channel.getId());
                        manager.deleteNotificationChannel(channel.getId());
                    }
                }
            }
        }
    }

    private static int getNotificationNumbers(NotificationManager manager, String channelId) {
        // Counts this app's posted notifications whose channel matches channelId. Returns -1 when
        // the manager is null or the id is null or empty, which callers must tell apart from a
        // real zero.
        if (manager != null && (!TextUtils.isEmpty(channelId))) {
            int notifications = 0;
            StatusBarNotification[] activeNotifications = manager.getActiveNotifications();

            for (StatusBarNotification activeNotification : activeNotifications) {
                Notification notification = activeNotification.getNotification();
                if (notification != null && channelId.equals(notification.getChannelId())) {
                    notifications++;
                }
            }
            return notifications;
        } else {
            return -1;
        }
    }

    private void createNotificationChannel() {
        // IMPORTANCE_HIGH lets notifications make sound and pop up on screen. This runs on every
        // send, and re-creating an existing id keeps the existing channel rather than adding
        // another.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        channel.enableLights(true);
        getManager().createNotificationChannel(channel);
    }

    private NotificationManager getManager() {
        // Looked up on first use and cached for this instance. The second null check inside the
        // lock skips the lookup for a thread that waited while another filled the field.
        if (manager == null) {
            synchronized (NotificationUtils.class) {
                if (manager == null) {
                    manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                }
            }
        }
        return manager;
    }

    private Notification.Builder getChannelNotification(String message, Intent intent) {
        // The request code noID equals the id the notification will be posted with. FLAG_ONE_SHOT
        // lets the PendingIntent be used for a single launch.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, noID, intent, PendingIntent.FLAG_ONE_SHOT);
        try {
            LogUtils.loge("message = " + message);
            // The message is expected as JSON holding a title and a message. If parsing throws,
            // including on a null result, title keeps its previous value and the raw string
            // becomes the body.
            MidarelPushMessageModel model = GsonFactory.getGson().fromJson(message, MidarelPushMessageModel.class);
            title = model.getTitle();
            message = model.getMessage();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The channel id here must match the one registered in createNotificationChannel, since
        // API 26+ does not show notifications aimed at a channel that does not exist.
        Notification.Builder builder = new Notification.Builder(getApplicationContext(), id)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.push))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_MAX);
        // Always true on the API 26+ path that calls this. Public visibility shows the full
        // content on the lock screen.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        return builder;
    }

    private NotificationCompat.Builder getNotification_25(String message, Intent intent) {
        try {
            // Same parsing as the API 26+ path, but only Exception is caught here, not every
            // Throwable.
            MidarelPushMessageModel model = GsonFactory.getGson().fromJson(message, MidarelPushMessageModel.class);
            title = model.getTitle();
            message = model.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(this, noID, intent, PendingIntent.FLAG_ONE_SHOT);

        // Built without a channel id for devices below API 26. The vibration pattern lists
        // millisecond durations in turn: wait 0, vibrate 100, pause 200, vibrate 300.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.push))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentText(message)
                .setVibrate(new long[]{0, 100, 200, 300})
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_MAX);

        // Unlike the channel path, this one can run below API 21, so the check can actually skip
        // the call here.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        return builder;

    }

    public void sendNotification(String message, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel must exist before the notification is built and posted, or API 26+ drops
            // it.
            createNotificationChannel();
            notification = getChannelNotification(message, intent).build();
            // Setting when after build stamps the notification with the posting time rather than
            // the build time.
            notification.when = System.currentTimeMillis();
            // Posts with the current noID and then increments it, so the log below shows the id
            // the next notification will use: the first call posts id 1 and logs 2.
            getManager().notify(noID++, notification);
            try {
                LogUtils.loge("sendNotification -->> " + noID);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            // Same post-and-increment sequence, without a channel, for devices below API 26.
            notification = getNotification_25(message, intent).build();
            notification.when = System.currentTimeMillis();
            getManager().notify(noID++, notification);
            try {
                LogUtils.loge("sendNotification -->> " + noID);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * 唤醒屏幕并解锁
     */
    public static void wakeUpAndUnlock(Context context) {
        // Disables the keyguard and takes a wake lock whose ACQUIRE_CAUSES_WAKEUP flag turns the
        // screen on. It then releases the lock and re-enables the keyguard; any failure is only
        // printed.
        try {
            //获取键盘锁管理器对象
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // The keyguard is turned off while the screen is woken and turned back on before returning.
            KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("unLock");
            keyguardLock.disableKeyguard();  //解锁键盘
            //获取电源管理器对象
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                    PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
            // The lock is released straight after acquiring, so it only triggers the wake-up and
            // does not keep the screen on.
            wl.acquire();
            wl.release();
            keyguardLock.reenableKeyguard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //1.打开的app是不是被销毁了
    private boolean isMainACLived() {
        // Returns true when the package manager cannot resolve an activity for the class name set
        // below.
        Intent tmpIntent = new Intent();
        tmpIntent.setClassName(getPackageName(), "com.midarel.smartcity.activity/MainActivity");
        return getPackageManager().resolveActivity(tmpIntent, PackageManager.MATCH_DEFAULT_ONLY) == null;
    }

    /**
     * Returns an empty string instead of null when the package has no launch activity.
     * handleBadgeCount reads that as a reason to skip the broadcast.
     */
    private String getLauncherClassName() {
        ComponentName componentName = getLauncherComponentName();
        if (componentName == null) {
            return "";
        } else {
            return componentName.getClassName();
        }
    }

    private ComponentName getLauncherComponentName() {
        // Resolves the activity the launcher starts for this package; null when the package
        // declares none.
        Intent launchIntentForPackage = getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(getApplicationContext().getPackageName());
        if (launchIntentForPackage != null) {
            return launchIntentForPackage.getComponent();
        } else {
            return null;
        }
    }

    /**
     * Tries three badge mechanisms, each in its own try block so one failing does not stop the
     * next: a reflective setMessageCount on the notification's extraNotification object, a call to
     * a launcher content provider, and a BADGE_COUNT_UPDATE broadcast.
     */
    public void handleBadgeCount(int count) {
        //通过反射设置通知的 extraNotification 消息数
        try {
            // A blank notification is built when none has been sent yet, so the reflection has an
            // object to inspect. On platforms whose Notification class lacks the field, the lookup
            // throws and is caught.
            if (notification == null) {
                if (Build.VERSION.SDK_INT >= 26) {
                    notification = new Notification.Builder(getApplicationContext(), id).build();
                } else {
                    notification = new NotificationCompat.Builder(getApplicationContext()).build();
                }
            }
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //华为桌面角标
        try {
            Bundle localBundle = new Bundle();
            localBundle.putString("package", getApplicationContext().getPackageName());
            // If the package has no launch intent, this chain throws and the catch skips the
            // provider call.
            localBundle.putString("class", getApplicationContext().getPackageManager().getLaunchIntentForPackage(getApplicationContext()
                    .getPackageName()).getComponent().getClassName());
            localBundle.putInt("badgenumber", count);
            getApplicationContext().getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null,
                    localBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //通过广播更新桌面角标
        try {
            String launcherClassName = getLauncherClassName();
            // Without a launcher class the broadcast has no target, so the method ends here.
            if (TextUtils.isEmpty(launcherClassName)) {
                return;
            }
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", getApplicationContext().getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            getApplicationContext().sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles Firebase Cloud Messaging callbacks. It stores each new token in SharedPref under
 * "fcm_token". It turns each incoming message that has a notification payload into a system
 * notification, and tapping that notification opens LauncherActivity.
 */
package com.jalmetro.newpresscoverage.utils

import com.jalmetro.newpresscoverage.ui.activity.LauncherActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.local.prefs.SharedPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseService: FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is only stored here, and sending it anywhere is left to whoever reads the
        // "fcm_token" preference.
        SharedPref.setValue("fcm_token", token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        showForegroundNotification(remoteMessage)
    }

    private fun showForegroundNotification(remoteMessage: RemoteMessage) {

        // Data-only messages, which have no notification payload, show nothing.
        if(remoteMessage.notification==null){
            return
        }
        try {
            val clickIntent = Intent(this, LauncherActivity::class.java)
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FLAG_ONE_SHOT lets the PendingIntent fire only once, and CLEAR_TOP clears the
            // activities above an existing LauncherActivity.
            val pendingIntent = PendingIntent.getActivity(this, 0, clickIntent, PendingIntent.FLAG_ONE_SHOT)


            val mBuilder = NotificationCompat.Builder(this, "Default")
                .setSmallIcon(R.drawable.app_icon_small)
                .setContentTitle(remoteMessage.notification!!.title)
                .setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDarkBlue))
                .setContentText(remoteMessage.notification!!.body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from API 26 (O) onward. Creating the "Default"
            // channel again just updates it, so its description takes the body of the newest
            // message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = remoteMessage.notification!!.body
                notificationManager.createNotificationChannel(channel)
                mBuilder.setChannelId("Default")
            }
            // The fixed id 50 makes each new notification replace the one before it, so only the
            // latest message stays visible.
            notificationManager.notify(50, mBuilder.build())
        } catch (e: Exception) {
            // Any failure while building or posting the notification is printed and then dropped.
            e.printStackTrace()
        }

    }
}

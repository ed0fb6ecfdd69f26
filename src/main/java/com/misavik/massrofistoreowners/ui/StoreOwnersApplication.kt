/*
 * Creates one high-importance notification channel with a custom sound when the application
 * starts, and exposes the channel id and sound URI to code that posts notifications. onCreate
 * calls initNotificationChannel right after super.onCreate. The channel and sound are set up only
 * on API 26 and above, so on older devices notificationSound stays null.
 */
package com.misavik.massrofistoreowners.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class StoreOwnersApplication : ApplicationBase() {
    private lateinit var notificationManager: NotificationManager
    private var soundUri:Uri? = null
    /**
     * The same string serves as both the channel id and the channel's visible name.
     */
    private val channelId: String = "misavik_storeowners_channel"
    private fun initNotificationChannel() {
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            // The sound URI is made from the android.resource scheme, this app's package name and
            // a fixed numeric path.
            soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + 2131886083)
            notificationChannel.setSound(soundUri,
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    val notificationChannelId:String
        get() = channelId
    val notificationSound: Uri?
        get() = soundUri
    override fun onCreate() {
        super.onCreate()
        initNotificationChannel()
    }
}

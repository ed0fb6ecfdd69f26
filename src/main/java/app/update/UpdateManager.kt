/*
 * Reads update thresholds from Remote Config and starts a Play in-app update check when the
 * installed version is behind. Construction sets a 60-second minimum fetch interval and starts
 * fetchAndActivate, whose completion reaches MultiplexedCallback.onComplete, which then calls
 * fetchRemoteConfig or checkForUpdates. fetchRemoteConfig decides whether the update is mandatory,
 * and checkForUpdates hands the Play update info to an IndexedLambda through
 * FunctionListenerAdapter.onSuccess.
 */
package app.update

import app.animation.IndexedLambda

import android.content.Context
import android.util.Log

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * This log tag is shared by the update classes in this package.
 */
internal const val TAG = "UpdateManager"

class UpdateManager(
    val context: Context,
    val currentVersion: Int,
) {
    val appUpdateManager = AppUpdateManagerFactory.create(context)
    val updateRequestCode = 100
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    val updateStateListener = UpdateStateListener(this)

    init {
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build(),
        )

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(MultiplexedCallback(this, 0))
    }

    fun fetchRemoteConfig() {
        try {
            val minVersion = remoteConfig.getLong("partner_min_version").toInt()
            val latestVersion = remoteConfig.getLong("partner_latest_version").toInt()

            // An empty value is replaced with an empty JSON object, which yields an empty force
            // list instead of a parse error.
            val blockedVersionsJson =
                remoteConfig.getString("partner_blocked_versions")
                    .takeIf { it.isNotEmpty() } ?: "{}"

            val forceUpdateVersions = try {
                val blockedVersions = JSONObject(blockedVersionsJson)
                val versionArray = blockedVersions.optJSONArray("force_update_versions") ?: JSONArray()
                // Array entries that are not integers become 0.
                MutableList(versionArray.length()) { versionArray.optInt(it) }
            } catch (e: JSONException) {
                Log.e(TAG, "Error parsing blocked_versions -> force_update_versions, using empty list", e)
                emptyList()
            }

            // For example, currentVersion 5 makes the update mandatory when minVersion is 6 or
            // when force_update_versions contains 5.
            val isForceUpdate = currentVersion in forceUpdateVersions || currentVersion < minVersion

            // No check starts unless latestVersion is higher, even when isForceUpdate is true:
            // with current 5, latest 5 and min 6, nothing is requested.
            if (currentVersion < latestVersion) {
                Log.i(TAG, "fetchRemoteConfig: currentVersion: $currentVersion < latestVersion: $latestVersion")
                checkForUpdates(isForceUpdate)
            }

            Log.i(TAG, "fetchRemoteConfig: minVersion: $minVersion")
            Log.i(TAG, "fetchRemoteConfig: latestVersion: $latestVersion")
            Log.i(TAG, "fetchRemoteConfig: forceUpdateVersions: $forceUpdateVersions")

        } catch (e: Exception) {
            // Any other exception is only logged and ends the method.
            Log.e(TAG, "Unexpected error while parsing remote config", e)
        }
    }

    fun checkForUpdates(isMandatory: Boolean) {
        Log.i(TAG, "checkForUpdates: isMandatory : $isMandatory")
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(
                FunctionListenerAdapter(IndexedLambda(1, this, isMandatory)),
            )
    }
}

package app.animation

import android.app.Activity

import app.update.UpdateManager

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Function object; [kind] 1 starts the in-app update for the AppUpdateInfo it receives, with
 * [target] the UpdateManager and [argument] whether the update is mandatory.
 */
class IndexedLambda(val kind: Int, val target: Any?, val argument: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val manager = target as UpdateManager
        val info = value as AppUpdateInfo
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // A mandatory update runs the immediate flow; otherwise the flexible flow downloads
            // in the background and updateStateListener completes it.
            val updateType = if (argument as Boolean) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
            manager.appUpdateManager.startUpdateFlowForResult(
                info, updateType, manager.context as Activity, manager.updateRequestCode,
            )
            if (updateType == AppUpdateType.FLEXIBLE) {
                manager.appUpdateManager.registerListener(manager.updateStateListener)
            }
        }
        return Unit
    }
}

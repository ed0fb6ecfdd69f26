/*
 * Listens to Play install state and, once the status is DOWNLOADED, asks the owner's app update
 * manager to complete the update; every other status is only logged.
 */
package app.update

import android.util.Log
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.InstallStateUpdatedListener

class UpdateStateListener(val owner: UpdateManager) :
    InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        val installStatus = state.installStatus()
        Log.d(TAG, "updateListener: state : $installStatus")
        when (installStatus) {
            InstallStatus.DOWNLOADED -> {
               owner.appUpdateManager.completeUpdate()
            }
            else -> {}
        }
    }
}

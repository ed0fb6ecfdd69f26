@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.camera.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import app.util.compat.NamedCall

/** Composables that Kotlin source cannot call with an explicit composer are called by their JVM names. */
private fun composable(owner: String, name: String, vararg args: Any?) =
    NamedCall.call(Class.forName(owner), null, name, *args)

// Re-invokes the captured composable with the given composer and updated changed flags.
internal class ComposableWrapper(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // kind selects the target; first, second and third must have the types cast for that kind,
        // or the call fails.
        when (kind) {
            0 -> {
                // All kinds except 6 set bit 0 of changed before it goes through updateChangedFlags.
                val flags = updateChangedFlags(changed or 1)
                CameraScreen.show(
                    first as (Any?) -> Unit,
                    second as (Any?) -> Unit,
                    third as (Any?) -> Unit,
                    p1,
                    flags
                )
            }
            1 -> {
                val flags = updateChangedFlags(changed or 1)
                NamedCall.call(SaveableStateHolder::class.java, first, "SaveableStateProvider", second, third, p1, flags)
            }
            2 -> {
                val flags = updateChangedFlags(changed or 1)
                composable("androidx.compose.foundation.text.CoreTextFieldKt", "access\$CoreTextFieldRootBox", first, second, third, p1, flags)
            }
            3 -> {
                val flags = updateChangedFlags(changed or 1)
                composable(
                    "androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt", "HandlePopup",
                    first,
                    second,
                    third,
                    p1,
                    flags
                )
            }
            4 -> {
                val flags = updateChangedFlags(changed or 1)
                composable("androidx.compose.ui.platform.CompositionLocalsKt", "ProvideCommonCompositionLocals", first, second, third, p1, flags)
            }
            5 -> {
                val flags = updateChangedFlags(changed or 1)
                composable("androidx.compose.material.AlertDialogKt", "AlertDialogBaselineLayout", first, second, third, p1, flags)
            }
            6 -> {
                // Here bit 0 is set on the result of updateChangedFlags instead, and second and third
                // go uncast.
                val flags = updateChangedFlags(changed) or 1
                (first as ComposableLambda).invoke(second, third, p1, flags)
            }
            else -> {
                // Any kind not listed above, including negatives, lands here.
                val flags = updateChangedFlags(changed or 1)
                NamedCall.call(SaveableStateHolder::class.java, first, "SaveableStateProvider", second, third, p1, flags)
            }
        }
    }
}

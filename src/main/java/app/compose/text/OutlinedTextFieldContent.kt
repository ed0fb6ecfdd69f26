/*
 * Captures every argument of material's Snackbar and calls it again by name each time Compose
 * invokes this lambda, so the stored values, not the caller's, drive each run.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.material.SnackbarData
import androidx.compose.ui.graphics.Shape
import app.util.compat.NamedCall
import kotlin.jvm.internal.Lambda

/**
 * Replays material's Snackbar with the arguments captured at construction, so each restart
 * repeats the original call.
 */
class OutlinedTextFieldContent(
    val snackbarData: SnackbarData,
    val modifier: Modifier,
    val actionOnNewLine: Boolean,
    val shape: Shape,
    val backgroundColor: Long,
    val contentColor: Long,
    val actionColor: Long,
    val elevation: Float,
    val changedFlags: Int,
    val forceFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is not used; the captured changedFlags get bit 0 set and go
     * through updateChangedFlags, while forceFlags is passed unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Null fills the receiver slot for this top-level target, and composer sits after
        // elevation, just before the two flag arguments.
        NamedCall.call(Class.forName("androidx.compose.material.SnackbarKt"), null, "Snackbar-sPrSdHI",
            snackbarData,
            modifier,
            actionOnNewLine,
            shape,
            backgroundColor,
            contentColor,
            actionColor,
            elevation,
            composer,
            updateChangedFlags(changedFlags or 1),
            forceFlags
        )
    }
}

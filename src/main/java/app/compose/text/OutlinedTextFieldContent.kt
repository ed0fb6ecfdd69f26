package app.compose.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.shapes.OutlineShape
import kotlin.jvm.internal.Lambda

/**
 * Replays OutlinedTextFieldCore with the arguments captured at construction, so each restart
 * repeats the original call.
 */
class OutlinedTextFieldContent(
    val styledTextField: TextFieldInfo,
    val modifier: Modifier,
    val flag: Boolean,
    val shape: OutlineShape,
    val firstColor: Long,
    val secondColor: Long,
    val thirdColor: Long,
    val width: Float,
    val changedFlags: Int,
    val forceFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is unused. The saved flags, with the low bit set, go to the core
        // call instead.
        OutlinedTextFieldCore(
            styledTextField,
            modifier,
            flag,
            shape,
            firstColor,
            secondColor,
            thirdColor,
            width,
            composer,
            updateChangedFlags(changedFlags or 1),
            forceFlags
        )
    }
}

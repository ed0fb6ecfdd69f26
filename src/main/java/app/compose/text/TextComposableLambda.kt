/*
 * Stores the arguments for one of two material composables, an Icon or a text-field Decoration,
 * and replays that call when invoked with a composer. Each constructor fills variant, color, three
 * untyped slots and both flag values. invoke switches on variant and casts the slots back to the
 * types that constructor took, so both shapes share one set of fields.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.vector.ImageVector
import app.util.compat.NamedCall
import kotlin.jvm.internal.Lambda

class TextComposableLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    // 0 renders material's Icon, any other value its text-field Decoration
    val variant: Int
    /**
     * Used by both variants: after the modifier for Icon, and as the first argument for
     * Decoration.
     */
    val color: Long
    val first: Any?
    val second: Any?
    val third: Any?
    val changedFlags: Int
    val forceFlags: Int

    constructor(
        graphic: ImageVector,
        label: String,
        modifier: Modifier,
        color: Long,
        changedFlags: Int,
        forceFlags: Int
    ) : super(2) {
        // Slots follow Icon's parameters, graphic, label and modifier, and invoke casts them
        // back in that order.
        this.variant = 0
        this.first = graphic
        this.second = label
        this.third = modifier
        this.color = color
        this.changedFlags = changedFlags
        this.forceFlags = forceFlags
    }

    /**
     * Decoration constructor; opacity may be null, and content is kept as an untyped Function2.
     */
    constructor(
        color: Long,
        textStyle: TextStyle,
        opacity: Float?,
        content: Function2<*, *, *>,
        changedFlags: Int,
        forceFlags: Int
    ) : super(2) {
        // Slots then hold textStyle, opacity and content, in Decoration's order after color.
        this.variant = 1
        this.color = color
        this.first = textStyle
        this.second = opacity
        this.third = content
        this.changedFlags = changedFlags
        this.forceFlags = forceFlags
    }

    /**
     * The changed argument is ignored; captured changedFlags get bit 0 set before
     * updateChangedFlags, and forceFlags passes unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only the constructors set variant, so it is 0 or 1 and the else branch handles 1.
        when (variant) {
            0 -> NamedCall.call(Class.forName("androidx.compose.material.IconKt"), null, "Icon-ww6aTOc",
                first as ImageVector,
                second as String,
                third as Modifier,
                color,
                composer,
                updateChangedFlags(changedFlags or 1),
                forceFlags
            )
            else -> NamedCall.call(Class.forName("androidx.compose.material.TextFieldImplKt"), null, "Decoration-euL9pac",
                color,
                first as TextStyle,
                second as Float?,
                third as Function2<*, *, *>,
                composer,
                updateChangedFlags(changedFlags or 1),
                forceFlags
            )
        }
    }
}

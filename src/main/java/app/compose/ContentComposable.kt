/*
 * Wraps one content State as a composable lambda that takes a Composer and a changed-flags Int,
 * and the kind picks what it emits. Kinds 0 and 2 and the default run the lambda stored in the
 * State. Kind 1 lays out a dialog around it, and kind 3 draws the dropdown trailing icon from a
 * stored Boolean. Each kind first tests the flags and skips to the group end when a skipping
 * composer allows it. Kind 1 nests a kind 0 instance over the same State, so both read the same
 * content.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalMaterialApi::class)

package app.compose

import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.util.compat.NamedCall

class ContentComposable(
    private val content: State<*>,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        
        0 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            // This skips only when bits 0–1 of changed equal 2 and the composer is skipping. For
            // example, changed 0x6 gives 0x6 and 0x3 = 2, so it skips; any other value invokes the
            // content with 0 as its flags.
            if ((changed and 0x3) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (content.value as Function2<Any?, Any?, Any?>).invoke(
                    composer,
                    0x0
                )
            }
            Unit
        }

        1 -> {
            val composer = p1 as Composer
            val flags = (p2 as Number).toInt()
            if ((flags and 0x3) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The dialog layout is reached by name on the compose-ui dialog file class with a
                // null receiver. It gets a modifier that marks the node as a dialog and a kind 0
                // wrapper of this State as its content.
                NamedCall.call(Class.forName("androidx.compose.ui.window.AndroidDialog_androidKt"), null, "access\$DialogLayout",
                    Modifier.semantics(
                        false,
                        PropertyReceiverAction.dialogSemantics
                    ),
                    composableLambda(
                        composer, -0x1fcf3bc7, true,
                        ContentComposable(content, 0)
                    ),
                    composer,
                    0x30,
                    0x0
                )
            }
            Unit
        }

        2 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 0x3) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (content.value as Function2<Any?, Any?, Any?>).invoke(
                    composer,
                    0x0
                )
            }
            Unit
        }

        3 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            // Mask 0xb also tests bit 3. Changed 0xA passes the other kinds' test (0xA and 0x3 =
            // 2), but here it gives 0xA, so the icon is drawn.
            if ((changed and 0xb) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // content.value must be a Boolean or null here, or the cast throws.
                NamedCall.call(ExposedDropdownMenuDefaults::class.java, ExposedDropdownMenuDefaults, "TrailingIcon", content.value as Boolean?, null, composer, 0x0, 0x2)
            }
            Unit
        }

        else -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            // Skipping needs both bits 0–1 equal to 2 and getSkipping() true. Every other path invokes
            // the content.
            if ((changed and 0x3) == 0x2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    (content.value as Function2<Any?, Any?, Any?>).invoke(
                        composer,
                        0x0
                    )
                    Unit
                }
            } else {
                (content.value as Function2<Any?, Any?, Any?>).invoke(
                    composer,
                    0x0
                )
                Unit
            }
        }
    }
}

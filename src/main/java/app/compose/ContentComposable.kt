package app.compose

import A0.s_2
import lambdas.ContentLambdas
import layout.FutureConverter
import properties.PropertyModifiers
import runtime.ComposeSession
import runtime.ObservedState
import styles.StyleLocals
import widgets.StateIndicator

class ContentComposable(
    private val content: ObservedState,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p2 holds change flags. When bits 0–1 equal 2 and the composer allows skipping, the group is
     * skipped; otherwise the content runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        
        0 -> {
            val composer1 = p1 as ComposeSession
            val changed = (p2 as Number).toInt()
            if ((changed and 0x3) == 0x2 && composer1.canSkip()) {
                composer1.skipGroup()
            } else {
                (content.value as Function2<Any?, Any?, Any?>).invoke(
                    composer1,
                    0x0
                )
            }
            Unit
        }

        1 -> {
            val composer2 = p1 as ComposeSession
            val flags = (p2 as Number).toInt()
            if ((flags and 0x3) == 0x2 && composer2.canSkip()) {
                composer2.skipGroup()
            } else {
                // Wraps the content in a modifier carrying paneMarker, then renders kind 0 of this
                // class inside it with the same content state.
                FutureConverter.render(
                    PropertyModifiers.withProperties(
                        s_2.a,
                        false,
                        PropertyReceiverAction.firstInstance
                    ),
                    ContentLambdas.create(
                        -0x1fcf3bc7,
                        ContentComposable(content, 0),
                        composer2
                    ),
                    composer2,
                    0x30,
                    0x0
                )
            }
            Unit
        }

        2 -> {
            val composer3 = p1 as ComposeSession
            val shift = (p2 as Number).toInt()
            if ((shift and 0x3) == 0x2 && composer3.canSkip()) {
                composer3.skipGroup()
            } else {
                PopupHost.defaultProvider
                (content.value as Function2<Any?, Any?, Any?>).invoke(
                    composer3,
                    0x0
                )
            }
            Unit
        }

        3 -> {
            val e1 = p1 as ComposeSession
            val shift1 = (p2 as Number).toInt()
            // The mask is 0xb, so bit 3 also blocks skipping. For example, 0xA & 0x3 = 2 would
            // skip, but 0xA & 0xb = 0xA recomposes.
            if ((shift1 and 0xb) == 0x2 && e1.canSkip()) {
                e1.skipGroup()
            } else {
                // content.value must be a Boolean or null here, or the cast throws.
                StateIndicator.instance.render(content.value as Boolean?, null, e1, 0x0, 0x2)
            }
            Unit
        }

        else -> {
            val composer = p1 as ComposeSession
            val shift = (p2 as Number).toInt()
            // Skipping needs both bits 0–1 equal to 2 and canSkip() true. Every other path invokes
            // the content.
            if ((shift and 0x3) == 0x2) {
                if (composer.canSkip()) {
                    composer.skipGroup()
                    Unit
                } else {
                    StyleLocals.current
                    (content.value as Function2<Any?, Any?, Any?>).invoke(
                        composer,
                        0x0
                    )
                    Unit
                }
            } else {
                StyleLocals.current
                (content.value as Function2<Any?, Any?, Any?>).invoke(
                    composer,
                    0x0
                )
                Unit
            }
        }
    }
}

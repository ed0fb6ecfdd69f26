package app.interaction

import H0.w_2
import R5.G_2
import androidx.compose.foundation.text.selection.K_2
import androidx.compose.runtime.MutableState
import g0.B_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/** Several flow collectors in one class; [kind] selects which one runs. */
class InteractionCollector(
    val kind: Int,
    val target: Any?,
    val sink: Any?
) : FlowCollector<Any?> {

    /** Emits START once, the first time [count] is positive. */
    suspend fun emitStart(count: Int) {
        // Counts of zero or less are ignored, and START is sent at most once per BooleanRef.
        if (count > 0) {
            val started = target as Ref.BooleanRef
            if (!started.element) {
                // The flag is set before emitting, so START is not sent again even if emit throws.
                started.element = true
                (sink as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val target = target as MutableList<StateEntry>
                val sink = sink as MutableState<Boolean>
                val interaction = value as StateEntry
                // A Focus adds itself and an Unfocus removes the Focus it pairs with. The sink is
                // therefore true while any Focus is still unmatched.
                if (interaction is Focus) target.add(interaction)
                else if (interaction is Unfocus) target.remove(interaction.focus)
                sink.value = target.isNotEmpty()
            }
            1 -> {
                val target = target as suspend (Any?) -> Boolean
                val sink = sink as Ref.ObjectRef<Any?>

                // The first value that matches is stored in sink, and the throw ends this
                // collection.
                if (target.invoke(value)) {
                    sink.element = value
                    throw V5.a_2(this)
                }
            }
            2 -> {
                // The value must be a Number and is truncated to Int before the check.
                emitStart((value as Number).toInt())
            }

            3 -> {
                val offset = (value as G0.c_2).a_4
                val animatable = target as K.e_2
                // Animates only when both offsets pass the check and differ by e(). Otherwise the
                // value is set directly.
                if (androidx.camera.core.impl.utils.o_2.x((animatable.d() as G0.c_2).a_4)
                    && androidx.camera.core.impl.utils.o_2.x(offset)
                    && G0.c_2.e((animatable.d() as G0.c_2).a_4) != G0.c_2.e(offset)
                ) {
                    R5.J_2.m(sink as G_2, null, 0, K_2(animatable, offset, null), 3)
                } else {
                    animatable.e(G0.c_2(offset))
                }
            }

            4 -> {
                val interaction = value as StateEntry
                val node = target as g0.a_2

                when (interaction) {
                    is Press -> {
                        var container = node.X0
                        // The container is built lazily on the first press and then reused from
                        // node.X0.
                        if (container == null) {
                            container = B_2.a(node.W0)
                            node.X0 = container
                        }
                        val ripple = container!!.a(node)
                        ripple.b(
                            interaction,
                            node.Z,
                            node.a1,
                            node.b1,
                            (node.U0.value as w_2).a_4,
                            (node.V0.value as g0.h_2).d,
                            node.c1
                        )
                        // Kept so that a later Release or Cancel ends this same ripple.
                        node.Y0.value = ripple
                    }
                    is Release -> (node.Y0.value as g0.t_2?)?.d()
                    is Cancel -> (node.Y0.value as g0.t_2?)?.d()
                    else -> node.Y.c(interaction, sink as G_2)
                }
            }

            else -> {
                val interaction = value as StateEntry
                val node = target as g0.w_2
                if (interaction is PressInteraction) {
                    if (node.l1) {
                        node.u2(interaction)
                    } else {
                        node.m1.a(interaction)
                    }
                } else {
                    var stateLayer = node.i1
                    // The state layer is created once on the first non-press entry and cached in
                    // node.i1.
                    if (stateLayer == null) {
                        stateLayer = K0.a_2(node.h1, node.e1)
                        Z0.i_2.m(node)
                        node.i1 = stateLayer
                    }
                    stateLayer.c(interaction, sink as G_2)
                }
            }
        }
    }
}

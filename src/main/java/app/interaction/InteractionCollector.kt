/*
 * One FlowCollector type that serves several unrelated collection jobs, where the kind given at
 * construction picks the branch in emit. The untyped target and sink hold what each branch needs,
 * and emit casts them to the types that branch expects, so a creator must pass matching objects or
 * the first emission fails with a cast error. Mutable objects passed in, such as a list or a Ref,
 * keep their state across emissions and are shared with whoever created the collector. Focus
 * tracking, first-match capture, one-time START, magnifier offset updates and two ripple routes
 * are the jobs covered.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.interaction

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.FocusInteraction.Focus
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.Cancel
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.foundation.interaction.PressInteraction.Release
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.RippleNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.util.compat.NamedCall
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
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
        // Counts of zero or less do nothing. The flag is set before the emit, so START goes out at
        // most once per BooleanRef, even if that emit throws. For example, counts 0, 2, 3 send
        // START only on 2.
        if (count > 0) {
            val started = target as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (sink as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Generic casts such as MutableList<Interaction> check only the raw type, so wrong element
     * types surface later, not here.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val target = target as MutableList<Interaction>
                val sink = sink as MutableState<Boolean>
                val interaction = value as Interaction
                // Unfocus removes the Focus it carries. An Unfocus whose Focus was never added
                // leaves the list unchanged. For example, Focus a, Focus b, Unfocus(a) leaves [b],
                // and sink becomes true.
                if (interaction is Focus) target.add(interaction)
                else if (interaction is Unfocus) target.remove(interaction.focus)
                // This runs on every emission, including non-focus interactions, so the state
                // always mirrors the list.
                sink.value = target.isNotEmpty()
            }
            1 -> {
                val target = target as suspend (Any?) -> Boolean
                val sink = sink as Ref.ObjectRef<Any?>

                // The first value for which the predicate returns true is stored, and the
                // exception ends collection, so no later value reaches the predicate. The
                // exception propagates out of collect unless something catches it.
                if (target.invoke(value)) {
                    sink.element = value
                    throw AbortFlowException(this)
                }
            }
            2 -> {
                // toInt truncates, so 2.7 counts as 2 and starts sharing, while 0.5 becomes 0 and
                // does not.
                emitStart((value as Number).toInt())
            }

            3 -> {
                // packedValue carries both coordinates in one Long, and Offset(offset) rebuilds
                // the same offset from it.
                val offset = (value as Offset).packedValue
                val animatable = target as Animatable<Offset, *>
                // Animates only when both offsets are specified and differ in y. Otherwise the
                // value is set directly.
                if ((animatable.value as Offset).isSpecified
                    && Offset(offset).isSpecified
                    && (animatable.value as Offset).y != Offset(offset).y
                ) {
                    (sink as CoroutineScope).launch(block = NamedCall.create("androidx.compose.foundation.text.selection.SelectionMagnifierKt\$rememberAnimatedMagnifierPosition\$1\$1\$2\$1", animatable, offset, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    // snapTo sets the value without animation and stops any animation in progress.
                    // For example, current (10, 20) and new (15, 20) share y, so it snaps, while
                    // new (10, 40) launches an animation instead.
                    animatable.snapTo(Offset(offset))
                }
            }

            4 -> {
                // Every branch below matches the Compose press types, not this package's
                // PressInteraction marker.
                val interaction = value as Interaction
                val node = target as AndroidRippleIndicationInstance

                // Focus, hover, drag and any other non-press interactions fall through to the
                // state layer in the else branch.
                when (interaction) {
                    is Press -> {
                        // The instance gets a ripple host view from its container and starts the
                        // ripple there; a later Release or Cancel ends this same ripple.
                        node.addRipple(interaction, sink as CoroutineScope)
                    }
                    is Release -> node.removeRipple(interaction.press)
                    is Cancel -> node.removeRipple(interaction.press)
                    else -> node.updateStateLayer(interaction, sink as CoroutineScope)
                }
            }

            else -> {
                // This branch runs for every kind other than 0 to 4, including negative values.
                val interaction = value as Interaction
                val node = target as RippleNode
                // The node keeps its size flag, pending presses and state layer to itself.
                if (interaction is androidx.compose.foundation.interaction.PressInteraction) {
                    // Until the node reports a valid size, presses are queued in
                    // pendingInteractions rather than handled, so they wait for a size before a
                    // ripple can start.
                    if (NamedCall.field(node, "hasValidSize") as Boolean) {
                        NamedCall.callDeclared(RippleNode::class.java, node, "handlePressInteraction", interaction)
                    } else {
                        (NamedCall.field(node, "pendingInteractions") as MutableObjectList<Any?>).add(interaction)
                    }
                } else {
                    // The state layer is created once on the first non-press entry and cached.
                    NamedCall.callDeclared(RippleNode::class.java, node, "updateStateLayer", interaction, sink as CoroutineScope)
                }
            }
        }
    }
}

package app.ui

import B1.F_2
import B1.K_2
import H0.Q_2
import H0.Z_2
import H0.o0_2
import K.g0_2
import K.k0_2
import K.m0_2
import K.n0_2
import K.q0_2
import K.v0_2
import K.x0_2
import P.R0_2
import P.T_2
import P.c0_2
import P.i0_2
import P.j0_2
import P.x_2
import P.z
import R.G_2
import R.H_2
import T.l0_2
import T0.C_2
import T0.D_2
import V.b0_2
import X0.A0_2
import X0.B0_2
import Y.V_2
import Z0.S_2
import android.content.Context
import android.view.MotionEvent
import android.widget.Toast
import androidx.compose.ui.platform.A1_2
import androidx.compose.ui.platform.w0_2
import app.imageupload.DataEntryViewModel
import app.imageupload.ProductPagerContent
import o0.U0_2
import o0.k2_2

/**
 * Single Function1 that runs one of many small bodies, chosen by kind. Each branch casts target,
 * argument and p1 to the types that branch expects, so a wrong pairing fails with
 * ClassCastException at call time.
 */
@Suppress("UNCHECKED_CAST")
class MultiLambda(
    kind: Int,
    target: Any?,
    argument: Any?
) : Function1<Any?, Any?> {
    @JvmField val kind: Int = kind
    @JvmField val target: Any? = target
    @JvmField val argument: Any? = argument

    /**
     * Wraps a two-argument callback as kind 9, with x0_2.a as the argument.
     */
    constructor(onValue: Function2<Any?, Any?, Any?>) : this(9, onValue, x0_2.a)

    override fun invoke(p1: Any?): Any? {
        // i starts at 3. Kind 24 uses it as the mode when the filter declines, and kind 28 passes
        // it unchanged for the left key.
        var i = 3
        val f = 0.0f
        var result: Unit? = null
        var handled = false
        val argument = argument
        val target = target
        when (kind) {
            0 -> {
                // Combines p1 with argument first, then hands the result to target.j.
                val modifier = (p1 as A0.s_2).k(argument as A0.s_2)
                (target as S_2).j(modifier)
                return Unit
            }
            1 -> {
                val popup = target as F_2
                popup.setPositionProvider(argument as K_2)
                popup.m()
                return B1.l()
            }
            2 -> {
                val layerBlock = (argument as H0.p_2).d1
                A0_2.i(p1 as A0_2, target as B0_2, 0, 0, layerBlock, 4)
                return Unit
            }
            3 -> {
                val layerBlock = (argument as o0_2).t1
                A0_2.i(p1 as A0_2, target as B0_2, 0, 0, layerBlock, 4)
                return Unit
            }
            4 -> {
                // The state is written before the callback runs, so the callback sees the new
                // value in the state.
                val value = p1 as Boolean
                (argument as U0_2).setValue(value)
                (target as Function1<Any?, Any?>).invoke(value)
                return Unit
            }
            5 -> {
                // The callback receives the result whether or not permission was granted. The
                // toast appears only on denial, and duration 0 is Toast.LENGTH_SHORT.
                val granted = p1 as Boolean
                (target as Function1<Any?, Any?>).invoke(granted)
                if (!granted) {
                    Toast.makeText(argument as Context, "Camera permission denied", 0).show()
                }
                return Unit
            }
            6 -> {
                val source = p1 as J0.j_2
                val density = source.s1().getDensity()
                val layoutDirection = source.s1().getLayoutDirection()
                val canvas = source.s1().l0()
                val size = source.s1().d()
                val layer = source.s1().H()
                val block = argument as Function1<Any?, Any?>
                val scope = target as J0.j_2
                // The scope's current context values are captured before being overwritten below,
                // so the finally block can put them back.
                val previousDensity = scope.s1().getDensity()
                val previousLayoutDirection = scope.s1().getLayoutDirection()
                val previousCanvas = scope.s1().l0()
                val previousSize = scope.s1().d()
                val previousLayer = scope.s1().H()
                val drawContext = scope.s1()
                drawContext.c(density)
                drawContext.e(layoutDirection)
                drawContext.k(canvas)
                drawContext.C(size)
                drawContext.v(layer)
                // C() is paired with N() in the finally block. The block may throw, and the scope
                // must still get its context back.
                canvas.C()
                try {
                    block.invoke(scope)
                } finally {
                    // Restore the draw context that was active before the block ran
                    canvas.N()
                    val restored = scope.s1()
                    restored.c(previousDensity)
                    restored.e(previousLayoutDirection)
                    restored.k(previousCanvas)
                    restored.C(previousSize)
                    restored.v(previousLayer)
                }
                return Unit
            }
            7 -> {
                val scope = p1 as H_2
                val items = target as List<*>
                // The list size is the item count, and the content is built over the same list, so
                // the two stay in step.
                val size = items.size
                val onItem = argument as Function1<Any?, Any?>
                val content = ProductPagerContent(0, items, onItem)
                G_2.k(scope, size, null, null, w0.q_2(-826271422, true, content), 6, null)
                return Unit
            }
            8 -> {
                // Flips the current value, for example true becomes false.
                val toggled = !((argument as k2_2).getValue_2() as Boolean)
                (target as DataEntryViewModel).groupViewState.setValue(toggled)
                return Unit
            }
            9 -> {
                val entry = p1 as K.l
                val value = entry.e.getValue_2()
                // The entry's current e value is passed with entry.f mapped through argument's
                // b().
                val mapped = (argument as v0_2).b().invoke(entry.f)
                (target as Function2<Any?, Any?, Any?>).invoke(value, mapped)
                return Unit
            }
            10 -> {
                val state = argument as K.o0_2
                val block = m0_2(state, null)
                R5.J_2.m(target as R5.G_2, null, 4, block, 1)
                return n0_2()
            }
            11 -> {
                val state = target as K.o0_2
                val entries = state.j
                val entry = argument as K.o0_2
                // The entry is added before q0_2 is built from the same state and entry.
                entries.add(entry)
                return q0_2(0, state, entry)
            }
            12 -> {
                val state = target as K.o0_2
                val entry = argument as g0_2
                return q0_2(1, state, entry)
            }
            13 -> {
                val state = target as K.o0_2
                val entries = state.i
                val entry = argument as k0_2
                // The entry is added before q0_2 is built from the same state and entry.
                entries.add(entry)
                return q0_2(2, state, entry)
            }
            14 -> {
                val scope = p1 as J0.d_2
                scope.X1()
                J0.h_2.H(scope, (target as Q_2).a, argument as H0.q_2, 0.0f, null, null, 0, 60, null)
                return Unit
            }
            15 -> {
                val scope = p1 as J0.d_2
                scope.X1()
                J0.h_2.H(scope, target as Z_2, argument as H0.q_2, 0.0f, null, null, 0, 60, null)
                return Unit
            }
            16 -> {
                (target as Q.o_2).a(argument as Q.m_2)
                return Unit
            }
            17 -> {
                (target as P.d_2).a.m(argument as P.l)
                return Unit
            }
            18 -> {
                val change = p1 as T0.t_2
                val tracker = target as U0.c_2
                androidx.camera.core.impl.utils.o_2.g(tracker, change)
                val configurationLocal = w0_2.q
                val node = argument as P.S_2
                val maxVelocity = (Z0.i_2.i(node, configurationLocal) as A1_2).f()
                val limit = androidx.camera.core.impl.utils.o_2.f(maxVelocity, maxVelocity)
                // Both components must be strictly positive. A NaN component fails the > 0 test
                // too.
                if (!(x1.v_2.b(limit) > 0.0f) || !(x1.v_2.c(limit) > 0.0f)) {
                    Z3.e_2.E("maximumVelocity should be a positive value. You specified=" + x1.v_2.g(limit))
                    throw NullPointerException()
                }
                val limitX = x1.v_2.b(limit)
                val xTracker = tracker.Y as U0.b_2
                val velocityX = xTracker.b(limitX)
                val limitY = x1.v_2.c(limit)
                val yTracker = tracker.Z as U0.b_2
                val velocity = androidx.camera.core.impl.utils.o_2.f(velocityX, yTracker.b(limitY))
                // The sample arrays and counters of both trackers are cleared after the velocity
                // is read, so the next read starts with no samples.
                kotlin.collections.l.W(xTracker.e as Array<U0.a_2>)
                xTracker.c = 0
                kotlin.collections.l.W(yTracker.e as Array<U0.a_2>)
                yTracker.c = 0
                tracker.X = 0L
                val onVelocity = node.j1
                if (onVelocity != null) {
                    // NaN components are reported as zero
                    val cleaned = androidx.camera.core.impl.utils.o_2.f(
                        if (x1.v_2.b(velocity).isNaN()) 0.0f else x1.v_2.b(velocity),
                        if (!x1.v_2.c(velocity).isNaN()) x1.v_2.c(velocity) else f
                    )
                    onVelocity.x(z(cleaned))
                }
                return Unit
            }
            19 -> {
                val delta = (p1 as x_2).a
                val node = argument as c0_2
                // The sign flips when s1 is set. Then only the component on the node's orientation
                // axis is used.
                val scaled = G0.c_2.j(if (node.s1) -1.0f else 1.0f, delta)
                val orientation = node.o1
                val amount = if (orientation == j0_2.Vertical) G0.c_2.e(scaled) else G0.c_2.d(scaled)
                (target as T_2).a(amount)
                return Unit
            }
            20 -> {
                val delta = (p1 as x_2).a
                val offset = if ((argument as R0_2).d == j0_2.Horizontal) G0.c_2.a(delta, 0.0f, 1) else G0.c_2.a(delta, 0.0f, 2)
                (target as i0_2).a(offset, 1)
                return Unit
            }
            21 -> {
                val accumulator = target as P.A1_2
                // The pending amount is read and zeroed before the callback runs, so each amount
                // is handed on once even if the callback adds more.
                val pending = accumulator.e
                accumulator.e = 0.0f
                (argument as Function1<Any?, Any?>).invoke(pending)
                return Unit
            }
            22 -> {
                (target as S5.d_2).Y.removeCallbacks(argument as Runnable)
                return Unit
            }
            23 -> {
                val holder = target as l0_2
                // The entry is removed before q0_2 is built from the same holder and entry.
                holder.c.remove(argument)
                return q0_2(3, holder, argument)
            }
            24 -> {
                val event = p1 as MotionEvent
                val actionMasked = event.getActionMasked()
                val filter = argument as D_2
                // Action 0 is ACTION_DOWN. Only then does the filter's result set the mode: 2 if
                // it consumed the event, otherwise 3. Later events still reach the filter, but the
                // result is ignored.
                if (actionMasked == 0) {
                    val onTouchEvent = filter.b
                    val mode = if (onTouchEvent.invoke(event) as Boolean) 2 else i
                    (target as C_2).b = mode
                } else {
                    val onTouchEvent = filter.b
                    onTouchEvent.invoke(event)
                }
                return Unit
            }
            25 -> {
                val delta = (p1 as Number).toFloat()
                val pagerState = target as b0_2
                val pageCount = pagerState.b.q()
                val pager = pagerState.b
                // A zero q() yields 0 instead of dividing by zero. For example, a delta of 300
                // with q() of 100 gives 3 before U is applied.
                val pageDelta = I5.a_2.U(if (pageCount != 0) delta / pager.q() else f)
                val page = pager.k(pager.l() + pageDelta)
                pager.r.l(page)
                return Unit
            }
            26 -> {
                val text = p1 as androidx.compose.ui.text.d_2
                val state = target as Y.Z_2
                val session = state.e
                val onValueChange = state.t
                // With a session, the commands are applied to state.d and the session is told of
                // the new value before the callback.
                if (session != null) {
                    val commands = kotlin.collections.n_2.m0(*arrayOf<l1.i_2>(l1.f_2(), l1.a_2(text, 1)))
                    val newValue = state.d.m(commands)
                    session.a(null, newValue)
                    onValueChange.invoke(newValue)
                    result = Unit
                }
                // result stays null only when there was no session.
                if (result == null) {
                    // No input session: replace the whole value and put the cursor at the end
                    val newText = text.X
                    val length = newText.length
                    val selection = androidx.camera.core.impl.utils.o_2.e(length, length)
                    onValueChange.invoke(l1.F_2(newText, selection, 4))
                }
                // Always reports the text as accepted.
                return true
            }
            27 -> {
                val keyEvent = (p1 as R0.b_2).a
                // Key code 4 is KEYCODE_BACK. Back clears the selection only while the state is in
                // Selection.
                if ((target as Y.Z_2).a() == Y.K_2.Selection && keyEvent.getKeyCode() == 4
                    && kotlin.collections.D_2.l(R0.c_2.M(keyEvent), 1)) {
                    (argument as androidx.compose.foundation.text.selection.X_2).g(null)
                    handled = true
                }
                return handled
            }
            28 -> {
                val keyEvent = (p1 as R0.b_2).a
                val device = keyEvent.getDevice()
                // D-pad keys from a physical device move focus
                if (device != null && device.supportsSource(513) && !device.isVirtual()
                    && kotlin.collections.D_2.l(R0.c_2.M(keyEvent), 2) && keyEvent.getSource() != 257) {
                    val isUp = V_2.i(19, keyEvent)
                    val focusManager = target as F0.k_2
                    if (isUp) {
                        i = 5
                        handled = focusManager.m(i)
                    } else if (V_2.i(20, keyEvent)) {
                        i = 6
                        handled = focusManager.m(i)
                    } else if (!V_2.i(21, keyEvent)) {
                        if (V_2.i(22, keyEvent)) {
                            handled = focusManager.m(4)
                        } else if (V_2.i(23, keyEvent)) {
                            // Center asks the keyboard to show when one exists, and reports
                            // handled either way.
                            val keyboard = (argument as Y.Z_2).c
                            if (keyboard != null) {
                                keyboard.a()
                            }
                            handled = true
                        }
                    } else {
                        // Left passes i, which still holds 3 here.
                        handled = focusManager.m(i)
                    }
                }
                return handled
            }
            else -> {
                val state = target as U0_2
                val entry = argument as Q.o_2
                return q0_2(4, state, entry)
            }
        }
    }
}

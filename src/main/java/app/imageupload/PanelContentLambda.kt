package app.imageupload

import H0.j0_2
import P.R0_2
import P.i0_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.ui.platform.g0_2
import androidx.compose.ui.platform.w0_2
import androidx.lifecycle.b0_2
import app.compose.text.I1_2
import app.compose.text.h0_2
import app.compose.text.n1_2
import o0.U0_2
import o0.k2_2

/**
 * Dispatches on mode. first, second and third hold different types in each mode, so each branch
 * casts them to what that mode expects.
 */
class PanelContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val mode: Int,
) : kotlin.jvm.internal.n_2(2), G5.p_2 {
    /**
     * Swaps the last two arguments, so second gets the state and third gets the list. That is why
     * mode 2 reads third as the list and second as the U0_2.
     */
    constructor(first: G5.l, second: List<*>, third: U0_2) : this(first, third, second, 2)

    /**
     * Stores padding in first and state in second. Mode 8 has no branch of its own and runs the
     * else branch.
     */
    constructor(state: U0_2, padding: t0_2, content: G5.p_2?) : this(padding, state, content, 8)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val propertyName = p1 as String
                val values = p2 as List<*>
                // The update is launched only while the stored value is -1, but third is set to
                // false in every case.
                if (((second as U0_2).getValue_2() as Number).toInt() == -1) {
                    val panelState = first as PanelState
                    R5.J_2.m(
                        b0_2.j(panelState),
                        R5.V_2.b,
                        0,
                        UpdatePropertyValuesLambda(values, panelState, propertyName, null),
                        2,
                    )
                }
                (third as U0_2).setValue(false)
                return Unit
            }
            1 -> {
                val composer = p1 as o0.v_2
                val changedFlags = (p2 as Number).toInt()
                // When the flags masked with 11 equal 2 and D() is true, N() is called and nothing
                // else runs. Modes 3 and later mask with 3 instead.
                if ((changedFlags and 11) == 2) {
                    if (composer.D()) {
                        composer.N()
                        return Unit
                    }
                }

                val content = third as G5.p_2
                val name = first as String
                val groupVersion = second as List<*>
                // Enabled only when name is non-empty and the list has at least one entry.
                androidx.camera.core.impl.utils.o_2.a(
                    ProductEditorLambda(name, groupVersion, content, 0),
                    androidx.compose.foundation.layout.b_2.m(A0.s_2.a, 8),
                    name.length > 0 && !groupVersion.isEmpty(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ProductScreenCallbacks.buttonContent,
                    composer, 805306416,
                    504,
                )
            }
            2 -> {
                val composer = p1 as o0.v_2
                val changedFlags2 = (p2 as Number).toInt()
                if ((changedFlags2 and 11) == 2) {
                    if (composer.D()) {
                        composer.N()
                        return Unit
                    }
                }

                n1_2.a(
                    ProductEditorLambda(first as G5.l, third as List<*>, second as U0_2, 1),
                    null,
                    false,
                    null,
                    ProductScreenCallbacks.actionButtonContent,
                    composer,
                    0x6000,
                    14,
                )
                return Unit
            }
            3 -> {
                val composer = p1 as o0.v_2
                val changedFlags3 = (p2 as Number).toInt()
                if ((changedFlags3 and 3) == 2) {
                    if (composer.D()) {
                        composer.N()
                        return Unit
                    }
                }

                val appBar = first as N.c_2
                val groupVersion = third as G5.l
                val res = w0.r_2.d(1156688164, J.n_2(3, groupVersion, appBar), composer)
                N.q_2.a(appBar, second as A0.s_2, res, composer, 384, 0)
                return Unit
            }
            4 -> {
                val position = (p1 as Number).toFloat()
                val accumulated = first as kotlin.jvm.internal.A_2
                // Example: position 10 with X at 4 gives a delta of 6. X grows only by the
                // consumed amount, so any unconsumed part is measured again on the next call.
                val delta = position - accumulated.X
                val converter = second as R0_2
                val scaled = converter.g(converter.c(delta))
                val consumed = converter.c(converter.f((third as i0_2).b(scaled, 1)))
                accumulated.X += consumed
            }
            5 -> {
                val composer = p1 as o0.v_2
                val changedFlags4 = (p2 as Number).toInt()
                if ((changedFlags4 and 3) == 2) {
                    if (composer.D()) {
                        composer.N()
                        return Unit
                    }
                }

                w0_2.a(first as androidx.compose.ui.platform.y_2, second as g0_2, third as G5.p_2, composer, 0)
                return Unit
            }
            6 -> {
                val composer = p1 as o0.v_2
                val changedFlags5 = (p2 as Number).toInt()
                if ((changedFlags5 and 3) == 2) {
                    if (composer.D()) {
                        composer.N()
                        return Unit
                    }
                }

                val local = e0.g0_2.a
                val color = (composer.v(h0_2.a) as H0.w_2).a_4
                val flag = (composer.v(e0.a0_2.a) as app.compose.text.Y_2).e()
                // A luminance of exactly 0.5 fails both comparisons and always gives 0.6. With
                // flag true and a luminance of 0.8, the result is 0.74.
                val luminance = j0_2.z(color)
                // Alpha depends on whether the color's luminance matches the flag
                val res = local.c(if (if (flag) luminance > 0.5 else luminance < 0.5) 0.74f else 0.6f)
                val rowScope = first as androidx.compose.foundation.layout.R0_2
                val padding = second as t0_2
                val content = third as G5.q_2
                o0.A_2.a(res, w0.r_2.d(600325466, app.compose.text.J_2(rowScope, padding, content), composer), composer, 56)
                return Unit
            }
            7 -> {
                val composer = p1 as o0.v_2
                val changedFlags7 = (p2 as Number).toInt()
                if ((changedFlags7 and 3) == 2) {
                    if (composer.D()) {
                        composer.N()
                        return Unit
                    }
                }

                val res = e0.g0_2.a.c(H0.w_2.d(((first as k2_2).getValue_2() as H0.w_2).a_4))
                val padding = second as t0_2
                val content = third as G5.q_2
                o0.A_2.a(
                    res,
                    w0.r_2.d(-1699085201, B1.p_2(10, padding, content), composer),
                    composer, 56,
                )
                return Unit
            }
            else -> {
                val composer = p1 as o0.v_2
                val changedFlags6 = (p2 as Number).toInt()
                if ((changedFlags6 and 3) == 2) {
                    if (composer.D()) {
                        composer.N()
                        return Unit
                    }
                }

                val finalModifier = androidx.compose.ui.layout.a_2.c(A0.s_2.a, "border")
                val brush = ((second as U0_2).getValue_2() as G0.f_2).a_4
                val borderWidth = I1_2.a_4
                val padding = first as t0_2
                val modifier = androidx.compose.ui.draw.a_2.c(finalModifier, T.y_2(padding, 2, brush))
                val alignment = androidx.compose.foundation.layout.t_2.e(A0.b_2.b, true)
                val it = composer.b0()
                val applier = composer.V()
                val local = A0.v_2.d(modifier, composer)
                val factory = Z0.m_2.b
                // If G() is not an o0.f_2, H() runs and then a NullPointerException is thrown, so
                // nothing below executes.
                if (composer.G() !is o0.f_2) {
                    o0.A_2.H()
                    throw NullPointerException()
                }
                composer.C()
                // c(factory) runs when u() is true, otherwise X() runs. The R calls that follow
                // always run in this order.
                if (composer.u()) {
                    composer.c(factory)
                } else {
                    composer.X()
                }

                o0.A_2.R(
                    Z0.m_2.f,
                    alignment,
                    composer,
                )
                o0.A_2.R(Z0.m_2.e, applier, composer)
                val setCompositeKeyHash = Z0.m_2.i
                // The key hash from b0() is applied when u() is true or when j() no longer equals
                // it.
                if (composer.u() || (composer.j() != it)) {
                    F1.c_2.p(it, composer, it, setCompositeKeyHash)
                }
                o0.A_2.R(
                    Z0.m_2.c,
                    local,
                    composer
                )
                val content = third as G5.p_2?
                if (content == null) {
                    composer.l0(719996434)
                } else {
                    composer.l0(-392416305)
                    content.invoke(composer, 0)
                }
                composer.Z()
                composer.h0()
                return Unit
            }
        }
        return Unit
    }
}

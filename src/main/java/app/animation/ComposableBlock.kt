package app.animation

import K.u0_2

import androidx.compose.foundation.layout.L0_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.ui.platform.L1_2
import androidx.compose.ui.platform.w0_2

import app.compose.text.I1_2
import app.compose.text.Z0_2
import app.compose.text.c2_2
import app.compose.text.d1_2
import app.compose.text.f2_2
import app.compose.text.h2_2
import app.compose.text.i2_2

import J.N_2
import J.Q_2
import J.n_2
import J.t_2

import o0.Q0_2
import o0.V0_2
import o0.k2_2

// Holds several composable bodies; [kind] selects which one invoke runs.
class ComposableBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : kotlin.jvm.internal.n_2(3), G5.q_2 {

    /**
     * Maps the arguments onto the fields the default branch reads: secondaryText goes to first,
     * items to second, selectedIndex to third and primaryText to fourth. Kind 4 has no branch of
     * its own, so it runs the else case.
     */
    constructor(primaryText: String, secondaryText: String, items: Array<Any?>, selectedIndex: Q0_2) :
        this(secondaryText, items, selectedIndex, primaryText, 4)

    /**
     * Each branch casts the three arguments and the four fields to the types that branch expects.
     * A kind paired with the wrong field set fails with ClassCastException.
     */
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        flags: Any?
    ): Any? {
        // Slot reads are compared against this value to tell an empty slot from a filled one. A
        // new object is built and stored only on that match, so later calls reuse it.
        val empty: V0_2 = o0.u_2.b
        val alignment: A0.g_2 = A0.b_2.b

        val unit: o5.J_2 = o5.J_2.a

        val firstValue: Any? = first
        val fourthValue: Any? = fourth

        val secondValue: Any? = second
        val thirdValue: Any? = third

        when (kind) {
            0 -> {
                var modifier = receiver as A0.s_2
                val composer = composerArg as o0.v_2
                (flags as Number).toInt()
                // Opened here and closed by composer.Z() before the return. The two calls must
                // stay paired.
                composer.l0(1840112047)
                val transition: K.o0_2 = (firstValue as t_2).d()
                val thirdSpec: Q_2 = thirdValue as Q_2
                modifier = modifier.k(
                    androidx.compose.animation.a_2.a(transition, secondValue as N_2, thirdSpec, fourthValue as String, composer, 0)
                )
                composer.Z()
                return modifier
            }

            1 -> {
                val boxScope: Z0_2 = receiver as Z0_2
                val composer = composerArg as o0.v_2
                val intValue = (flags as Number).toInt()
                var changed = intValue
                // Bits 1 to 3 of the flags are filled in only when the caller left them at zero: 4
                // when composer.k0(boxScope) is true, otherwise 2.
                if ((intValue and 14) == 0) {
                    changed = intValue or (if (composer.k0(boxScope)) 4 else 2)
                }
                // When the flags masked with 91 equal 18 and composer.D() is true, the body is
                // bypassed and only composer.N() runs.
                if ((changed and 91) != 18 || !composer.D()) {
                    val text: String = (firstValue as k2_2).getValue_2() as String
                    val modifier: A0.s_2 = L0_2.c(A0.s_2.a, 1.0f)
                    val expandedState: k2_2 = secondValue as k2_2
                    I1_2.a(
                        text, J4.A_2.X, modifier,
                        false, true, null, J4.e_2.e, null, null,
                        w0.r_2.b(908182282, B1.e_2(expandedState, 3), composer),
                        false, null, null, null, false, 0, 0, null, null, null,
                        composer, 806904240, 0, 1047976
                    )
                    val owner: J4.a0_2 = thirdValue as J4.a0_2
                    // Shifting left by 15 moves the boxScope bits into bits 16 to 18. A value of 4
                    // becomes 131072, which the 458752 mask keeps.
                    boxScope.a(
                        expandedState.getValue_2() as Boolean, J4.r_2(owner, 1),
                        null, null,
                        w0.r_2.b(-1018864784, n_2(1, fourthValue as List<*>, owner), composer),
                        composer, (changed shl 15 and 458752) or 24576, 12
                    )
                } else {
                    composer.N()
                }
                return unit
            }

            2 -> {
                val modifier = receiver as A0.s_2
                val composer = composerArg as o0.v_2
                (flags as Number).toInt()
                // Every l0 in this branch is matched by a Z, including the empty group in the else
                // path. Group nesting therefore stays the same whichever way the condition goes.
                composer.l0(-84507373)
                var cached: Any? = composer.j()
                if (cached === empty) {
                    cached = b0.p_2()
                    composer.a0(cached)
                }
                val cursorState: b0.p_2 = cached as b0.p_2
                val brush = firstValue as H0.q_2
                // 0 when the brush is a solid color with the unspecified value 16
                val colorFlag: Int = if (
                    !(brush is H0.p0_2) ||
                    (brush as H0.p0_2).a != 16L
                ) 1 else 0
                val result: A0.s_2
                // All four checks must pass for the draw block to be attached; otherwise the plain
                // A0.s_2.a is returned.
                if ((composer.v(w0_2.r) as L1_2).a() &&
                    (secondValue as Y.Z_2).b() &&
                    androidx.compose.ui.text.Q_2.b((thirdValue as l1.F_2).b) &&
                    colorFlag != 0
                ) {
                    composer.l0(808320157)
                    val selection = androidx.compose.ui.text.Q_2((thirdValue as l1.F_2).b)
                    val stateChanged = composer.p(cursorState)
                    var effectBlock: Any? = composer.j()
                    // Rebuilt only when cursorState changed or the slot is still empty.
                    if (stateChanged || effectBlock === empty) {
                        effectBlock = Y.j0_2(cursorState, null)
                        composer.a0(effectBlock)
                    }
                    val effect: G5.p_2 = effectBlock as G5.p_2
                    o0.i0_2.d((thirdValue as l1.F_2).a, selection, effect, composer)
                    // Uses bitwise or rather than ||, so every one of the five checks runs even
                    // after an earlier one reports a change.
                    val anyChanged = composer.p(cursorState) or composer.p(fourthValue as l1.y_2) or
                        composer.k0(thirdValue) or composer.p(secondValue) or composer.k0(brush)
                    var drawBlock: Any? = composer.j()
                    if (anyChanged || drawBlock === empty) {
                        drawBlock = B1.j_2(
                            cursorState, fourthValue as l1.y_2, thirdValue as l1.F_2,
                            secondValue as Y.Z_2, firstValue as H0.q_2, 1
                        )
                        composer.a0(drawBlock)
                    }
                    result = androidx.compose.ui.draw.a_2.c(modifier, drawBlock as G5.l)
                    composer.Z()
                } else {
                    composer.l0(809534830)
                    composer.Z()
                    result = A0.s_2.a
                }
                composer.Z()
                return result
            }

            3 -> {
                val content: G5.p_2 = receiver as G5.p_2
                val composer = composerArg as o0.v_2
                var changed = (flags as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.p(content)) 4 else 2)
                }
                if ((changed and 19) != 18 || !composer.D()) {
                    val target: c2_2? = secondValue as c2_2?
                    val current: c2_2? = firstValue as c2_2?
                    val isCurrent: Boolean = current == target
                    // Duration is 150 for the current entry and 75 otherwise. A non-current entry
                    // always gets delay 0.
                    val duration: Int = if (isCurrent) 150 else 75
                    var delay: Int
                    if (!isCurrent) {
                        delay = 0
                    } else {
                        // For the current entry, delay is 0 only when exactly one item is
                        // non-null. For example, [a, null] gives 0, while [a, b] or an empty list
                        // gives 75.
                        val items: List<*> = thirdValue as List<*>
                        val nonNullItems = ArrayList<Any>(items.size)
                        val size: Int = items.size
                        var index = 0
                        while (index < size) {
                            val item = items[index]
                            if (item != null) {
                                nonNullItems.add(item)
                            }
                            index += 1
                        }
                        delay = if (nonNullItems.size != 1) 75 else 0
                    }
                    val alphaSpec: u0_2 = u0_2(duration, delay, K.B_2.c)
                    val currentChanged = composer.p(current)
                    val handler: d1_2 = fourthValue as d1_2
                    val anyChanged = currentChanged or composer.p(handler)
                    var cached: Any? = composer.j()
                    if (anyChanged || cached === empty) {
                        cached = E0.c_2(20, current, handler)
                        composer.a0(cached)
                    }
                    val callback: G5.a_2 = cached as G5.a_2
                    var alphaCached: Any? = composer.j()
                    if (alphaCached === empty) {
                        // The start value applies only on first composition, because the slot is
                        // filled once. Later changes of isCurrent reach the animatable only
                        // through the keyed effect below. Alpha starts at 0 when current and at 1
                        // otherwise.
                        alphaCached = K.f_2.a(if (isCurrent) 0.0f else 1.0f)
                        composer.a0(alphaCached)
                    }
                    val alphaAnimatable: K.e_2 = alphaCached as K.e_2
                    // Unlike the scale effect, this one is also rebuilt when callback changes.
                    val alphaChanged = composer.p(alphaAnimatable) or composer.e(isCurrent) or
                        composer.p(alphaSpec) or composer.k0(callback)
                    var alphaEffect: Any? = composer.j()
                    if (alphaChanged || alphaEffect === empty) {
                        alphaEffect = h2_2(alphaAnimatable, isCurrent, alphaSpec, callback, null)
                        composer.a0(alphaEffect)
                    }
                    o0.i0_2.c(alphaEffect as G5.p_2, isCurrent, composer)
                    val alphaState = alphaAnimatable.c
                    val scaleSpec: u0_2 = u0_2(duration, delay, K.B_2.a)

                    var scaleCached: Any? = composer.j()
                    if (scaleCached === empty) {
                        // Scale starts at 0.8 for the current entry and 1.0 otherwise, and like
                        // alpha it is set only once.
                        scaleCached = K.f_2.a(if (isCurrent) 0.8f else 1.0f)
                        composer.a0(scaleCached)
                    }
                    val scaleAnimatable: K.e_2 = scaleCached as K.e_2
                    val scaleChanged = composer.p(scaleAnimatable) or composer.e(isCurrent) or composer.p(scaleSpec)
                    var scaleEffect: Any? = composer.j()
                    if (scaleChanged || scaleEffect === empty) {
                        scaleEffect = i2_2(scaleAnimatable, isCurrent, scaleSpec, null)
                        composer.a0(scaleEffect)
                    }
                    o0.i0_2.c(scaleEffect as G5.p_2, isCurrent, composer)
                    val scaleState = scaleAnimatable.c
                    // The same scale value feeds both axes, so the entry scales uniformly.
                    val layerModifier: A0.s_2 = androidx.compose.ui.graphics.a_2.b(
                        A0.s_2.a,
                        (scaleState.Y.getValue_2() as Number).toFloat(),
                        (scaleState.Y.getValue_2() as Number).toFloat(),
                        (alphaState.Y.getValue_2() as Number).toFloat(), 0.0f, 0.0f, null, false, 131064
                    )
                    val semanticsChanged = composer.p(current)
                    var semanticsBlock: Any? = composer.j()
                    if (semanticsChanged || semanticsBlock === empty) {
                        semanticsBlock = f2_2(current, 0)
                        composer.a0(semanticsBlock)
                    }
                    val semanticsModifier: A0.s_2 = f1.m_2.b(
                        layerModifier, false, semanticsBlock as G5.l
                    )
                    val measurePolicy: X0.c0_2 = androidx.compose.foundation.layout.t_2.e(
                        alignment, false
                    )
                    val compositeKey: Int = composer.b0()
                    val localMap: o0.I_2 = composer.V()
                    val materialized: A0.s_2 = A0.v_2.d(
                        semanticsModifier, composer
                    )
                    val factory: Z0.r_2 = Z0.m_2.b
                    // Node creation requires composer.G() to be an o0.f_2; any other value ends in
                    // an exception here.
                    if (composer.G() !is o0.f_2) {
                        o0.A_2.H()
                        throw NullPointerException()
                    }
                    composer.C()
                    // composer.c(factory) runs when composer.u() is true, and composer.X() runs
                    // otherwise.
                    if (composer.u()) {
                        composer.c(factory)
                    } else {
                        composer.X()
                    }
                    o0.A_2.R(Z0.m_2.f, measurePolicy, composer)
                    o0.A_2.R(Z0.m_2.e, localMap, composer)
                    val setCompositeKey: Z0.l = Z0.m_2.i
                    // The composite key is written only when composer.u() is true or the stored
                    // value differs from compositeKey.
                    if (composer.u() || composer.j() != compositeKey) {
                        F1.c_2.p(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    o0.A_2.R(Z0.m_2.c, materialized, composer)
                    // Only bits 1 to 3 of the flags are forwarded. For example, changed = 20
                    // passes on as 4.
                    content.invoke(composer, 14 and changed)
                    // Closes what composer.C() opened. The node setters and the content call must
                    // stay between the two.
                    composer.h0()
                } else {
                    composer.N()
                }
                return unit
            }

            else -> {
                // Reached for every kind other than 0 to 3, including the 4 set by the secondary
                // constructor.
                val innerPadding: t0_2 = receiver as t0_2
                val composer = composerArg as o0.v_2
                val intValue = (flags as Number).toInt()
                var changed = intValue
                // Same flag handling as kind 3: bits 1 to 3 become 4 or 2 only when they are zero.
                if ((intValue and 6) == 0) {
                    changed = intValue or (if (composer.k0(innerPadding)) 4 else 2)
                }
                if ((changed and 19) != 18 || !composer.D()) {
                    val modifier: A0.s_2 = androidx.compose.foundation.layout.b_2.l(
                        A0.s_2.a, innerPadding
                    )
                    val measurePolicy: X0.c0_2 = androidx.compose.foundation.layout.t_2.e(
                        alignment, false
                    )
                    val compositeKey: Int = composer.b0()
                    val localMap: o0.I_2 = composer.V()
                    val materialized: A0.s_2 = A0.v_2.d(
                        modifier, composer
                    )
                    val factory: Z0.r_2 = Z0.m_2.b
                    if (composer.G() !is o0.f_2) {
                        o0.A_2.H()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.u()) {
                        composer.c(factory)
                    } else {
                        composer.X()
                    }
                    o0.A_2.R(Z0.m_2.f, measurePolicy, composer)
                    o0.A_2.R(Z0.m_2.e, localMap, composer)
                    val setCompositeKey: Z0.l = Z0.m_2.i
                    if (composer.u() || composer.j() != compositeKey) {
                        F1.c_2.p(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    o0.A_2.R(Z0.m_2.c, materialized, composer)
                    // index must lie within items; an out-of-range value throws
                    // ArrayIndexOutOfBoundsException.
                    val index: Int = (thirdValue as Q0_2).f()
                    val items: Array<Any?> = secondValue as Array<Any?>
                    // Only the selected element is passed, wrapped in a one-element array.
                    androidx.transition.j_2.F(
                        fourthValue as String, firstValue as String, composer, arrayOf<Any?>(items[index])
                    )
                    composer.h0()
                } else {
                    composer.N()
                }
                return unit
            }
        }
    }
}

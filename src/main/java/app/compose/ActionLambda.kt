package app.compose

import B1.F_2
import B1.L_2
import Y.Z_2
import Y.k0_2
import Y.y0_2

import android.os.Bundle

import androidx.compose.ui.text.O_2
import androidx.compose.ui.text.Q_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import o0.U0_2
import o0.d0_2
import o0.k2_2

class ActionLambda(
    val view: Any?,
    val callback: Any?,
    val anchor: Any?,
    val anchorBounds: Any?,
    val layoutData: Any?,
    val kind: Int
) :
    Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * The key string comes before the contract in this signature, but the arguments are passed on
     * so that they land in anchorBounds and anchor, which is where branch 3 reads them. Kind is
     * fixed at 3.
     */
    constructor(
        view: f.a_2,
        callback: androidx.activity.result.j_2,
        anchorBounds: String,
        anchor: h.a_2,
        layoutData: U0_2
    ) : this(view, callback, anchor, anchorBounds, layoutData, 3)

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                p1 as d0_2
                val popup = view as F_2
                // The popup is added to g1 with h1 before j receives the captured callback and
                // layout values.
                popup.g1.addView(popup, popup.h1)
                popup.j(callback as Function0<Unit>, anchor as L_2, anchorBounds as String, layoutData as x1.r_2)
                return LayoutAction(popup, 1)
            }
            1 -> {
                val scope = p1 as J0.d_2
                scope.X1()
                val alpha = (view as b0.p_2).b.c()
                // When alpha is zero nothing is drawn, but the scope's X1 has already run.
                if (alpha != 0.0f) {
                    val range = (anchor as l1.F_2).b
                    val textRangeField = Q_2.c
                    // The range packs two Ints into a Long, and shr 32 keeps the upper half as the
                    // offset. For example, 0x0000000500000009 gives offset 5.
                    val offset = (callback as l1.y_2).D((range shr 32).toInt())
                    val layoutResult: y0_2? = (anchorBounds as Z_2).d()
                    val textLayout: O_2? = if (layoutResult != null) layoutResult.a else null
                    // Without a layout result the cursor rect is all zeros, so x starts from half
                    // the cursor width.
                    val cursorRect = if (textLayout != null) textLayout.c(offset) else G0.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                    val cursorWidth = scope.l1(k0_2.a)
                    // Half the width is added so the stroke of width cursorWidth is centred on the
                    // rect's left edge.
                    val halfWidth = cursorWidth / 2
                    val x = I5.a_2.l(
                        I5.a_2.m(cursorRect.a_4 + halfWidth, G0.f_2.d(scope.d()) - halfWidth),
                        halfWidth
                    )
                    val start = androidx.camera.core.impl.utils.o_2.c(x, cursorRect.b)
                    val end = androidx.camera.core.impl.utils.o_2.c(x, cursorRect.d)
                    J0.h_2.D(scope, layoutData as H0.q_2, start, end, cursorWidth, 0, null, alpha, null, 0, 432, null)
                }
                return Unit
            }
            2 -> {
                val params = p1 as b0.G_2
                val node = (callback as b0.f_2).a
                params.h = view as l1.F_2
                params.i = anchor as l1.m_2
                params.c = anchorBounds as Function1<Any?, Unit>
                params.d = layoutData as Function1<Any?, Unit>
                // A null node leaves e, f and g null.
                params.e = node?.R1()
                params.f = node?.K0()
                params.g = node?.viewConfiguration
                return Unit
            }
            3 -> {
                p1 as d0_2
                val onResult = U4.b_2(layoutData as k2_2, 13)
                val contract = anchor as h.a_2
                val launcher = (callback as androidx.activity.result.j_2).d(anchorBounds as String, contract, onResult)
                val holder = view as f.a_2
                holder.a = launcher
                return LayoutAction(holder, 9)
            }
            else -> {
                val entry = p1 as r2.k_2
                (view as Ref.BooleanRef).element = true
                val entries = callback as List<*>
                val index = entries.indexOf(entry)
                val restored: List<*>
                // When entry is not in the list, an empty list is passed and lastIndex is left
                // unchanged. Otherwise the sublist runs from the previous end through entry
                // inclusive, and lastIndex moves just past it. For example, lastIndex 1 with entry
                // at 3 yields elements 1–3 and sets lastIndex to 4. A from greater than to makes
                // subList throw.
                if (index != -1) {
                    val lastIndex = anchor as Ref.IntRef
                    val from = lastIndex.element
                    val to = index + 1
                    restored = entries.subList(from, to)
                    lastIndex.element = to
                } else {
                    restored = emptyList<Any?>()
                }
                val destination = entry.Y
                (anchorBounds as r2.q_2).a(destination, layoutData as Bundle?, entry, restored)
                return Unit
            }
        }
    }
}

package app.compose

import G4.a_2
import R.G_2
import R.H_2
import X0.A0_2
import X0.B0_2
import kotlin.jvm.internal.Lambda
import app.collections.persistent.q_2

/**
 * One class serves several list actions, chosen by kind. Each element of items must match the type
 * its branch casts it to, or invoke throws ClassCastException.
 */
class ListActionFunction(val items: List<*>, val kind: Int) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                p1 as A0_2
                val size = items.size
                var i = 0
                while (i < size) {
                    A0_2.f(p1, items[i] as B0_2, 0, 0)
                    i++
                }
            }
            1 -> {
                p1 as A0_2
                // An empty list gives lastIndex -1 and skips the loop. Otherwise it visits indices
                // 0 through last, so it covers the same elements as the size-based loops.
                val last = items.lastIndex
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        A0_2.f(p1, items[i] as B0_2, 0, 0)
                        if (i == last) break
                        i++
                    }
                }
            }
            2 -> {
                p1 as H_2
                // The branch passes the list size and the whole list, wrapped by a_2, to G_2.k.
                // Branch 3 makes the same call and differs only in the first q_2 argument and the
                // a_2 selector.
                G_2.k(
                    p1,
                    items.size,
                    null,
                    null,
                    q_2(589977691, true, a_2(items, 0)),
                    6,
                    null
                )
            }
            3 -> {
                p1 as H_2
                G_2.k(
                    p1,
                    items.size,
                    null,
                    null,
                    q_2(-812692089, true, a_2(items, 1)),
                    6,
                    null
                )
            }
            4 -> {
                p1 as A0_2
                val size = items.size
                var i = 0
                while (i < size) {
                    A0_2.d(p1, items[i] as B0_2, 0, 0)
                    i++
                }
            }
            5 -> {
                p1 as A0_2
                val size = items.size
                var i = 0
                while (i < size) {
                    A0_2.g(p1, items[i] as B0_2, 0, 0)
                    i++
                }
            }
            6 -> {
                p1 as A0_2
                val size = items.size
                var i = 0
                while (i < size) {
                    A0_2.d(p1, items[i] as B0_2, 0, 0)
                    i++
                }
            }
            7 -> {
                p1 as A0_2
                val last = items.lastIndex
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        A0_2.f(p1, items[i] as B0_2, 0, 0)
                        if (i == last) break
                        i++
                    }
                }
            }
            else -> {
                // Any other kind treats each element as a Function1 and calls each one in list
                // order with the same p1. An element that is not a function throws.
                val size = items.size
                var i = 0
                while (i < size) {
                    (items[i] as Function1<Any?, Unit>).invoke(p1)
                    i++
                }
            }
        }
    }
}

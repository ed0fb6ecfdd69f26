package app.ui.product

import A0.s_2
import H0.j0_2
import H0.q0_2
import P.F0_2
import P.H0_2
import V.U_2
import Y.i0_2
import Z0.V_2
import Z0.t0_2
import android.content.Context
import android.graphics.RectF
import androidx.compose.foundation.text.selection.O_2
import androidx.compose.foundation.text.selection.Q_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.M_2
import b0.y_2
import camera.CameraFragmentAction
import camera.CameraScreenDefaults
import camera.CameraScreens
import com.misavik.massrofistoreowners.models.Product.PropertyValue
import com.misavik.massrofistoreowners.ui.fragments.camera.CameraFragment
import app.compose.text.T2_2
import app.compose.text.V2_2
import app.compose.text.W2_2
import app.compose.text.Y_2
import app.compose.text.a0_2
import app.compose.text.c2_2
import app.compose.text.l1_2
import kotlin.jvm.internal.Lambda
import o0.A1_2
import o0.U0_2
import o0.v1_2
import o0.v_2
import x1.o_2
import x1.r_2
import y0.A_2
import y0.w_2

/** Two-argument callbacks for composition, gestures, layout and snapshot observation, selected by [kind]. */
class ComposableCallback(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit except for kinds 3, 5, 8 and 10, which return a value.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as v_2
                // Kinds 0 to 2 test bits 0xb and kinds 9 and 12 to 14 test bits 3; skipping also
                // needs composer.D() to be true.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.D()) {
                    composer.N()
                } else {
                    val value = (target as PropertyValue).value
                    val style = (composer.v(W2_2.b) as V2_2).j
                    T2_2.b(
                        value, androidx.compose.foundation.layout.b_2.m(s_2.a, 8f), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532,
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p1 as v_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.D()) {
                    composer.N()
                } else {
                    val context = composer.v(AndroidCompositionLocals_androidKt.b) as Context
                    val fragment = target as CameraFragment
                    // Both actions wrap the same fragment and are told apart only by 0 and 1.
                    CameraScreens.CameraScreen(
                        CameraScreenDefaults.DEFAULT,
                        CameraFragmentAction(fragment, 0),
                        CameraFragmentAction(fragment, 1),
                        composer,
                        6,
                    )
                }
                return Unit
            }
            2 -> {
                val composer = p1 as v_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.D()) {
                    composer.N()
                } else {
                    l1_2.b(
                        J4.q_2(target as f.e_2, 1), null, null, null, (composer.v(a0_2.a) as Y_2).c(), 0L, null,
                        J4.e_2.l, composer, 12582912, 110,
                    )
                }
                return Unit
            }
            3 -> {
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val state = target as H0_2
                // true is returned without waiting on anything started by this call.
                R5.J_2.m(state.g2(), null, 0, F0_2(state, x, y, null), 3)
                return true
            }
            4 -> {
                val index = (p2 as Number).toInt()
                val state = target as U_2
                // The index is mapped through state.k before it reaches state.r.l.
                val page = state.k(index)
                state.r.l(page)
                return Unit
            }
            5 -> {
                val offset = (p2 as Number).toLong()
                // The offset is returned only when Q_2.a accepts it; otherwise null.
                return if (Q_2.a(target as O_2, offset)) offset else null
            }
            6 -> {
                val position = (p2 as G0.c_2).a_4
                (target as i0_2).d(position)
                return Unit
            }
            7 -> {
                val canvas = p1 as H0.t_2
                val layer = p2 as K0.c_2
                val coordinator = target as t0_2
                val skipped: Boolean
                // u1 ends up true exactly when b1.Q() is false and nothing was drawn.
                if (coordinator.b1.Q()) {
                    val snapshotObserver = V_2.a(coordinator.b1).snapshotObserver
                    // Drawing runs through the snapshot observer, so reads made in J4.m_2 are
                    // tracked against the coordinator with Z0.h_2.U0.
                    snapshotObserver.a(coordinator, Z0.h_2.U0, J4.m_2(coordinator, canvas, layer, 11))
                    skipped = false
                } else {
                    skipped = true
                }
                coordinator.u1 = skipped
                return Unit
            }
            8 -> {
                val size = (p1 as x1.q_2).a
                val direction = p2 as r_2
                val offset = (target as A0.c_2).a(0L, size, direction)
                return o_2(offset)
            }
            9 -> {
                val composer = p1 as v_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.N()
                } else {
                    (target as androidx.compose.ui.platform.a_2).a(composer, 0)
                }
                return Unit
            }
            10 -> {
                // Both RectFs are converted with j0_2.I before M_2.b receives them.
                val first = j0_2.I(p1 as RectF)
                val second = j0_2.I(p2 as RectF)
                return (target as M_2).b(first, second)
            }
            11 -> {
                val outer = p1 as x1.p_2
                val inner = p2 as x1.p_2
                val innerLeft = inner.a
                val outerRight = outer.c
                var vertical = 1.0f
                val horizontal: Float
                // Horizontal is 0 when inner starts at or past outer's right, 1 when inner ends at
                // or before outer's left, and 0 for zero width.
                if (innerLeft < outerRight) {
                    val innerRight = inner.c
                    val outerLeft = outer.a
                    if (innerRight <= outerLeft) {
                        horizontal = 1.0f
                    } else if (innerRight - innerLeft != 0) {
                        val max = Math.max(outerLeft, innerLeft)
                        // Centre of the overlap as a fraction of inner's width; outer 0..100 and
                        // inner 50..150 give (100 + 50) / 2 - 50 = 25, and 25 / 100 = 0.25. The
                        // halving is integer, so odd sums are truncated.
                        horizontal = ((Math.min(outer.c, innerRight) + max) / 2 - innerLeft).toFloat() / (innerRight - inner.a)
                    } else {
                        horizontal = 0.0f
                    }
                } else {
                    horizontal = 0.0f
                }
                val innerTop = inner.b
                val outerBottom = outer.d
                // Vertical is 0 when inner starts at or below outer's bottom, stays 1 when inner
                // ends at or above outer's top, and is 0 for zero height.
                if (innerTop < outerBottom) {
                    val innerBottom = inner.d
                    val outerTop = outer.b
                    if (innerBottom > outerTop) {
                        if (innerBottom - innerTop != 0) {
                            val max = Math.max(outerTop, innerTop)
                            vertical = ((Math.min(outerBottom, innerBottom) + max) / 2 - innerTop).toFloat() / (innerBottom - innerTop)
                        } else {
                            vertical = 0.0f
                        }
                    }
                } else {
                    vertical = 0.0f
                }
                // Both fractions are packed into one value and stored in the target state.
                val packed = j0_2.j(horizontal, vertical)
                (target as U0_2).value = q0_2(packed)
                return Unit
            }
            12 -> {
                val composer = p1 as v_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.N()
                } else {
                    val modifier = s_2.a
                    (target as Function3<Any?, Any?, Any?, Any?>).invoke(modifier, composer, 54)
                }
                return Unit
            }
            13 -> {
                val composer = p1 as v_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.N()
                } else {
                    T2_2.b(
                        (target as c2_2).a(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }
            14 -> {
                val composer = p1 as v_2
                // Only the skip path is allowed; a call that would need the body throws
                // NullPointerException.
                if (((p2 as Number).toInt() and 3) != 2 || !composer.D()) {
                    throw NullPointerException()
                }
                composer.N()
                return Unit
            }
            15 -> {
                val changes = p1 as Set<*>
                val recomposer = target as A1_2
                // Invalidations are gathered under recomposer.c, and the continuation is resumed
                // only after the lock is released.
                val continuation = synchronized(recomposer.c) {
                    // Changes are recorded only when the state is at or past Idle; otherwise
                    // nothing is recorded and nothing is resumed.
                    if ((recomposer.s.value as v1_2).compareTo(v1_2.Idle) >= 0) {
                        val invalidations = recomposer.h
                        // For a q0.f_2 set, the backing table is walked directly rather than
                        // through an iterator.
                        if (changes is q0.f_2<*>) {
                            val set = changes.X
                            val elements = set.b
                            val metadata = set.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var word = metadata[i]
                                    // Groups of eight slots that are all empty or deleted are skipped.
                                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                        // This is 8 for every group before lastIndex and 7 for the
                                        // last one, after which the loop ends.
                                        val slots = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until slots) {
                                            // Only slots whose control byte is below 128 are read.
                                            if ((word and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // An A_2 element is added only when d(1) is true;
                                                // every other element is always added.
                                                if (element !is A_2 || element.d(1)) {
                                                    invalidations.a(element)
                                                }
                                            }
                                            word = word shr 8
                                        }
                                        if (slots != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in changes) {
                                if (element is A_2 && !element.d(1)) {
                                    continue
                                }
                                invalidations.a(element)
                            }
                        }
                        // z() runs with the lock held, and its nullable result is the continuation
                        // resumed below.
                        recomposer.z()
                    } else {
                        null
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }
            16 -> {
                val changes = p1 as Set<*>
                if (changes is q0.f_2<*>) {
                    val set = changes.X
                    val elements = set.b
                    val metadata = set.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var word = metadata[i]
                            // Groups of eight slots that are all empty or deleted are skipped.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val slots = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until slots) {
                                    if ((word and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        // Stops at the first qualifying element and passes the
                                        // whole set to x exactly once.
                                        if (element !is A_2 || element.d(4)) {
                                            (target as T5.s_2).x(changes)
                                            return Unit
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                // Same rule as the table walk above: x is called once if any element is not an A_2
                // or passes d(4).
                if (changes.any { it !is A_2 || it.d(4) }) {
                    (target as T5.s_2).x(changes)
                }
                return Unit
            }
            else -> {
                val changes = p1 as Set<*>
                // Changes are merged without a lock, and the loop repeats until compareAndSet
                // installs the merged collection.
                while (true) {
                    val observer = target as w_2
                    val pendingChanges = observer.b
                    val old = pendingChanges.get()
                    val collection: Collection<*>
                    // Pending is null, a Set or a List; anything else is rejected with "Unexpected
                    // notification".
                    if (old == null) {
                        collection = changes
                    } else if (old is Set<*>) {
                        collection = kotlin.collections.n_2.m0(arrayOf(old, changes)) as Collection<*>
                    } else {
                        if (old !is List<*>) {
                            o0.A_2.x("Unexpected notification")
                            throw NullPointerException()
                        }
                        collection = kotlin.collections.m_2.J0(old, a.a_2.O(changes) as Iterable<*>)
                    }
                    // The same swap is retried while the reference still equals old; once another
                    // writer replaces it, the outer loop rebuilds from the new value.
                    do {
                        if (pendingChanges.compareAndSet(old, collection)) {
                            // A drain is handed to observer.a only when w_2.a(observer) is true;
                            // otherwise the changes stay pending.
                            if (w_2.a(observer)) {
                                val drain = y_2(observer, 20)
                                observer.a.invoke(drain)
                            }
                            return Unit
                        }
                    } while (pendingChanges.get() === old)
                }
            }
        }
    }
}

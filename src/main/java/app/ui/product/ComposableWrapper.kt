package app.ui.product

import J4.P_2
import K.o0_2
import N.j_2
import T.N_2
import Y.V_2
import androidx.camera.core.impl.utils.o_2
import androidx.compose.foundation.text.selection.X_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.y_2
import androidx.compose.ui.text.S_2
import com.misavik.massrofistoreowners.models.Product.ProductProperties
import app.compose.text.T2_2
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import o0.A_2
import o0.q1_2
import o0.v_2
import app.collections.persistent.q_2

/**
 * Re-runs the composable selected by [kind] with the saved [target] and [argument]. For kind 5, [flags] is the
 * index passed on; otherwise it holds the changed flags.
 */
class ComposableWrapper(
    val target: Any?,
    val flags: Int,
    val kind: Int,
    val argument: Any?,
) : Lambda<Unit>(2), Function2<v_2, Int, Unit> {

    /**
     * Fixes kind to 5 and stores state as target, so flags is read as an index.
     */
    constructor(flags: Int, state: N_2, argument: Any?) : this(state, flags, 5, argument)

    override operator fun invoke(composer: v_2, changed: Int) {
        when (kind) {
            0 -> {
                // Restarts pass the saved flags with bit 1 set, through A_2.V, and ignore the
                // changed value given to invoke.
                val updated = A_2.V(flags or 1)
                ProductPropertyViews.PropertyGroup(target as ProductProperties, argument as List<*>, composer, updated)
            }
            1 -> {
                val updated = A_2.V(flags or 1)
                P_2.c(target as String, argument as Function0<*>, composer, updated)
            }
            2 -> {
                val updated = A_2.V(flags or 1)
                (target as o0_2).a(argument, composer, updated)
            }
            3 -> {
                val updated = A_2.V(flags or 1)
                o_2.b(target as A0.s_2, argument as Function1<*, *>, composer, updated)
            }
            4 -> {
                val updated = A_2.V(flags or 1)
                (target as j_2).a(argument as N.c_2, composer, updated)
            }
            5 -> {
                // Only kind 5 reads the live changed value: it may skip, and passes flags as an
                // index with 0 as its own flags.
                if ((changed and 3) == 2 && composer.D()) {
                    composer.N()
                } else {
                    (target as N_2).j(flags, argument, composer, 0)
                }
            }
            6 -> {
                val updated = A_2.V(flags or 1)
                V_2.b(target as X_2, argument as Function2<*, *, *>, composer, updated)
            }
            7 -> {
                val updated = A_2.V(flags or 1)
                AndroidCompositionLocals_androidKt.a(target as y_2, argument as Function2<*, *, *>, composer, updated)
            }
            8 -> {
                val updated = A_2.V(flags or 1)
                T2_2.a(target as S_2, argument as Function2<*, *, *>, composer, updated)
            }
            9 -> {
                val locals = target as Array<q1_2>
                // The callee receives a copy, never the stored array itself.
                val copy = Arrays.copyOf(locals, locals.size)
                val updated = A_2.V(flags or 1)
                A_2.b(copy, argument as Function2<*, *, *>, composer, updated)
            }
            10 -> {
                val updated = A_2.V(flags or 1)
                A_2.a(target as q1_2, argument as Function2<*, *, *>, composer, updated)
            }
            else -> {
                // Unlike the other kinds, bit 1 is set on the result of A_2.V rather than on its
                // input.
                val updated = A_2.V(flags) or 1
                (target as q_2).A(argument, composer, updated)
            }
        }
    }
}

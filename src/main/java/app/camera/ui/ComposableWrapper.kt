package app.camera.ui

import A0.s_2

import T.l0_2

import Y.V_2

import Z0.D0_2

import androidx.compose.foundation.layout.F_2
import androidx.compose.foundation.text.selection.X_2
import androidx.compose.foundation.text.selection.x_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.platform.w0_2

import o0.A_2
import o0.v_2

import app.collections.persistent.q_2

// Re-invokes the captured composable with the given composer and updated changed flags.
internal class ComposableWrapper(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int
) : (v_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: v_2, p2: Int) {
        // kind selects the target; first, second and third must have the types cast for that kind,
        // or a ClassCastException is thrown.
        when (kind) {
            0 -> {
                // All kinds except 6 set bit 0 of changed before it goes through A_2.V.
                val flags = A_2.V(changed or 1)
                CameraScreen.show(
                    first as (Any?) -> Unit,
                    second as (Any?) -> Unit,
                    third as (Any?) -> Unit,
                    p1,
                    flags
                )
            }
            1 -> {
                val flags = A_2.V(changed or 1)
                (first as l0_2).f(second, third as (v_2, Int) -> Unit, p1, flags)
            }
            2 -> {
                val flags = A_2.V(changed or 1)
                V_2.d(first as s_2, second as X_2, third as (v_2, Int) -> Unit, p1, flags)
            }
            3 -> {
                val flags = A_2.V(changed or 1)
                x_2.a(
                    first as androidx.compose.foundation.text.selection.n_2,
                    second as A0.c_2,
                    third as (v_2, Int) -> Unit,
                    p1,
                    flags
                )
            }
            4 -> {
                val flags = A_2.V(changed or 1)
                w0_2.a(first as D0_2, second as v1_2, third as (v_2, Int) -> Unit, p1, flags)
            }
            5 -> {
                val flags = A_2.V(changed or 1)
                e0.h_2.a(first as F_2, second as (v_2, Int) -> Unit, third as (v_2, Int) -> Unit, p1, flags)
            }
            6 -> {
                // Here bit 0 is set on the result of A_2.V instead, and second and third go
                // uncast.
                val flags = A_2.V(changed) or 1
                (first as q_2).z(second, third, p1, flags)
            }
            else -> {
                // Any kind not listed above, including negatives, lands here.
                val flags = A_2.V(changed or 1)
                (first as x0.h_2).f(second, third as (v_2, Int) -> Unit, p1, flags)
            }
        }
    }
}

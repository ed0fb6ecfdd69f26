package app.imageupload

import androidx.compose.foundation.layout.L0_2
import app.compose.text.I1_2
import kotlin.jvm.internal.Lambda
import lists.ItemListContent
import o0.U0_2

/**
 * A two-argument composable lambda. It lays out a label field, a text field with a trailing icon,
 * and the options list, with 12f spacers between them.
 */
class ProductFieldSection(
    @JvmField val label: String,
    @JvmField val onValueChange: (@JvmSuppressWildcards String) -> Unit,
    @JvmField val flags: Int,
    @JvmField val textState: U0_2,
    @JvmField val onItemClick: (@JvmSuppressWildcards List<String>) -> Unit,
    @JvmField val options: List<String>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o0.v_2
        // Recomposition is skipped when the bits in 0xb equal 2 and the composer allows skipping.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.D()) {
            composer.N()
        } else {
            val modifier = A0.s_2.a
            val padded = androidx.compose.foundation.layout.b_2.m(modifier, 16f)
            val arrangement = androidx.compose.foundation.layout.p_2.c
            val measurePolicy = androidx.compose.foundation.layout.C_2.a(arrangement, A0.b_2.n, composer, 0)
            val keyHash = composer.b0()
            val localMap = composer.V()
            val materialized = A0.v_2.d(padded, composer)
            val factory = Z0.m_2.b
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
            val setKeyHash = Z0.m_2.i
            if (composer.u() || composer.j() != keyHash) {
                F1.c_2.p(keyHash, composer, keyHash, setKeyHash)
            }
            o0.A_2.R(Z0.m_2.c, materialized, composer)
            val fillWidth = L0_2.c(modifier, 1.0f)
            val firstLabel = ProductEditorSingletons.firstFieldLabel
            // The bits of flags from 6 upward are forwarded, masked with 0xe and 0x70, into the
            // first field's change flags.
            val shifted = flags shr 6
            I1_2.a(
                label, onValueChange, fillWidth, false, false, null, firstLabel, null, null, null, false, null, null,
                null, false, 0, 0, null, null, null, composer,
                (shifted and 0xe) or 0x180180 or (shifted and 0x70), 0, 1048504
            )
            val spacing = 12f
            androidx.compose.foundation.layout.b_2.b(L0_2.d(modifier, spacing), composer)
            val state = textState
            val currentText = state.getValue_2() as String
            val secondFillWidth = L0_2.c(modifier, 1.0f)
            val stateChanged = composer.k0(state)
            var onTextChange = composer.j()
            // Reuse the remembered setter unless the state changed
            if (stateChanged || onTextChange === o0.u_2.b) {
                onTextChange = TextStateSetter(state, 2)
                composer.a0(onTextChange)
            }
            I1_2.a(
                currentText, onTextChange as Function1<*, *>, secondFillWidth, false, false, null,
                ProductEditorSingletons.secondFieldLabel, null, null,
                w0.r_2.b(1119377979, TrailingIconContent(onItemClick, options, state), composer), false, null, null,
                null, true, 0, 0, null, null, null, composer, 806879616, 24576, 1031608
            )
            androidx.compose.foundation.layout.b_2.b(L0_2.d(modifier, spacing), composer)
            R.d_2.b(
                L0_2.c(modifier, 1.0f), null, null, false, null, null, null, false,
                ItemListContent(7, options, onItemClick), composer, 6, 254
            )
            composer.h0()
        }
        return Unit
    }
}

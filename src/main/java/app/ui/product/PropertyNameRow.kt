package app.ui.product

import A0.s_2
import Z0.m_2
import androidx.compose.foundation.layout.C_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.L0_2
import com.misavik.massrofistoreowners.models.Product.ProductProperties
import app.compose.text.T2_2
import app.compose.text.V2_2
import app.compose.text.W2_2
import app.compose.text.Y_2
import app.compose.text.a0_2
import kotlin.jvm.internal.Lambda
import o0.A_2
import o0.f_2
import o0.v_2

/** Column with the property group's title above the list of its values. */
class PropertyNameRow(
    val properties: ProductProperties,
    val items: List<*>,
) : Lambda<Unit>(2), Function2<v_2, Int, Unit> {
    override operator fun invoke(composer: v_2, changed: Int) {
        // Skips only when the flags match 2 and composer.D() is true.
        if ((changed and 0xb) == 2 && composer.D()) {
            composer.N()
        } else {
            val modifier = s_2.a
            val padded = androidx.compose.foundation.layout.b_2.m(modifier, 16f)
            val alignment = A0.b_2.o
            val measurePolicy = C_2.a(androidx.compose.foundation.layout.p_2.c, alignment, composer, 48)
            val keyHash = composer.b0()
            val locals = composer.V()
            val materialized = A0.v_2.d(padded, composer)
            val nodeFactory = m_2.b
            // Any applier other than an f_2 ends in A_2.H() and a thrown NullPointerException,
            // before any node is touched.
            if (composer.G() !is f_2) {
                A_2.H()
                throw NullPointerException()
            }
            composer.C()
            // composer.u() decides between creating a node from nodeFactory and taking the X()
            // path.
            if (composer.u()) {
                composer.c(nodeFactory)
            } else {
                composer.X()
            }
            A_2.R(m_2.f, measurePolicy, composer)
            A_2.R(m_2.e, locals, composer)
            val setKeyHash = m_2.i
            // The key hash is written only when u() holds or the stored value differs from
            // keyHash.
            if (composer.u() || composer.j() != keyHash) {
                F1.c_2.p(keyHash, composer, keyHash, setKeyHash)
            }
            A_2.R(m_2.c, materialized, composer)
            val propertyName = properties.propertyName
            val style = (composer.v(W2_2.b) as V2_2).f
            val colors = a0_2.a
            val textColor = (composer.v(colors) as Y_2).c()
            val fullWidth = L0_2.c(modifier, 1.0f)
            // spacing sets the bottom gap, the X.f_2 shape and the inner padding, so changing it
            // moves all three together.
            val spacing = 8f
            T2_2.b(
                propertyName,
                androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.b_2.p(fullWidth, 0.0f, 0.0f, 0.0f, spacing, 7),
                        (composer.v(colors) as Y_2).a(),
                        X.f_2.a(spacing),
                    ),
                    spacing,
                ).k(HorizontalAlignElement(alignment)),
                textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528,
            )
            // The values list spans the full width and takes its content from items through B1.g_2
            // with kind 3.
            R.d_2.b(L0_2.c(modifier, 1.0f), null, null, false, null, null, null, false, B1.g_2(items, 3), composer, 6, 254)
            // Closes the node opened by C(); every pass through this branch must reach it.
            composer.h0()
        }
    }
}

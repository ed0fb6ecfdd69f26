package app.imageupload

import H0.p0_2
import X0.c0_2
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.L0_2
import coil.compose.AsyncImagePainter
import coil.compose.SingletonAsyncImagePainterKt
import app.compose.text.n1_2
import kotlin.jvm.internal.Lambda
import o0.k2_2

/**
 * A four-argument composable lambda. Case 0 renders one removable row, case 1 renders the pager's
 * current page, and any other index renders one product image with its button.
 */
class ProductPagerContent(
    @JvmField val caseIndex: Int,
    @JvmField val items: Any?,
    @JvmField val context: Any?
) : Lambda<Any?>(4), G5.r_2 {

    override fun y(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as o0.v_2
                val changed = (p4 as Number).toInt()
                // When changed has no bits set in 0x70, the result of composer.m(index) supplies
                // 32 or 16 instead.
                val flags = if ((changed and 0x70) == 0) {
                    changed or (if (composer.m(index)) 32 else 16)
                } else {
                    changed
                }
                // Skip when the index is unchanged and the composer allows skipping
                if ((flags and 0x2d1) == 144 && composer.D()) {
                    composer.N()
                } else {
                    val list = items as List<*>
                    // index must be within items, or get throws IndexOutOfBoundsException.
                    val item = list[index]
                    val statement = item as String
                    ProductEditorScreens.RemovableItem(
                        statement,
                        ProductEditorLambda(context as Function1<*, *>, list, statement, 2),
                        composer, 0
                    )
                }
                return Unit
            }

            1 -> {
                val composer = p3 as o0.v_2
                val page = (items as V.U_2).l()
                // Pages 0 to 3 each open their own group. Any other page opens an empty group. The
                // g0 call below closes the group in every case.
                if (page != 0) {
                    val state = context as PanelState
                    if (page != 1) {
                        if (page != 2) {
                            if (page != 3) {
                                composer.g(1332407498)
                            } else {
                                composer.g(1332407415)
                                ProductEditorScreens.FourthPage(state, composer, 8)
                            }
                        } else {
                            composer.g(1332407324)
                            ProductEditorScreens.ThirdPage(state, composer, 8)
                        }
                    } else {
                        composer.g(1332407170)
                        ProductEditorScreens.SecondPage(state, composer, 8)
                    }
                } else {
                    composer.g(1332406969)
                    // The section choices are fixed here, not read from state.
                    val sections = listOf("s1", "s2", "s3")
                    ProductEditorScreens.SectionsPage(null, context as PanelState, sections, composer, 448, 1)
                }
                composer.g0()
                return Unit
            }

            else -> {
                val page = (p2 as Number).toInt()
                val composer = p3 as o0.v_2
                val modifier = A0.s_2.a
                val padded = androidx.compose.foundation.layout.b_2.m(modifier, 8f)
                val measurePolicy: c0_2 = androidx.compose.foundation.layout.t_2.e(A0.b_2.b, false)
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
                val boxScope = androidx.compose.foundation.layout.y_2.b
                val images = items as k2_2
                val painter: AsyncImagePainter = SingletonAsyncImagePainterKt.rememberAsyncImagePainter_19ie5dc(
                    (images.getValue_2() as List<*>)[page], null, null, null, 0, composer, 8, 30
                )
                val fillWidth = L0_2.c(modifier, 1.0f)
                val cornerRadius = 12f
                val clipped = m7.d_2.o(fillWidth, X.f_2.a(cornerRadius))
                val borderColor = H0.w_2.d
                val shape = X.f_2.a(cornerRadius)
                val brush = p0_2(borderColor)
                // The clip and the border use the same 12f corner shape, so the border follows the
                // clipped edge.
                val bordered = clipped.k(BorderModifierNodeElement(2f, brush, shape))
                m6.d_2.l(painter, "Product Image", bordered, null, X0.r_2.b, 0.0f, null, composer, 24624, 104)
                n1_2.a(
                    ImageButtonAction(context as PanelState, page, images),
                    androidx.compose.foundation.a_2.a(
                        L0_2.g(boxScope.align(modifier, A0.b_2.d), 24f),
                        H0.w_2.g,
                        X.f_2.a
                    ),
                    false, null, ProductEditorSingletons.iconButtonContent, composer, 24576, 12
                )
                composer.h0()
                return Unit
            }
        }
    }
}

package app.imageupload

import H0.l0_2
import H0.n0_2
import P.A1_2
import Z0.c0_2
import Z0.d0_2
import Z0.t0_2
import android.view.View
import androidx.lifecycle.b0_2
import com.misavik.massrofistoreowners.models.Product.Product
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import o0.K0_2
import o0.N1_2
import o0.U0_2
import o0.k2_2

/**
 * One Function0 holding many unrelated actions. caseIndex picks the branch in invoke, and each
 * branch reads the three Any? fields as different types. Each constructor must therefore put its
 * arguments in the slots its branch reads, or the casts throw ClassCastException.
 */
class ProductEditorLambda : Lambda<Any?>, Function0<Any?> {

    @JvmField
    val caseIndex: Int

    @JvmField
    val state: Any?

    @JvmField
    val text: Any?

    @JvmField
    val items: Any?

    constructor(viewModel: PanelState?, newSection: String?, sections: List<*>?) : super(0) {
        // This constructor always builds the section-selection action (branch 4).
        caseIndex = 4
        state = viewModel
        text = newSection
        items = sections
    }

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // The callback runs only when the text and the list are both non-empty; otherwise
                // nothing happens.
                val s = text as String
                if (s.length > 0 && (items as List<Any>).isNotEmpty()) {
                    (state as Function2<String, List<Any>, Any?>).invoke(s, items as List<Any>)
                }
                return Unit
            }

            1 -> {
                // Empty text is ignored. Otherwise the text is appended to a new list, handed to
                // the callback, and then cleared. Example: ["a"] with text "b" passes ["a","b"]
                // and leaves the text "".
                val textState = state as U0_2
                if ((textState.getValue_2() as String).length > 0) {
                    val updated = (items as List<String>) + (textState.getValue_2() as String)
                    (text as kotlin.jvm.functions.Function1<Any, Unit>).invoke(updated)
                    textState.setValue("")
                }
                return Unit
            }

            2 -> {
                // Every element equal to text is dropped, not just the first. The result is a new
                // list and items is left unchanged. Example: ["x","y","x"] without "x" gives
                // ["y"].
                val result = ArrayList<Any?>()
                for (item in items as Iterable<*>) {
                    if (item != text) {
                        result.add(item)
                    }
                }
                (state as kotlin.jvm.functions.Function1<Any, Unit>).invoke(result)
                return Unit
            }

            3 -> {
                val sideEffect = text as V.U_2
                val mode = sideEffect.l()
                val viewModel = items as PanelState
                // Mode 0 submits a product built from the form. Mode 2 launches the page-two
                // action. Other modes launch nothing here.
                when (mode) {
                    0 -> {
                        // Unparseable price, cost or discount text becomes 0.0 instead of failing.
                        // The id is null when no product is loaded.
                        val newProduct = Product(
                            (viewModel.product.value as Product?)?.id,
                            viewModel.name.value as String,
                            (viewModel.selectedId.value as Number).toInt(),
                            viewModel.category.value as String,
                            viewModel.maxQuantity.value as String,
                            (viewModel.price.value as String).toDoubleOrNull() ?: 0.0,
                            (viewModel.cost.value as String).toDoubleOrNull() ?: 0.0,
                            (viewModel.discount.value as String).toDoubleOrNull() ?: 0.0,
                            viewModel.description.value as String
                        )
                        R5.J_2.m(b0_2.j(viewModel), R5.V_2.b, 0, SubmitProductLambda(viewModel, newProduct, null), 2)
                    }

                    2 -> {
                        R5.J_2.m(b0_2.j(viewModel), R5.V_2.b, 0, PageTwoLambda(viewModel, null), 2)
                    }
                }
                // The pager scroll is launched for every mode, after any launch above.
                R5.J_2.m(state as R5.G_2, null, 0, PagerScrollLambda(sideEffect, null), 3)
                return Unit
            }

            4 -> {
                val viewModel = state as PanelState
                val newSection = text as String
                viewModel.selectedSection.value = newSection
                // indexOf gives -1 when the section is not in items, so selectedId can be -1.
                viewModel.selectedId.value =
                    (items as List<*>).indexOf(newSection)
                viewModel.loading.value = false
                return Unit
            }

            5 -> {
                val shape: n0_2 = (items as L.p_2).g1
                val node: J0.j_2 = state as J0.d_2
                val outline = shape.n(node.d(), node.getLayoutDirection(), node)
                (text as kotlin.jvm.internal.D_2).X = outline
                return Unit
            }

            6 -> {
                val node = text as P.o_2
                val requests = node.h1
                // Resume every queued request whose bounds are already visible
                while (requests.a.l()) {
                    val vector = requests.a
                    if (vector.k()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // Requests are taken from the end. The loop stops at the first one with
                    // non-null bounds that fail the u2 check, leaving it and all earlier ones
                    // queued. Null bounds count as resumable.
                    val last = vector.Z - 1
                    val bounds = (vector.X[last] as P.l).a.invoke() as G0.d_2?
                    if (bounds != null && !node.u2(bounds, node.l1)) {
                        break
                    }
                    (vector.n(vector.Z - 1) as P.l).b.resumeWith(Result.success(Unit))
                }
                // k1 is cleared only after the t2 result passes the same u2 check.
                if (node.k1) {
                    val focused = node.t2()
                    if (focused != null && node.u2(focused, node.l1)) {
                        node.k1 = false
                    }
                }
                val offset = P.o_2.s2(node, state as P.h_2)
                (items as A1_2).e = offset
                return Unit
            }

            7 -> {
                val current = (text as k2_2).getValue_2() as R.k_2
                val listState = items as R.O_2
                val keyIndexMap = O1.d_2(
                    (listState.d.e as T.W_2).getValue_2() as M5.f_2,
                    current
                )
                val scope = state as androidx.compose.foundation.lazy.a_2
                return R.p_2(listState, current, scope, keyIndexMap)
            }

            8 -> {
                val content = (text as k2_2).getValue_2() as G5.r_2
                val mapper = (items as k2_2).getValue_2() as Function1<*, *>
                val count = ((state as Function0<*>).invoke() as Number).toInt()
                return V.B_2(count, mapper, content)
            }

            9 -> {
                val node = text as W.l
                val rect = W.l.s2(node, items as X0.E_2, state as Function0<*>)
                return if (rect != null) node.d1.C1(rect) else null
            }

            10 -> {
                val measureDelegate = text as Z0.X_2
                val layoutDelegate = measureDelegate.p1
                // The children are walked four times, and the order matters. First, X0 moves to
                // W0, X0 is reset to Int.MAX_VALUE, and Y0 2 becomes 3. Next, e1().C() runs. Then
                // children whose X0 is still Int.MAX_VALUE get a1(). Last, h1.e takes h1.d, which
                // was cleared before C().
                layoutDelegate.j = 0
                val firstChildren = layoutDelegate.a.K()
                val firstCount = firstChildren.Z
                if (firstCount > 0) {
                    val content = firstChildren.X
                    var index = 0
                    do {
                        val child = (content[index] as Z0.S_2).o1.s!!
                        child.W0 = child.X0
                        child.X0 = Int.MAX_VALUE
                        if (child.Y0 == 2) {
                            child.Y0 = 3
                        }
                    } while (++index < firstCount)
                }
                val nodeDelegate = measureDelegate.p1
                val secondChildren = nodeDelegate.a.K()
                val secondCount = secondChildren.Z
                if (secondCount > 0) {
                    val content = secondChildren.X
                    var index = 0
                    do {
                        val child = (content[index] as Z0.S_2).o1.s!!
                        child.h1.d = false
                    } while (++index < secondCount)
                }
                val lookahead: c0_2? = (measureDelegate.h0() as Z0.A_2).D1
                val parentDelegate = state as Z0.a0_2
                // With a lookahead present, each child's X0_3 copies the parent's value before C()
                // and is always reset to false afterwards.
                if (lookahead != null) {
                    val placingForAlignment = lookahead.X0_3
                    val children = parentDelegate.a.B()
                    val size = children.size
                    for (i in 0 until size) {
                        val childLookahead: c0_2? = (children[i] as Z0.S_2).n1.c.O1()
                        if (childLookahead != null) {
                            childLookahead.X0_3 = placingForAlignment
                        }
                    }
                }
                (items as d0_2).e1().C()
                if ((measureDelegate.h0() as Z0.A_2).D1 != null) {
                    val children = parentDelegate.a.B()
                    val size = children.size
                    for (i in 0 until size) {
                        val childLookahead: c0_2? = (children[i] as Z0.S_2).n1.c.O1()
                        if (childLookahead != null) {
                            childLookahead.X0_3 = false
                        }
                    }
                }
                val layoutNode = nodeDelegate.a
                val thirdChildren = layoutNode.K()
                val thirdCount = thirdChildren.Z
                if (thirdCount > 0) {
                    val content = thirdChildren.X
                    var index = 0
                    do {
                        val child = (content[index] as Z0.S_2).o1.s!!
                        val previous = child.W0
                        val current = child.X0
                        // Children that were placed before but not during this pass
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.a1()
                        }
                    } while (++index < thirdCount)
                }
                val fourthChildren = layoutNode.K()
                val fourthCount = fourthChildren.Z
                if (fourthCount > 0) {
                    val content = fourthChildren.X
                    var index = 0
                    do {
                        val child = (content[index] as Z0.S_2).o1.s!!
                        val alignmentLines = child.h1
                        alignmentLines.e = alignmentLines.d
                    } while (++index < fourthCount)
                }
                return Unit
            }

            11 -> {
                val sharedScope: l0_2 = t0_2.x1_3
                val canvas = items as H0.t_2
                val layer = state as K0.c_2
                (text as t0_2).I1(canvas, layer)
                return Unit
            }

            12 -> {
                val view: View = text as androidx.compose.ui.platform.a_2
                view.removeOnAttachStateChangeListener(items as V3.l)
                val listener = state as Y1.a_2
                x.d_2.s(view).a.remove(listener)
                return Unit
            }

            13 -> {
                val cleaner: m6.d_2? = (state as c6.l).b
                val peerCertificates = items as List<Certificate>
                // With no b value, the peer certificates pass through unchanged. Every entry must
                // be an X509Certificate, or the map throws ClassCastException.
                val certificates = cleaner?.s(text as String, peerCertificates) ?: peerCertificates
                return (certificates as Iterable<*>).map { it as X509Certificate }
            }

            14 -> {
                val action = items as Function0<*>
                val target = state as x1.r_2
                (text as f0.i_2).h(action, target)
                return Unit
            }

            15 -> {
                val cleaner: m6.d_2? = (text as c6.l).b
                val chain = (items as c6.z).a()
                // Unlike branch 13, a null b throws NullPointerException here instead of falling
                // back.
                return cleaner!!.s((state as c6.a_2).i.d, chain)
            }

            else -> {
                val composer = text as o0.z
                val changeList = composer.M
                val changes = items as p0.a_2
                val scope = state as N1_2
                // Every field replaced below is restored in nested finally blocks, in reverse
                // order, so the composer and change list get their earlier values back even when
                // the body throws.
                val previousChanges = changeList.b
                try {
                    changeList.b = changes
                    val previousScope = composer.G
                    val savedArray = composer.o
                    val savedHolder = composer.v
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = scope
                        val previousFlag = changeList.e
                        try {
                            changeList.e = false
                            throw NullPointerException()
                        } finally {
                            changeList.e = previousFlag
                        }
                    } finally {
                        composer.G = previousScope
                        composer.o = savedArray
                        composer.v = savedHolder
                    }
                } finally {
                    changeList.b = previousChanges
                }
            }
        }
    }

    /**
     * The tag argument is not stored.
     */
    constructor(receiver: f0.i_2?, action: Function0<*>?, tag: String?, target: x1.r_2?) : super(0) {
        caseIndex = 14
        text = receiver
        items = action
        state = target
    }

    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        text = first
        items = second
        state = third
    }

    /**
     * This overload stores receiver in state and value in text, the reverse of the one above.
     * Callers pick it by argument types.
     */
    constructor(receiver: Any?, list: List<*>?, value: String?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        state = receiver
        items = list
        text = value
    }

    constructor(composer: o0.z?, changes: p0.a_2?, scope: N1_2?, context: K0_2?) : super(0) {
        // Index 16 matches no listed case, so this action runs the else branch.
        caseIndex = 16
        text = composer
        items = changes
        state = scope
    }
}

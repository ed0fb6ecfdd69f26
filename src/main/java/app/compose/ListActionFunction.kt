/*
 * Runs one of several actions over a captured list, chosen by kind. It places every Placeable at
 * the origin of a placement scope, emits the list as lazy-list items, or calls each element with
 * the argument. The placement kinds differ only in the place call: 0, 1 and 7 use placeRelative, 4
 * and 6 use place, and 5 uses placeWithLayer. Elements are cast one at a time, so an element of
 * the wrong type fails only after the earlier ones were already handled.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import app.ui.product.ProductPropertiesItems
import app.util.compat.NamedCall
import kotlin.jvm.internal.Lambda

class ListActionFunction(val items: List<*>, val kind: Int) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                p1 as Placeable.PlacementScope
                val size = items.size
                var i = 0
                // Every element is placed at (0, 0), so children overlap at the parent's start
                // corner; placeRelative mirrors x in a right-to-left layout.
                while (i < size) {
                    with(p1) { (items[i] as Placeable).placeRelative(0, 0) }
                    i++
                }
            }
            1 -> {
                p1 as Placeable.PlacementScope
                val last = items.lastIndex
                // lastIndex is -1 for an empty list, so the guard skips the loop; otherwise it
                // visits indices 0 through last, the same as kind 0.
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        with(p1) { (items[i] as Placeable).placeRelative(0, 0) }
                        if (i == last) break
                        i++
                    }
                }
            }
            2 -> {
                p1 as LazyListScope
                // The branch passes the list size and the whole list, wrapped by ProductPropertiesItems,
                // to LazyListScope.items. Branch 3 makes the same call and differs only in the key
                // and the ProductPropertiesItems kind.
                NamedCall.call(LazyListScope::class.java, null, "items\$default",
                    p1,
                    items.size,
                    null,
                    null,
                    composableLambdaInstance(589977691, true, ProductPropertiesItems(items, 0)),
                    6,
                    null
                )
            }
            // The trailing 6 is the default-argument mask with bits 1 and 2 set, so key and
            // contentType keep their defaults while the count and content are supplied.
            3 -> {
                p1 as LazyListScope
                NamedCall.call(LazyListScope::class.java, null, "items\$default",
                    p1,
                    items.size,
                    null,
                    null,
                    composableLambdaInstance(-812692089, true, ProductPropertiesItems(items, 1)),
                    6,
                    null
                )
            }
            4 -> {
                p1 as Placeable.PlacementScope
                val size = items.size
                var i = 0
                // place ignores layout direction, unlike placeRelative in kinds 0, 1 and 7.
                while (i < size) {
                    with(p1) { (items[i] as Placeable).place(0, 0) }
                    i++
                }
            }
            5 -> {
                p1 as Placeable.PlacementScope
                val size = items.size
                var i = 0
                while (i < size) {
                    // placeWithLayer places each child in its own graphics layer.
                    with(p1) { (items[i] as Placeable).placeWithLayer(0, 0) }
                    i++
                }
            }
            6 -> {
                p1 as Placeable.PlacementScope
                val size = items.size
                var i = 0
                while (i < size) {
                    with(p1) { (items[i] as Placeable).place(0, 0) }
                    i++
                }
            }
            7 -> {
                p1 as Placeable.PlacementScope
                val last = items.lastIndex
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        with(p1) { (items[i] as Placeable).placeRelative(0, 0) }
                        if (i == last) break
                        i++
                    }
                }
            }
            else -> {
                // Each element is called in order with the same argument, which is passed on
                // without a cast.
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

/*
 * Placement blocks that each put one captured Placeable at (0, 0) inside the PlacementScope passed
 * to invoke, returning Unit. The choice of call decides how layout direction applies: place
 * ignores it, placeRelative mirrors the item in right-to-left layouts, and placeWithLayer places
 * the item on its own graphics layer.
 */
package app.compose

import androidx.compose.ui.layout.Placeable

/**
 * Places one captured item. Every case including place uses offset (0, 0), and the cases differ only
 * in which placement call they make.
 */
class PlaceableLambda(
    @JvmField val placeable: Placeable,
    @JvmField val caseIndex: Int,
) : kotlin.jvm.internal.Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * Cases 0, 1, 9, 10, 12 and 13 and any index above 15 use place. Cases 2 to 7, 11, 14 and 15
     * use placeRelative. Case 8 alone uses placeWithLayer.
     */
    override fun invoke(p1: Any?): Any = when (caseIndex) {
        0 -> placeInside(p1)
        1 -> placeAll(p1)
        2 -> placeRecord(p1)
        3 -> placeBase(p1)
        4 -> placeScreen(p1)
        5 -> placeContent(p1)
        6 -> placeIndicator(p1)
        7 -> placed(p1)
        8 -> placeChild(p1)
        9 -> decorated(p1)
        10 -> placeOverlay(p1)
        11 -> place(p1)
        12 -> activeScreen(p1)
        13 -> cleanup(p1)
        14 -> placePrevious(p1)
        15 -> placeCurrent(p1)
        else -> placeDefault(p1)
    }

    /**
     * p1 must be the PlacementScope that the layout passes to its placement block, and the cast
     * throws for anything else. The same holds for every case below.
     */
    private fun placeInside(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.place(0, 0) }
        return Unit
    }

    private fun placeAll(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.place(0, 0) }
        return Unit
    }

    private fun placeRecord(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        // At offset 0 mirroring still matters: in a right-to-left layout the item's right edge
        // lines up with the parent's right edge.
        with(scope) { placeable.placeRelative(0, 0) }
        return Unit
    }

    private fun placeBase(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.placeRelative(0, 0) }
        return Unit
    }

    private fun placeScreen(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.placeRelative(0, 0) }
        return Unit
    }

    private fun placeContent(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.placeRelative(0, 0) }
        return Unit
    }

    private fun placeIndicator(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.placeRelative(0, 0) }
        return Unit
    }

    private fun placed(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.placeRelative(0, 0) }
        return Unit
    }

    private fun placeChild(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        // Because no layer block is given, the layer takes its default properties. It only
        // separates the item's drawing from the parent's.
        with(scope) { placeable.placeWithLayer(0, 0) }
        return Unit
    }

    private fun decorated(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        // place keeps x at 0 from the left edge in both layout directions.
        with(scope) { placeable.place(0, 0) }
        return Unit
    }

    private fun placeOverlay(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.place(0, 0) }
        return Unit
    }

    /**
     * Places the item horizontally by layout direction, always at y 0: outside left-to-right
     * layouts it is aligned to the parent's far edge, as placeRelative does.
     */
    private fun place(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.placeRelative(0, 0) }
        return Unit
    }

    private fun activeScreen(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.place(0, 0) }
        return Unit
    }

    private fun cleanup(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.place(0, 0) }
        return Unit
    }

    private fun placePrevious(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.placeRelative(0, 0) }
        return Unit
    }

    private fun placeCurrent(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.placeRelative(0, 0) }
        return Unit
    }

    private fun placeDefault(p1: Any?): Any {
        val scope = p1 as Placeable.PlacementScope
        with(scope) { placeable.place(0, 0) }
        return Unit
    }
}

package app.ui.material

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * compose-ui's LayoutModifierNode in a form Java can implement: its measure takes the Constraints
 * value class, so its JVM name carries a suffix. The default hands the packed constraints to
 * measure_3p2s80s.
 */
interface MeasuringNode : LayoutModifierNode {
    fun measure_3p2s80s(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult

    // Constraints keeps its packed value internal to compose-ui.
    @Suppress("INVISIBLE_REFERENCE")
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        measure_3p2s80s(this, measurable, constraints.value)
}

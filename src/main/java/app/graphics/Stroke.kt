// DrawStyle is a sealed class of compose-ui-graphics; this stroke is one more of its subclasses.
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package app.graphics

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle

/**
 * Draw style that outlines shapes with the given width, miter limit, cap and join.
 */
class Stroke(
    val width: Float,
    val miter: Float = 4f,
    val cap: Int = 0,
    val join: Int = 0,
) : DrawStyle() {
    /**
     * Fixed to null for every instance, since the constructor takes no path effect, so its checks
     * in equals and hashCode never tell two strokes apart.
     */
    val pathEffect: PathEffect? = null

    /**
     * Two strokes are equal when width, miter, cap, join and path effect all match. Width and
     * miter use primitive float comparison, so a stroke with NaN width equals only itself, through
     * the identity check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false

        if (width != other.width) return false
        if (miter != other.miter) return false
        if (!StrokeValues.capEquals(cap, other.cap)) return false
        if (!StrokeValues.joinEquals(join, other.join)) return false
        if (pathEffect != other.pathEffect) return false

        return true
    }

    /**
     * Folds the same five fields as equals, multiplying the running value by 31 before adding each
     * next hash. The null path effect adds 0.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    /**
     * Names cap values 0, 1 and 2 as Butt, Round and Square, and join values 0, 1 and 2 as Miter,
     * Round and Bevel. Any other number prints Unknown, e.g. cap 3 gives cap=Unknown.
     */
    override fun toString(): String {
        return "Stroke(" +
            "width=$width, " +
            "miter=$miter, " +
            "cap=${
                when {
                    StrokeValues.capEquals(cap, 0) -> "Butt"
                    StrokeValues.capEquals(cap, 1) -> "Round"
                    StrokeValues.capEquals(cap, 2) -> "Square"
                    else -> "Unknown"
                }
            }, " +
            "join=${
                when {
                    StrokeValues.joinEquals(join, 0) -> "Miter"
                    StrokeValues.joinEquals(join, 1) -> "Round"
                    StrokeValues.joinEquals(join, 2) -> "Bevel"
                    else -> "Unknown"
                }
            }, " +
            "pathEffect=$pathEffect" +
            ")"
    }
}

/** The equality of the inlined StrokeCap and StrokeJoin values (their equals-impl0). */
private object StrokeValues {
    fun capEquals(first: Int, second: Int): Boolean = first == second

    fun joinEquals(first: Int, second: Int): Boolean = first == second
}

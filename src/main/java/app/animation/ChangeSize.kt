/*
 * Bundles an alignment, a size function, an animation spec and a clip flag into one value, with
 * equality, hashing and a readable toString over all four fields. equals and hashCode use exactly
 * the same fields, so two instances that compare equal always hash alike.
 */
package app.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

class ChangeSize(
    alignment: BiasAlignment,
    @JvmField val size: Function1<*, *>,
    @JvmField val animationSpec: FiniteAnimationSpec<*>,
    @JvmField val clip: Boolean,
) {
    /**
     * Received as BiasAlignment but stored as Alignment, so BiasAlignment must be assignable to Alignment.
     */
    @JvmField
    val alignment: Alignment = alignment

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChangeSize) {
            return false
        }
        if (alignment != other.alignment) {
            return false
        }
        if (size != other.size) {
            return false
        }
        if (animationSpec != other.animationSpec) {
            return false
        }
        return clip == other.clip
    }

    /**
     * Folds the fields with 31 as ((alignment*31 + size)*31 + animationSpec)*31, then adds 1231
     * when clip is true or 1237 when false, the same values Boolean.hashCode uses.
     */
    override fun hashCode(): Int {
        val alignmentHash = alignment.hashCode() * 31
        val sizeHash = (size.hashCode() + alignmentHash) * 31
        return (animationSpec.hashCode() + sizeHash) * 31 + (if (clip) 1231 else 1237)
    }

    override fun toString(): String =
        "ChangeSize(alignment=" + alignment + ", size=" + size + ", animationSpec=" + animationSpec + ", clip=" + clip + ")"
}

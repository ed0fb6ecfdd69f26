package app.animation

/**
 * Equality and hashing cover all four fields, so instances holding equal values compare equal.
 */
class ChangeSize(
    alignment: A0.g_2,
    @JvmField val size: G5.l,
    @JvmField val animationSpec: K.F_2<*>,
    @JvmField val clip: Boolean,
) {
    /**
     * Received as A0.g_2 but stored as A0.c_2, so A0.g_2 must be assignable to A0.c_2.
     */
    @JvmField
    val alignment: A0.c_2 = alignment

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

    override fun hashCode(): Int {
        val alignmentHash = alignment.hashCode() * 31
        val sizeHash = (size.hashCode() + alignmentHash) * 31
        // Each field is folded in with factor 31. clip adds 1231 when true and 1237 when false,
        // matching Boolean.hashCode.
        return (animationSpec.hashCode() + sizeHash) * 31 + (if (clip) 1231 else 1237)
    }

    override fun toString(): String =
        "ChangeSize(alignment=" + alignment + ", size=" + size + ", animationSpec=" + animationSpec + ", clip=" + clip + ")"
}

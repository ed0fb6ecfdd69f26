/*
 * Pairs a ContentScale with an Alignment as a data class, so equality and hashing cover both, and
 * reuses the library's effect Key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package app.animation

data class ContentScaleTransitionEffect(
    @JvmField val contentScale: androidx.compose.ui.layout.ContentScale,
    @JvmField val alignment: androidx.compose.ui.Alignment,
) {
    companion object {
        @JvmField
        val Key = androidx.compose.animation.ContentScaleTransitionEffect.Key
    }
}

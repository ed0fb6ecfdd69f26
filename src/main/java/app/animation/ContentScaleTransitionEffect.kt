package app.animation

/**
 * Being a data class, equals and hashCode use both contentScale and alignment.
 */
data class ContentScaleTransitionEffect(
    @JvmField val contentScale: X0.s_2,
    @JvmField val alignment: A0.c_2,
) {
    companion object {
        @JvmField
        val SAVER = S3.f_2(5)
    }
}

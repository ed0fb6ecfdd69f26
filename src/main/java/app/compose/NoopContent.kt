/*
 * A composable lambda with an empty body: both cases only skip to the group end when the low two
 * bits of changed equal 2 and the composer is skipping, and otherwise return Unit without
 * composing anything. The two shared companion instances differ only in caseIndex.
 */
package app.compose

import androidx.compose.runtime.Composer

class NoopContent(
    arity: Int,
    @JvmField val caseIndex: Int,
) : kotlin.jvm.internal.Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as kotlin.Number).toInt()
        return when (caseIndex) {
            0 -> Unit.also {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            else -> Unit.also {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    companion object {
        @JvmField
        val emptyContent: NoopContent = NoopContent(2, 1)

        @JvmField
        val emptyContentAlt: NoopContent = NoopContent(2, 0)
    }
}

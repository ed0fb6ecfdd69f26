/*
 * Runs a wrapped action and shapes its return by variant: 0 returns Unit, 1 returns the action's
 * result as a list, or an empty list when SSLPeerUnverifiedException is thrown, and every other
 * variant returns true.
 */
package app.imageupload

import javax.net.ssl.SSLPeerUnverifiedException

class DelegatingAction(
    val action: () -> Any?,
    val variant: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (variant) {
            0 -> {
                action()
                return Unit
            }

            1 -> {
                // an unverified peer yields an empty result instead of failing
                val list: List<*> = try {
                    action() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
                return list
            }

            2 -> {
                action()
                return true
            }

            else -> {
                action()
                return true
            }
        }
    }
}

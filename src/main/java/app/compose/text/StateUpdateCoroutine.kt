package app.compose.text

import androidx.compose.foundation.interaction.Interaction
import app.util.compat.NamedCall
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class StateUpdateCoroutine(
    val store: Any,
    val entry: Interaction?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Animates the store (material's elevation animatable, a class private to compose-material) to
     * the single captured entry. The scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { NamedCall.callDeclared(store.javaClass, store, "animateElevation", entry, it) }
    }
}

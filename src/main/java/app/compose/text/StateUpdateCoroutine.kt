package app.compose.text

import androidx.compose.foundation.interaction.Interaction
import app.util.compat.NamedCall
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class StateUpdateCoroutine(
    val animatable: Any,
    val interaction: Interaction?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Animates material's elevation animatable (a class private to compose-material) to the single
     * captured interaction. The scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { NamedCall.callDeclared(animatable.javaClass, animatable, "animateElevation", interaction, it) }
    }
}

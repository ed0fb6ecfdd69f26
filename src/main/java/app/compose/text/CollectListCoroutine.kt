package app.compose.text

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import app.util.compat.NamedCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CollectListCoroutine(
    val source: InteractionSource,
    val animatable: Any
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh list for each run is handed to material's collector together with the scope and
        // the elevation animatable (a class private to compose-material).
        val interactions = ArrayList<Interaction>()
        source.interactions.collect(NamedCall.create("androidx.compose.material.DefaultFloatingActionButtonElevation\$elevation\$2\$1\$1", interactions, scope, animatable) as FlowCollector<Interaction>)
    }
}

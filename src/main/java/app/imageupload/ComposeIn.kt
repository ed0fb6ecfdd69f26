package app.imageupload

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Composes content in the Composer that a compiled composable lambda holds: those classes take the
 * Composer as an argument, and Kotlin source calls composables only from composable code.
 */
fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** A compiled composable lambda (a function of the Composer and the changed flags) as composable content. */
fun composable(block: Any?): @Composable () -> Unit = {
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Any?)(currentComposer, 0)
}

/** A compiled composable lambda with a receiver (the scope, the Composer, the changed flags) as composable content. */
fun <S> scoped(block: Any?): @Composable S.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    if (block is ComposableLambda) block.invoke(this, currentComposer, 0)
    else (block as (Any?, Composer, Int) -> Any?)(this, currentComposer, 0)
}

/** A compiled lazy item of an index (the scope, the index, the Composer, the changed flags) as item content. */
fun indexed(block: Any?): @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit = { index ->
    @Suppress("UNCHECKED_CAST")
    if (block is ComposableLambda) block.invoke(this, index, currentComposer, 0)
    else (block as (Any?, Int, Composer, Int) -> Any?)(this, index, currentComposer, 0)
}

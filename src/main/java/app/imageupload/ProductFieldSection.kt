/*
 * Composes a padded column for editing one product field. It holds a text field bound to label and
 * onValueChange, a single-line field bound to textState whose trailing icon is built from
 * onItemClick, options and that state, and a lazy list over options, with 12 dp spacers between
 * them. invoke receives the Composer and the changed bitmask and emits the column's layout node by
 * hand: it creates or reuses the node, sets the measure policy, locals, key hash and modifier,
 * composes each child, then closes the node with endNode.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.imageupload

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui.MultiLambda

class ProductFieldSection(
    @JvmField val label: String,
    @JvmField val onValueChange: (@JvmSuppressWildcards String) -> Unit,
    @JvmField val flags: Int,
    @JvmField val textState: MutableState<String>,
    @JvmField val onItemClick: (@JvmSuppressWildcards List<String>) -> Unit,
    @JvmField val options: List<String>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skips only when (changed and 0xb) equals 2 and the composer allows skipping. For
        // example, changed 2 can skip, while changed 3 recomposes.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val padded = modifier.padding(16f.dp)
            val arrangement = Arrangement.Top
            val measurePolicy = ColumnMeasurePolicy(arrangement, Alignment.Start)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(padded)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created on first insertion, and on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored and applied only on insertion or when it differs from the
            // remembered value. Otherwise the node keeps the hash set earlier.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            composer.apply(materialized, ComposeUiNode.SetModifier)
            val fillWidth = modifier.fillMaxWidth(1.0f)
            val firstLabel = ProductEditorSingletons.firstFieldLabel
            val shifted = flags shr 6
            // The first field shows label as its value and firstLabel as its label text.
            composeIn(composer) { OutlinedTextField(label, onValueChange, fillWidth, label = firstLabel) }
            val spacing = 12f
            composeIn(composer) { Spacer(modifier.height(spacing.dp)) }
            val state = textState
            // currentText is read once here, so the second field shows the state's value as of
            // this composition.
            val currentText = state.value
            val secondFillWidth = modifier.fillMaxWidth(1.0f)
            val stateChanged = composer.changed(state)
            var onTextChange = composer.rememberedValue()
            // Reuse the remembered setter unless the state changed
            if (stateChanged || onTextChange === Composer.Empty) {
                // On first composition the slot holds Composer.Empty, so a new StateSetterLambda
                // over textState is created and remembered.
                onTextChange = StateSetterLambda(state as MutableState<Any?>, 2)
                composer.updateRememberedValue(onTextChange)
            }
            // The trailing icon is a restartable composable lambda with a fixed key, closing over
            // onItemClick, options and the same text state.
            val trailingIcon = composable(
                composableLambda(composer, 1119377979, true, PanelContentLambda(onItemClick, options, state))
            )
            composeIn(composer) {
                OutlinedTextField(
                    currentText, onTextChange as (String) -> Unit, secondFillWidth,
                    label = ProductEditorSingletons.secondFieldLabel, trailingIcon = trailingIcon, singleLine = true,
                )
            }
            composeIn(composer) { Spacer(modifier.height(spacing.dp)) }
            composeIn(composer) {
                LazyColumn(modifier.fillMaxWidth(1.0f), content = MultiLambda(7, options, onItemClick) as LazyListScope.() -> Unit)
            }
            // Closes the node opened by startReusableNode, so the two calls must stay paired.
            composer.endNode()
        }
        return Unit
    }
}

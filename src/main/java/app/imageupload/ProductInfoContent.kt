/*
 * Emits one column node holding the product information form: a title field, a dropdown menu box,
 * then value, detail and note fields, with an 8 dp spacer between each neighbouring pair. The
 * column is built by hand through the composer in a fixed order: start a reusable node, create or
 * reuse it, apply the measure policy, composition locals, key hash and modifier, compose the
 * children, then end the node. Each text field sends edits to the view model through a
 * FieldUpdater, with indices from 0 for title to 3 for note. The dropdown box forwards its expand
 * requests to a MultiLambda with code 8. All state values are read during composition, so a change
 * to any of them recomposes this block.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material.ExperimentalMaterialApi::class)

package app.imageupload

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import app.animation.ComposableBlock
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.ui.MultiLambda
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

class ProductInfoContent(
    val titleState: State<String>,
    val viewModel: DataEntryViewModel,
    val visibleState: State<Boolean>,
    val nameState: State<String>,
    val fieldList: List<*>,
    val valueState: State<String>,
    val detailState: State<String>,
    val noteState: State<String>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The whole column is skipped only when the masked bits equal 2 and composer.skipping returns true.
        if ((changed and 0xB) == 2 && composer.skipping) {
            // Skipping leaves the column and fields emitted last time unchanged.
            composer.skipToGroupEnd()
        } else {
            // Column node with default arrangement and alignment, emitted step by step
            val modifier = Modifier
            // Arrangement.Top adds no gaps of its own, so all vertical spacing comes from the
            // Spacer calls below.
            val measurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // Composed modifiers are resolved against this composer here, before the result is set
            // on the node.
            val materializedModifier = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // The node must be emitted against an Applier, so any other applier is reported
            // before emission starts.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only on first insertion. On recomposition the node already in
            // this slot is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // one, e.g. recomposing at the same position finds the same hash and skips the write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            composer.apply(materializedModifier, ComposeUiNode.SetModifier)

            // Reading the state here is what subscribes this block to title changes.
            val title = titleState.value
            val titleModifier = modifier.fillMaxWidth(1f)

            composeIn(composer) {
                OutlinedTextField(
                    title, FieldUpdater(viewModel, 0), titleModifier, label = ProductScreenCallbacks.titleLabel, singleLine = true,
                )
            }
            // One 8 dp gap is shared by all four spacers.
            val spacing = 8f
            composeIn(composer) { Spacer(modifier.height(spacing.dp)) }
            // The menu's open flag comes from visibleState. Its content block gets nameState,
            // visibleState, viewModel and fieldList with variant 1.
            composeIn(composer) {
                // visibleState.value is the expanded flag, and the MultiLambda, cast to (Boolean)
                // -> Unit, serves as onExpandedChange, so the box's requested new expanded value
                // goes to it.
                ExposedDropdownMenuBox(
                    visibleState.value,
                    MultiLambda(8, viewModel, visibleState) as (Boolean) -> Unit,
                    content = scoped(composableLambda(
                        composer, 1939160673, true,
                        ComposableBlock(
                            nameState,
                            visibleState,
                            viewModel,
                            fieldList,
                            1,
                        ),
                    )),
                )
            }
            composeIn(composer) { Spacer(modifier.height(spacing.dp)) }
            val value = valueState.value
            // The value and detail fields use keyboard options type 3, while the title and note
            // fields pass none.
            val valueKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            val valueModifier = modifier.fillMaxWidth(1f)

            composeIn(composer) {
                // Unlike the title, the value and detail fields leave singleLine at its default.
                OutlinedTextField(
                    value, FieldUpdater(viewModel, 1), valueModifier, label = ProductScreenCallbacks.valueLabel, keyboardOptions = valueKeyboardOptions,
                )
            }
            composeIn(composer) { Spacer(modifier.height(spacing.dp)) }
            val detail = detailState.value
            val detailKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            val detailModifier = modifier.fillMaxWidth(1f)

            composeIn(composer) {
                OutlinedTextField(
                    detail, FieldUpdater(viewModel, 2), detailModifier, label = ProductScreenCallbacks.detailLabel, keyboardOptions = detailKeyboardOptions,
                )
            }
            composeIn(composer) { Spacer(modifier.height(spacing.dp)) }
            val note = noteState.value
            val noteModifier = modifier.fillMaxWidth(1f)

            composeIn(composer) {
                // The note field passes no keyboard options and is capped at three lines.
                OutlinedTextField(
                    note, FieldUpdater(viewModel, 3), noteModifier, label = ProductScreenCallbacks.noteLabel, maxLines = 3,
                )
            }
            // Closes the node opened with startReusableNode above, so every path through this branch has to reach
            // this call.
            composer.endNode()
        }
    }
}

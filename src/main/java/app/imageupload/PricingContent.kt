@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material.ExperimentalMaterialApi::class)

package app.imageupload

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Body of the pricing section: price, discount and total fields with 8-unit spacers between them.
 * All three use keyboard options type 9 and FieldUpdater indices 4 to 6, which follow the product
 * info indices 0 to 3.
 */
class PricingContent(
    val priceState: State<String>,
    val viewModel: DataEntryViewModel,
    val discountState: State<String>,
    val totalState: State<String>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The whole column is skipped only when the masked bits equal 2 and composer.skipping returns true.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column node with default arrangement and alignment, emitted step by step
            val modifier = Modifier
            val measurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // The node must be emitted against an Applier, so any other applier is reported
            // first.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the stored value differs from
            // it.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            composer.apply(materializedModifier, ComposeUiNode.SetModifier)

            val price = priceState.value
            val priceKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
            val priceModifier = modifier.fillMaxWidth(1f)

            composeIn(composer) {
                OutlinedTextField(
                    price, FieldUpdater(viewModel, 4), priceModifier, label = ProductScreenCallbacks.priceLabel, keyboardOptions = priceKeyboardOptions, singleLine = true,
                )
            }
            val spacing = 8f
            composeIn(composer) { Spacer(modifier.height(spacing.dp)) }
            val discount = discountState.value
            val discountKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
            val discountModifier = modifier.fillMaxWidth(1f)

            composeIn(composer) {
                OutlinedTextField(
                    discount, FieldUpdater(viewModel, 5), discountModifier, label = ProductScreenCallbacks.discountLabel, keyboardOptions = discountKeyboardOptions, singleLine = true,
                )
            }
            composeIn(composer) { Spacer(modifier.height(spacing.dp)) }
            val total = totalState.value
            val totalKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
            val totalModifier = modifier.fillMaxWidth(1f)

            composeIn(composer) {
                OutlinedTextField(
                    total, FieldUpdater(viewModel, 6), totalModifier, label = ProductScreenCallbacks.totalLabel, keyboardOptions = totalKeyboardOptions, singleLine = true,
                )
            }
            // Closes the node opened with startReusableNode above, so every path through this branch has to reach
            // this call.
            composer.endNode()
        }
    }
}

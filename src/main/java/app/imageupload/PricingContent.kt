package app.imageupload

import androidx.compose.foundation.layout.C_2
import androidx.compose.foundation.layout.L0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.p_2
import app.compose.text.TextFields
import app.helper.ComposerHelper
import app.input.InputOptions
import app.modifier.AlignmentCompanion
import app.modifier.LayoutModifierHelper
import app.modifier.Modifier
import app.node.LayoutNodeSetters
import app.runtime.Composer
import app.runtime.NodeApplier
import app.runtime.NodeUpdater
import app.runtime.ObservedState

/**
 * Body of the pricing section: price, discount and total fields with 8-unit spacers between them.
 * All three use input options type 9 and FieldUpdater indices 4 to 6, which follow the product
 * info indices 0 to 3.
 */
class PricingContent(
    val priceState: ObservedState<String>,
    val navigator: DataEntryViewModel,
    val discountState: ObservedState<String>,
    val totalState: ObservedState<String>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The whole column is skipped only when the masked bits equal 2 and D returns true.
        if ((changed and 0xB) == 2 && composer.D()) {
            composer.N()
        } else {
            // Column node with default arrangement and alignment, emitted step by step
            val modifier = Modifier
            val measurePolicy = C_2.a(p_2.c, AlignmentCompanion.start, composer, 0)
            val keyHash = composer.b0()
            val localMap = composer.V()
            val materializedModifier = LayoutModifierHelper.materialize(modifier, composer)
            val nodeFactory = LayoutNodeSetters.nodeFactory
            // The node must be emitted against a NodeApplier, so any other applier is reported
            // first.
            if (composer.G() !is NodeApplier) {
                NodeUpdater.reportInvalidApplier()
            }
            composer.C()
            if (composer.u()) {
                composer.c(nodeFactory)
            } else {
                composer.X()
            }
            NodeUpdater.set(LayoutNodeSetters.setMeasurePolicy, measurePolicy, composer)
            NodeUpdater.set(LayoutNodeSetters.setLocalMap, localMap, composer)
            val setKeyHash = LayoutNodeSetters.setCompositeKeyHash
            // The key hash is written only when the node is new or the stored value differs from
            // it.
            if (composer.u() || composer.j() != keyHash) {
                ComposerHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(LayoutNodeSetters.setModifier, materializedModifier, composer)

            val state = priceState.value
            val keyboardOptions = InputOptions.ofType(9)
            val priceModifier = L0_2.c(modifier, 1f)

            TextFields.textField(
                state, FieldUpdater(navigator, 4), priceModifier, false, false, null,
                ProductScreenCallbacks.priceLabel, null, null, null, false, null, keyboardOptions, null, true, 0, 0,
                null, null, null, composer, 1573248, 24576, 1028024,
            )
            val spacing = 8f
            b_2.b(L0_2.d(modifier, spacing), composer)
            val state2 = discountState.value
            val keyboardOptions2 = InputOptions.ofType(9)
            val discountModifier = L0_2.c(modifier, 1f)

            TextFields.textField(
                state2, FieldUpdater(navigator, 5), discountModifier, false, false, null,
                ProductScreenCallbacks.discountLabel, null, null, null, false, null, keyboardOptions2, null, true, 0, 0,
                null, null, null, composer, 1573248, 24576, 1028024,
            )
            b_2.b(L0_2.d(modifier, spacing), composer)
            val state3 = totalState.value
            val keyboardOptions3 = InputOptions.ofType(9)
            val totalModifier = L0_2.c(modifier, 1f)

            TextFields.textField(
                state3, FieldUpdater(navigator, 6), totalModifier, false, false, null,
                ProductScreenCallbacks.totalLabel, null, null, null, false, null, keyboardOptions3, null, true, 0, 0,
                null, null, null, composer, 1573248, 24576, 1028024,
            )
            // Closes the node opened with C above, so every path through this branch has to reach
            // this call.
            composer.h0()
        }
    }
}

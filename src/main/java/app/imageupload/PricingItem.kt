/*
 * Renders the pricing entry of a lazy list as an expandable section titled Pricing, which is open
 * only when selectedState holds "pricing". Its header click handler is a StateToggleAction over
 * selectedState with code 5, kept in the composition's remembered slot. The section body is a
 * PricingContent built from the price, discount and total states and the view model, wrapped in a
 * composable lambda with a fixed key. When the change bits and the composer allow it, the whole
 * item is skipped.
 */
package app.imageupload

import app.camera.ui.StateToggleAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda

class PricingItem(
    val selectedState: MutableState<String?>,
    val priceState: State<String>,
    val viewModel: DataEntryViewModel,
    val discountState: State<String>,
    val totalState: State<String>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Composes unless the bits under mask 0x51 equal 0x10 and the composer is skipping, e.g.
        // changed 0x10 with skipping true goes to skipToGroupEnd, while changed 0x11 masks to 0x11
        // and composes.
        if ((changed and 0x51) != 0x10 || !composer.skipping) {
            val selectedState = selectedState
            val isExpanded = selectedState.value == "pricing"
            // The click handler is rebuilt when composer.changed reports a change for selectedState or nothing
            // has been remembered yet. Otherwise the remembered one is reused.
            val keyChanged = composer.changed(selectedState)
            // remembered click handler, recreated when the state object changes
            var onHeaderClick = composer.rememberedValue()
            if (keyChanged || onHeaderClick === Composer.Empty) {
                onHeaderClick = StateToggleAction(selectedState as MutableState<Any?>, 5)
                composer.updateRememberedValue(onHeaderClick)
            }

            @Suppress("UNCHECKED_CAST")
            composeIn(composer) { ExpandableSection(
                title = "Pricing",
                isExpanded = isExpanded,
                onToggleExpand = onHeaderClick as () -> Unit,
                content = composable(composableLambda(
                    composer, -1013975348, true,
                    PricingContent(
                        priceState,
                        viewModel,
                        discountState,
                        totalState,
                    ),
                )),
            ) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

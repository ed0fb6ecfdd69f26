package app.imageupload

import app.camera.ui.StateToggleAction
import app.collections.persistent.ComposableLambdas
import app.lazylist.ItemScope
import app.runtime.Composer
import app.runtime.MutableTextState
import app.runtime.ObservedState

/**
 * List item for the collapsible pricing section, which is expanded only while selectedState holds
 * "pricing".
 */
class PricingItem(
    val selectedState: MutableTextState<String>,
    val priceState: ObservedState<String>,
    val navigator: DataEntryViewModel,
    val discountState: ObservedState<String>,
    val totalState: ObservedState<String>,
) : Function3<ItemScope, Composer, Int, Unit> {

    override fun invoke(item: ItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) != 0x10 || !composer.D()) {
            val selectedState = selectedState
            val isExpanded = selectedState.value == "pricing"
            // The click handler is rebuilt when k0 reports a change for selectedState or nothing
            // has been remembered yet. Otherwise the remembered one is reused.
            val keyChanged = composer.k0(selectedState)
            // remembered click handler, recreated when the state object changes
            var onHeaderClick = composer.j()
            if (keyChanged || onHeaderClick === Composer.Empty) {
                // Variant 5 belongs to the pricing section; the info section uses 4 on the same
                // state.
                onHeaderClick = StateToggleAction(selectedState, 5)
                composer.a0(onHeaderClick)
            }

            // The remembered slot is untyped, so it is cast to a no-argument function before use.
            @Suppress("UNCHECKED_CAST")
            ExpandableSection(
                title = "Pricing",
                isExpanded = isExpanded,
                onHeaderClick = onHeaderClick as () -> Unit,
                content = ComposableLambdas.create(
                    -1013975348,
                    PricingContent(
                        priceState,
                        navigator,
                        discountState,
                        totalState,
                    ),
                    composer,
                ),
                composer = composer,
                params = 0xC06,
            )
        } else {
            composer.N()
        }
    }
}

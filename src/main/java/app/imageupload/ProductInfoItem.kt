package app.imageupload

import app.camera.ui.StateToggleAction
import app.collections.persistent.ComposableLambdas
import app.lazylist.ItemScope
import app.runtime.Composer
import app.runtime.MutableTextState
import app.runtime.ObservedState

/**
 * List item for the collapsible product information section, which is expanded only while
 * selectedState holds "info".
 */
class ProductInfoItem(
    val selectedState: MutableTextState<String>,
    val titleState: ObservedState<String>,
    val navigator: DataEntryViewModel,
    val visibleState: ObservedState<Boolean>,
    val nameState: ObservedState<String>,
    val fieldList: List<*>,
    val valueState: ObservedState<String>,
    val detailState: ObservedState<String>,
    val noteState: ObservedState<String>,
) : Function3<ItemScope, Composer, Int, Unit> {

    override fun invoke(item: ItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) != 0x10 || !composer.D()) {
            val selectedState = selectedState
            val isExpanded = selectedState.value == "info"
            // The click handler is rebuilt when k0 reports a change for selectedState or nothing
            // has been remembered yet. Otherwise the remembered one is reused.
            val keyChanged = composer.k0(selectedState)
            // remembered click handler, recreated when the state object changes
            var onHeaderClick = composer.j()
            if (keyChanged || onHeaderClick === Composer.Empty) {
                // Variant 4 belongs to the info section; the pricing section uses 5 on the same
                // state.
                onHeaderClick = StateToggleAction(selectedState, 4)
                composer.a0(onHeaderClick)
            }

            // The remembered slot is untyped, so it is cast to a no-argument function before use.
            @Suppress("UNCHECKED_CAST")
            ExpandableSection(
                title = "Product Information",
                isExpanded = isExpanded,
                onHeaderClick = onHeaderClick as () -> Unit,
                content = ComposableLambdas.create(
                    -580011667,
                    ProductInfoContent(
                        titleState,
                        navigator,
                        visibleState,
                        nameState,
                        fieldList,
                        valueState,
                        detailState,
                        noteState,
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

package app.imageupload

import app.collections.persistent.ColorLambda
import app.lazylist.ListScope
import app.runtime.MutableTextState
import app.runtime.ObservedState

/**
 * Builds the list as a header, then the product info item, then the pricing item. Both sections
 * compare the same selectedState against different strings, so at most one of them is expanded at
 * a time.
 */
class ProductDetailsList(
    val selectedState: MutableTextState<String>,
    titleState: MutableTextState<String>,
    val navigator: DataEntryViewModel,
    visibleState: MutableTextState<Boolean>,
    nameState: MutableTextState<String>,
    val fieldList: List<*>,
    valueState: MutableTextState<String>,
    detailState: MutableTextState<String>,
    noteState: MutableTextState<String>,
    priceState: MutableTextState<String>,
    discountState: MutableTextState<String>,
    totalState: MutableTextState<String>,
) : Function1<ListScope, Unit> {
    /**
     * The mutable states are kept as ObservedState, so the section items receive read-only views
     * of them.
     */
    val titleState: ObservedState<String> = titleState
    val visibleState: ObservedState<Boolean> = visibleState
    val nameState: ObservedState<String> = nameState
    val valueState: ObservedState<String> = valueState
    val detailState: ObservedState<String> = detailState
    val noteState: ObservedState<String> = noteState
    val priceState: ObservedState<String> = priceState
    val discountState: ObservedState<String> = discountState
    val totalState: ObservedState<String> = totalState

    override fun invoke(listScope: ListScope) {
        listScope.item(content = ProductScreenCallbacks.header)
        val infoItem = ProductInfoItem(
            selectedState,
            titleState,
            navigator,
            visibleState,
            nameState,
            fieldList,
            valueState,
            detailState,
            noteState,
        )
        // Each item is wrapped with its own fixed key.
        listScope.item(content = ColorLambda(1390868001, true, infoItem))
        val pricingItem = PricingItem(
            selectedState,
            priceState,
            navigator,
            discountState,
            totalState,
        )
        listScope.item(content = ColorLambda(956904320, true, pricingItem))
    }
}

/*
 * Fills a lazy list with three items in order: a shared header from ProductScreenCallbacks, the
 * product information section and the pricing section. Both section items get the same
 * selectedState and view model, and each gets only the states its own fields show. Since one
 * section opens on "info" and the other on "pricing", the single selectedState decides which of
 * them is expanded. Each section is wrapped as a composable lambda instance with a fixed key
 * before it is handed to listScope.item.
 */
package app.imageupload

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

class ProductDetailsList(
    val selectedState: MutableState<String?>,
    titleState: State<String>,
    val viewModel: DataEntryViewModel,
    visibleState: State<Boolean>,
    nameState: State<String>,
    val fieldList: List<*>,
    valueState: State<String>,
    detailState: State<String>,
    noteState: State<String>,
    priceState: State<String>,
    discountState: State<String>,
    totalState: State<String>,
) : Function1<LazyListScope, Unit> {
    /**
     * The mutable states are kept as State, so the section items receive read-only views
     * of them.
     */
    val titleState: State<String> = titleState
    val visibleState: State<Boolean> = visibleState
    val nameState: State<String> = nameState
    val valueState: State<String> = valueState
    val detailState: State<String> = detailState
    val noteState: State<String> = noteState
    val priceState: State<String> = priceState
    val discountState: State<String> = discountState
    val totalState: State<String> = totalState

    override fun invoke(listScope: LazyListScope) {
        listScope.item(content = ProductScreenCallbacks.header)
        val infoItem = ProductInfoItem(
            selectedState,
            titleState,
            viewModel,
            visibleState,
            nameState,
            fieldList,
            valueState,
            detailState,
            noteState,
        )
        // The information item is added before pricing, so it precedes it in the list, and the two
        // use the fixed keys 1390868001 and 956904320.
        listScope.item(content = scoped(composableLambdaInstance(1390868001, true, infoItem)))
        val pricingItem = PricingItem(
            selectedState,
            priceState,
            viewModel,
            discountState,
            totalState,
        )
        listScope.item(content = scoped(composableLambdaInstance(956904320, true, pricingItem)))
    }
}

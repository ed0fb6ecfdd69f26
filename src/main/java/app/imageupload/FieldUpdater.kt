package app.imageupload

/**
 * Returns a setter bound to one field. Text is stored as is, with no parsing or checks, even for
 * COST, PRICE or DISCOUNT.
 */
fun getFieldUpdater(
    field: TextField,
    viewModel: DataEntryViewModel
) : (String) -> Unit {
    // field is fixed when the setter is created. Only the stored text changes per call.
    return {
        when(field) {
            TextField.ID -> viewModel.idFlow.value = it
            TextField.NAME -> viewModel.nameFlow.value = it
            TextField.COST -> {
                viewModel.costFlow.value = it
            }
            TextField.DESCRIPTION -> viewModel.descriptionFlow.value = it
            TextField.PRICE -> viewModel.priceFlow.value = it
            TextField.MAX_QUANTITY_ALLOWED -> viewModel.maxQuantityFlow.value = it
            TextField.DISCOUNT -> viewModel.discountFlow.value = it
        }
    }
}

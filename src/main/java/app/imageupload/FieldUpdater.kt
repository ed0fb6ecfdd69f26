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

/** The form's text fields, as getFieldUpdater writes them. */
enum class TextField { ID, NAME, COST, DESCRIPTION, PRICE, MAX_QUANTITY_ALLOWED, DISCOUNT }

/**
 * The setter of the form's field at index: 0 name, 1 maximum per order, 2 priority (held as ID),
 * 3 details, 4 price, 5 store price (cost), 6 sale price (discount).
 */
class FieldUpdater(viewModel: DataEntryViewModel, index: Int) : (String) -> Unit by getFieldUpdater(
    listOf(TextField.NAME, TextField.MAX_QUANTITY_ALLOWED, TextField.ID, TextField.DESCRIPTION,
        TextField.PRICE, TextField.COST, TextField.DISCOUNT)[index], viewModel)

/*
 * Receives flow emissions and writes them into the view model's flows, choosing its behaviour by
 * caseIndex. Case 0 stores the emission as a list in brandsFlow, then sets mainImageFlow to true
 * when that stored list is non-empty. Any other case treats the emission as a list of properties,
 * reads each property's values from the DAO and stores the pairs in categoriesFlow.
 */
package app.imageupload

import com.misavik.massrofistoreowners.models.Product.ProductProperties
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/** Collects property lists into the view model's state flows. */
class PropertyListCollector(
    private val viewModel: DataEntryViewModel,
    private val caseIndex: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (caseIndex) {
            0 -> {
                viewModel.brandsFlow.value = value as List<*>
                viewModel.mainImageFlow.value = !viewModel.brandsFlow.value.isEmpty()
            }
            else -> loadPropertyValues(value as List<ProductProperties>)
        }
    }

    /** Loads the values of each property in turn and stores the property/value pairs. */
    private suspend fun loadPropertyValues(propertyList: List<ProductProperties>) {
        val propertiesWithValues =
            propertyList.map { property ->
                val valuesFlow = viewModel.repository.productDao.getValuesByPropertyId(property.id)
                // first() suspends until the DAO flow emits once and then stops collecting, so
                // properties are read one after another.
                val values = valuesFlow.first()
                Pair(property, values)
            }
        // The pairs are published in one assignment after every lookup finishes, so observers
        // never see a partial list; an empty input stores an empty list.
        viewModel.categoriesFlow.value = propertiesWithValues
    }
}

package app.ui.product

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.misavik.massrofistoreowners.models.Product.ProductProperties
import com.misavik.massrofistoreowners.models.Product.PropertyValue

/** A product's property with its values, and one value's row. */
object ProductPropertyViews {
    /** The values' list scrolls inside the card, so the card's height is bounded. */
    @Composable
    fun PropertyGroup(properties: ProductProperties, values: List<*>) {
        Card(modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp).padding(8.dp), elevation = 2.dp) {
            PropertyNameRow(properties, values).invoke(currentComposer, 0)
        }
    }

    @Composable
    fun PropertyValueRow(value: PropertyValue) {
        ComposableCallback(value, 0).invoke(currentComposer, 0)
    }
}

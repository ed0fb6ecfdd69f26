/*
 * Holds the product form's texts and icons as composable lambdas in two objects. Each is a single
 * instance created with its object, so every caller shares it and no lambda is rebuilt per
 * composition.
 */
package app.imageupload

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The product form's fixed texts: the list header, the field labels and the dialog's button contents. */
object ProductScreenCallbacks {
    /**
     * Uses a LazyItemScope receiver so it can serve as a lazy list item, and the bottom padding
     * separates it from the first field.
     */
    val header: @Composable LazyItemScope.() -> Unit = {
        Text("Product", Modifier.padding(bottom = 8.dp), style = MaterialTheme.typography.h6)
    }
    val titleLabel: @Composable () -> Unit = { Text("Name") }
    /**
     * Labels follow the shown text, not the property name: valueLabel reads "Maximum per order"
     * and detailLabel reads "Priority".
     */
    val valueLabel: @Composable () -> Unit = { Text("Maximum per order") }
    val detailLabel: @Composable () -> Unit = { Text("Priority") }
    val noteLabel: @Composable () -> Unit = { Text("Details") }
    val priceLabel: @Composable () -> Unit = { Text("Price") }
    /**
     * discountLabel reads "Store price" and totalLabel reads "Sale price", whatever the names
     * suggest.
     */
    val discountLabel: @Composable () -> Unit = { Text("Store price") }
    val totalLabel: @Composable () -> Unit = { Text("Sale price") }
    /**
     * The RowScope receiver matches a Button's content slot.
     */
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Add") }
    /**
     * An icon-only button whose contentDescription is its accessibility label.
     */
    val actionButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = "Add value") }
    val sectionLabel: @Composable () -> Unit = { Text("Section") }
    val addIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = "Add") }
}

/** The property dialog's field labels and an extra image's remove icon. */
object ProductEditorSingletons {
    val firstFieldLabel: @Composable () -> Unit = { Text("Property name") }
    val secondFieldLabel: @Composable () -> Unit = { Text("Value") }
    /**
     * Tinted white instead of taking the theme's content color.
     */
    val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Remove image", tint = Color.White) }
}

/*
 * Renders the product information entry of a lazy list as an expandable section titled Product
 * Information, which is open only when selectedState holds "info". Its header click handler is a
 * StateToggleAction over selectedState with code 4, kept in the composition's remembered slot. The
 * section body is a ProductInfoContent wrapped in a composable lambda with key -580011667. It
 * receives the title, dropdown, value, detail and note states together with the view model and the
 * field list. When the change bits and the composer allow it, the whole item is skipped.
 */
package app.imageupload

import app.camera.ui.StateToggleAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda

class ProductInfoItem(
    val selectedState: MutableState<String?>,
    val titleState: State<String>,
    val viewModel: DataEntryViewModel,
    val visibleState: State<Boolean>,
    val nameState: State<String>,
    val fieldList: List<*>,
    val valueState: State<String>,
    val detailState: State<String>,
    val noteState: State<String>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Composes unless the bits under mask 0x51 equal 0x10 and the composer is skipping, e.g.
        // changed 0x50 masks to 0x50 and composes.
        if ((changed and 0x51) != 0x10 || !composer.skipping) {
            val selectedState = selectedState
            // Any other value, including null or "pricing", collapses this section.
            val isExpanded = selectedState.value == "info"
            // The click handler is rebuilt when composer.changed reports a change for selectedState or nothing
            // has been remembered yet. Otherwise the remembered one is reused.
            val keyChanged = composer.changed(selectedState)
            // remembered click handler, recreated when the state object changes
            var onHeaderClick = composer.rememberedValue()
            if (keyChanged || onHeaderClick === Composer.Empty) {
                onHeaderClick = StateToggleAction(selectedState as MutableState<Any?>, 4)
                composer.updateRememberedValue(onHeaderClick)
            }

            @Suppress("UNCHECKED_CAST")
            composeIn(composer) { ExpandableSection(
                title = "Product Information",
                isExpanded = isExpanded,
                onToggleExpand = onHeaderClick as () -> Unit,
                content = composable(composableLambda(
                    composer, -580011667, true,
                    ProductInfoContent(
                        titleState,
                        viewModel,
                        visibleState,
                        nameState,
                        fieldList,
                        valueState,
                        detailState,
                        noteState,
                    ),
                )),
            ) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

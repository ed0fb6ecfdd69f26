package app.ui.product

import com.misavik.massrofistoreowners.models.Product.ProductProperties
import com.misavik.massrofistoreowners.models.Product.PropertyValue
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.imageupload.composeIn

/**
 * Lazy-list item content for the entry at the given index in [items]. Kind 0 treats each entry as a pair of
 * properties and their values; any other kind treats each entry as a single [PropertyValue].
 */
class ProductPropertiesItems(
    val items: List<*>,
    val kind: Int,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Flags already present in 0x70 are kept as given; only when none are set is 32 or
                // 16 added, chosen by composer.changed(index).
                val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
                // The body is skipped only when the flags match 144 and composer.skipping is true;
                // otherwise the entry is emitted again.
                if ((dirty and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each entry must be a Pair whose second is a List, or the casts fail.
                    val pair = items[index] as Pair<*, *>
                    val values = (items[index] as Pair<*, *>).second as List<*>
                    composeIn(composer) { ProductPropertyViews.PropertyGroup(pair.first as ProductProperties, values) }
                }
            }
            else -> {
                val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
                if ((dirty and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here each entry must itself be a PropertyValue.
                    composeIn(composer) { ProductPropertyViews.PropertyValueRow(items[index] as PropertyValue) }
                }
            }
        }
    }
}

@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import com.misavik.massrofistoreowners.models.Product.ProductProperties
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTypography
import kotlin.jvm.internal.Lambda
import androidx.compose.material.LocalColors
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.ListActionFunction
import app.imageupload.composeIn

/** Column with the property group's title above the list of its values. */
class PropertyNameRow(
    val properties: ProductProperties,
    val items: List<*>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skips only when the flags match 2 and composer.skipping is true.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val padded = modifier.padding(16f.dp)
            val alignment = Alignment.CenterHorizontally
            val measurePolicy = ColumnMeasurePolicy(Arrangement.Top, alignment)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(padded)
            val nodeFactory = ComposeUiNode.Constructor
            // Any applier other than an Applier ends in invalidApplier() and a thrown NullPointerException,
            // before any node is touched.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // composer.inserting decides between creating a node from nodeFactory and taking the useNode()
            // path.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            composer.apply(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting holds or the stored value differs from
            // keyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            composer.apply(materialized, ComposeUiNode.SetModifier)
            val propertyName = properties.propertyName
            val style = composer.consume(LocalTypography).h6
            val colors = LocalColors
            val textColor = composer.consume(colors).secondary
            val fullWidth = modifier.fillMaxWidth(1.0f)
            // spacing sets the bottom gap, the rounded shape and the inner padding, so changing it
            // moves all three together.
            val spacing = 8f
            val primary = composer.consume(colors).primary
            composeIn(composer) {
                Text(
                    propertyName ?: "",
                    fullWidth.padding(bottom = spacing.dp).background(primary, RoundedCornerShape(spacing.dp))
                        .padding(spacing.dp).then(HorizontalAlignElement(alignment)),
                    textColor, style = style,
                )
            }
            // The values list spans the full width and takes its content from items through
            // ListActionFunction with kind 3.
            composeIn(composer) { LazyColumn(modifier.fillMaxWidth(1.0f), content = ListActionFunction(items, 3) as LazyListScope.() -> Unit) }
            // Closes the node opened by startReusableNode(); every pass through this branch must reach it.
            composer.endNode()
        }
    }
}

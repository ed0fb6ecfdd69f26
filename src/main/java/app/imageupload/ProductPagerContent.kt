/*
 * Renders three kinds of pager and list content chosen by caseIndex: a removable chip for one
 * string entry, the screen for a given pager page, or an image card for one picked image. invoke
 * takes the scope, the index or page, the Composer and the changed mask, and no case reads the
 * scope. items and context carry the data each case needs, such as the entry list and its removal
 * callback, the DataEntryViewModel, or the State of image Uris. The default case emits its Box
 * node by hand and closes it with endNode.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.imageupload

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.background
import coil.compose.AsyncImagePainter
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

class ProductPagerContent(
    @JvmField val caseIndex: Int,
    @JvmField val items: Any?,
    @JvmField val context: Any?
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When changed has no bits set in 0x70, the result of composer.changed(index) supplies
                // 32 or 16 instead.
                val flags = if ((changed and 0x70) == 0) {
                    changed or (if (composer.changed(index)) 32 else 16)
                } else {
                    changed
                }
                // Skip when the index is unchanged and the composer allows skipping
                if ((flags and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val list = items as List<*>
                    val item = list[index]
                    // The entry at index must be a String, and an index outside the list throws
                    // from List.get.
                    val text = item as String
                    composeIn(composer) {
                        // The chip's action is ProductEditorLambda branch 2, which hands context a
                        // copy of the list with every entry equal to text removed.
                        PropertyChip(
                            text,
                            ProductEditorLambda(context as Function1<*, *>, list, text, 2) as () -> Unit,
                        )
                    }
                }
                return Unit
            }

            1 -> {
                val composer = p3 as Composer
                val page = (p2 as Number).toInt()
                // Pages 0 to 3 each open their own group. Any other page opens an empty group. The
                // endReplaceableGroup call below closes the group in every case.
                if (page != 0) {
                    // Every page other than 0 casts context to DataEntryViewModel here, even pages
                    // above 3 that use no view model.
                    val viewModel = context as DataEntryViewModel
                    if (page != 1) {
                        if (page != 2) {
                            if (page != 3) {
                                composer.startReplaceableGroup(1332407498)
                            } else {
                                composer.startReplaceableGroup(1332407415)
                                composeIn(composer) { PropertyEditorScreen(viewModel) }
                            }
                        } else {
                            composer.startReplaceableGroup(1332407324)
                            composeIn(composer) { PropertyListScreen(viewModel) }
                        }
                    } else {
                        composer.startReplaceableGroup(1332407170)
                        composeIn(composer) { PropertyImagePicker(viewModel) }
                    }
                } else {
                    composer.startReplaceableGroup(1332406969)
                    // Page 0 always passes the same three fixed section names.
                    val sections = listOf("s1", "s2", "s3")
                    composeIn(composer) { SectionsPage(Modifier, context as DataEntryViewModel, sections) }
                }
                composer.endReplaceableGroup()
                return Unit
            }

            else -> {
                // Draws one picked image. page indexes images.value, so it must fall within that
                // list.
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val modifier = Modifier
                val padded = modifier.padding(8.dp)
                val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(padded)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // Creates the Box node on first insertion and reuses the existing one on
                // recomposition.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it changed since the last
                // composition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                }
                composer.apply(materialized, ComposeUiNode.SetModifier)
                val boxScope = BoxScopeInstance
                val images = items as State<List<Uri>>
                var painter: AsyncImagePainter? = null
                // The painter loads the Uri at page in the current image list. It is assigned
                // inside composeIn and read with !! below.
                composeIn(composer) { painter = rememberAsyncImagePainter(images.value[page]) }
                val fillWidth = modifier.fillMaxWidth(1.0f)
                val cornerRadius = 12f
                val clipped = fillWidth.clip(RoundedCornerShape(cornerRadius.dp))
                val borderColor = Color.Gray
                val shape = RoundedCornerShape(cornerRadius.dp)
                val brush = SolidColor(borderColor)
                // The image is clipped and bordered with the same 12 dp rounded shape and a 2 dp
                // gray border, so the border follows the clipped corners.
                val bordered = clipped.then(BorderModifierNodeElement(2.dp, brush, shape))
                composeIn(composer) { Image(painter!!, "Product Image", bordered, contentScale = ContentScale.Crop) }
                composeIn(composer) {
                    // A 24 dp red circular button in the top-end corner runs ImageButtonAction
                    // with the view model, this page and the image list.
                    IconButton(
                        ImageButtonAction(context as DataEntryViewModel, page, images),
                        with(boxScope) { modifier.align(Alignment.TopEnd) }.size(24.dp).background(
                            Color.Red,
                            CircleShape
                        ),
                        content = ProductEditorSingletons.iconButtonContent
                    )
                }
                // Closes the Box node opened by startReusableNode.
                composer.endNode()
                return Unit
            }
        }
    }
}

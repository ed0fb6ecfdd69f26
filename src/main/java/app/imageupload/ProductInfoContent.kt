package app.imageupload

import androidx.compose.foundation.layout.C_2
import androidx.compose.foundation.layout.L0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.p_2
import app.animation.ComposableBlock
import app.collections.persistent.ComposableLambdas
import app.compose.text.TextFields
import app.helper.ComposerHelper
import app.input.InputOptions
import app.menu.MenuBoxes
import app.modifier.AlignmentCompanion
import app.modifier.LayoutModifierHelper
import app.modifier.Modifier
import app.node.LayoutNodeSetters
import app.runtime.Composer
import app.runtime.NodeApplier
import app.runtime.NodeUpdater
import app.runtime.ObservedState
import app.ui.MultiLambda

/**
 * Body of the product information section: the title field, a menu box, then the value, detail and
 * note fields, with an 8-unit spacer between each. Each field writes back through FieldUpdater
 * with its own index, 0 to 3.
 */
class ProductInfoContent(
    val titleState: ObservedState<String>,
    val navigator: DataEntryViewModel,
    val visibleState: ObservedState<Boolean>,
    val nameState: ObservedState<String>,
    val fieldList: List<*>,
    val valueState: ObservedState<String>,
    val detailState: ObservedState<String>,
    val noteState: ObservedState<String>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The whole column is skipped only when the masked bits equal 2 and D returns true.
        if ((changed and 0xB) == 2 && composer.D()) {
            composer.N()
        } else {
            // Column node with default arrangement and alignment, emitted step by step
            val modifier = Modifier
            val measurePolicy = C_2.a(p_2.c, AlignmentCompanion.start, composer, 0)
            val keyHash = composer.b0()
            val localMap = composer.V()
            val materializedModifier = LayoutModifierHelper.materialize(modifier, composer)
            val nodeFactory = LayoutNodeSetters.nodeFactory
            // The node must be emitted against a NodeApplier, so any other applier is reported
            // before emission starts.
            if (composer.G() !is NodeApplier) {
                NodeUpdater.reportInvalidApplier()
            }
            composer.C()
            if (composer.u()) {
                composer.c(nodeFactory)
            } else {
                composer.X()
            }
            NodeUpdater.set(LayoutNodeSetters.setMeasurePolicy, measurePolicy, composer)
            NodeUpdater.set(LayoutNodeSetters.setLocalMap, localMap, composer)
            val setKeyHash = LayoutNodeSetters.setCompositeKeyHash
            // The key hash is written only when the node is new or the stored value differs from
            // it.
            if (composer.u() || composer.j() != keyHash) {
                ComposerHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(LayoutNodeSetters.setModifier, materializedModifier, composer)

            val state = titleState.value
            val titleModifier = L0_2.c(modifier, 1f)

            TextFields.textField(
                state, FieldUpdater(navigator, 0), titleModifier, false, false, null,
                ProductScreenCallbacks.titleLabel, null, null, null, false, null, null, null, true, 0, 0,
                null, null, null, composer, 1573248, 24576, 1032120,
            )
            val spacing = 8f
            b_2.b(L0_2.d(modifier, spacing), composer)
            // The menu's open flag comes from visibleState. Its content block gets nameState,
            // visibleState, navigator and fieldList with variant 1.
            MenuBoxes.menuBox(
                visibleState.value,
                MultiLambda(8, navigator, visibleState),
                null,
                ComposableLambdas.create(
                    1939160673,
                    ComposableBlock(
                        nameState,
                        visibleState,
                        navigator,
                        fieldList,
                        1,
                    ),
                    composer,
                ),
                composer,
                3072,
                4,
            )
            b_2.b(L0_2.d(modifier, spacing), composer)
            val state2 = valueState.value
            // The value and detail fields use input options type 3, while the title and note
            // fields pass none.
            val keyboardOptions2 = InputOptions.ofType(3)
            val descModifier = L0_2.c(modifier, 1f)

            TextFields.textField(
                state2, FieldUpdater(navigator, 1), descModifier, false, false, null,
                ProductScreenCallbacks.valueLabel, null, null, null, false, null, keyboardOptions2, null, false, 0, 0,
                null, null, null, composer, 1573248, 0, 1044408,
            )
            b_2.b(L0_2.d(modifier, spacing), composer)
            val state3 = detailState.value
            val keyboardOptions3 = InputOptions.ofType(3)
            val detailModifier = L0_2.c(modifier, 1f)

            TextFields.textField(
                state3, FieldUpdater(navigator, 2), detailModifier, false, false, null,
                ProductScreenCallbacks.detailLabel, null, null, null, false, null, keyboardOptions3, null, false, 0, 0,
                null, null, null, composer, 1573248, 0, 1044408,
            )
            b_2.b(L0_2.d(modifier, spacing), composer)
            val state4 = noteState.value
            val noteModifier = L0_2.c(modifier, 1f)

            TextFields.textField(
                state4, FieldUpdater(navigator, 3), noteModifier, false, false, null,
                ProductScreenCallbacks.noteLabel, null, null, null, false, null, null, null, false, 3, 0,
                null, null, null, composer, 1573248, 221184, 999352,
            )
            // Closes the node opened with C above, so every path through this branch has to reach
            // this call.
            composer.h0()
        }
    }
}

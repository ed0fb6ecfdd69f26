package app.imageupload

import androidx.compose.runtime.Composer

/**
 * Mode 0, mode 1 and all other modes each pick a screen. No mode forwards changedFlags with bit 0
 * set through updateChangedFlags.
 */
class PanelRenderer(@JvmField val viewModel: DataEntryViewModel, @JvmField val changedFlags: Int, @JvmField val mode: Int) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        return when (mode) {
            0 -> { composeIn(composer) { PropertyEditorScreen(viewModel) }; Unit }
            1 -> { composeIn(composer) { PropertyImagePicker(viewModel) }; Unit }
            else -> { composeIn(composer) { PropertyListScreen(viewModel) }; Unit }
        }
    }
}

package app.imageupload

/**
 * Mode 0, mode 1 and all other modes each pick a screen. Every mode passes changedFlags with bit 0
 * set through V.
 */
class PanelRenderer(@JvmField val state: PanelState, @JvmField val changedFlags: Int, @JvmField val mode: Int) : kotlin.jvm.internal.n_2(2), G5.p_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o0.v_2
        return when (mode) {
            0 -> { PropertyEditorScreen(state, composer, o0.A_2.V(changedFlags or 1)); Unit }
            1 -> { PropertyImagePicker(state, composer, o0.A_2.V(changedFlags or 1)); Unit }
            else -> { PropertyListScreen(state, composer, o0.A_2.V(changedFlags or 1)); Unit }
        }
    }
}

package app.camera.ui

// The flag is ignored; both kinds only touch the fragment reference.
internal class CameraFragmentToggle(
    private val fragment: com.misavik.massrofistoreowners.ui.fragments.camera.CameraFragment,
    private val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Kind 0 and every other kind run identical code, so kind has no effect.
        when (kind) {
            0 -> { fragment.javaClass }
            else -> { fragment.javaClass }
        }
    }
}

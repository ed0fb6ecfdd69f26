package app.camera.ui

// Kinds 0-3 set a flag; kinds 4 and 5 toggle the selected key between null and "info"/"pricing".
internal class StateToggleAction(
    private val state: androidx.compose.runtime.MutableState<Any?>,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = false
            3 -> state.value = false
            // Selecting the key already selected clears it to null; any other value, including
            // null, selects "info".
            4 -> state.value = if (state.value as String? == "info") null else "info"
            else -> state.value = if (state.value as String? == "pricing") null else "pricing"
        }
    }
}

package app.imageupload

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The id goes through resolveStringRes before lookup, so callers pass that function's input form.
 */
@Composable
fun StringResourceContent(resourceId: Int): String {
    return stringResource(resolveStringRes(resourceId))
}

/** The string resource behind an id: the id itself. */
fun resolveStringRes(id: Int): Int = id

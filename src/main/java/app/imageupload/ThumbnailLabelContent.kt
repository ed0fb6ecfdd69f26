/*
 * Composable row that shows an image URI as body text, followed by an info-icon button that runs
 * the supplied pick callback when tapped.
 */
package app.imageupload

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ThumbnailLabelContent(
    imageUri: String,
    onPickImage: () -> Unit
) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The URI string is shown exactly as passed, with a 4 dp spacer between it and the button.
        Text(text = imageUri, style = MaterialTheme.typography.body2)
        Spacer(modifier = Modifier.width(4.dp))
        IconButton(onClick = onPickImage) {
            // contentDescription is null, so accessibility services get no label for this button.
            Icon(Icons.Default.Info, contentDescription = null)
        }
    }
}

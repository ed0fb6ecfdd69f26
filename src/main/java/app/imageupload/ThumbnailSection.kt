/*
 * Composable section for choosing a thumbnail. It shows a 200 dp rounded box that opens the image
 * picker through PickImageAction when tapped. The box's content follows imageUri. With a URI, it
 * shows the image loaded by Coil, cropped to fill, plus a red close button that runs
 * ClearThumbnailAction. Without one, it shows an upload icon and prompt. The section only reads
 * imageUri, so what it shows changes only when the caller's state changes.
 */
package app.imageupload

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

@Composable
fun ThumbnailSection(
    paddingValues: PaddingValues,
    launcher: ActivityResultLauncher<String>,
    imageUri: State<Uri?>,
    viewModel: DataEntryViewModel
) {
    // padding(paddingValues) comes first, so the caller's insets apply before the extra 16 dp
    // sides. Vertical scroll keeps the title and box reachable when the padded height is smaller
    // than they need.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Text(text = "Thumbnail Image", fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(16.dp))
        // Clipping before clickable makes the tap area and ripple follow the rounded corners. A
        // tap anywhere on the box, even over a shown image, reopens the picker.
        Box(
            modifier = Modifier
                .size(200.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(2.dp, Color.Gray, RoundedCornerShape(12.dp))
                .clickable(onClick = PickImageAction(launcher)),
            contentAlignment = Alignment.Center
        ) {
            if (imageUri.value != null) {
                // rememberAsyncImagePainter keys on the URI, so a new selection starts a fresh
                // load, while recomposing with the same URI reuses the painter.
                val output: AsyncImagePainter = rememberAsyncImagePainter(imageUri.value)
                Image(
                    painter = output,
                    contentDescription = "Thumbnail",
                    modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop
                )
                // Declared after the Image inside the Box, so it draws on top at the top-end
                // corner. Tapping it sets the view model's selected image to null.
                IconButton(
                    onClick = ClearThumbnailAction(viewModel),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(32.dp)
                        .background(Color.Red, CircleShape)
                ) {
                    Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
                }
            } else {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The icon comes from a drawable resource referenced by its raw numeric id.
                    Icon(
                        painter = painterResource(2131165305),
                        contentDescription = "Add Thumbnail",
                        modifier = Modifier.size(48.dp),
                        tint = Color.Gray
                    )
                    Text(text = "Tap to Upload", color = Color.Gray)
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

package app.imageupload

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.misavik.massrofistoreowners.models.Product.ProductProperties
import com.misavik.massrofistoreowners.models.Product.PropertyValue

import kotlinx.coroutines.launch

/** Renders a dialog to add a new property and its associated values. */
@Composable
fun AddPropertyDialog(
    onDismiss: () -> Unit,
    onAdd: (String, List<String>) -> Unit,
    propertyName: String,
    onPropertyNameChange: (String) -> Unit,
    values: List<String>,
    onValuesChange: (List<String>) -> Unit,
) {
    // This text lives only while the dialog is composed, so closing the dialog drops any
    // unfinished value text.
    var newValueText by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { PropertyEditorConfirmButton(onAdd, propertyName, values) },
        dismissButton = { PropertyDialogDismissButton(onDismiss) },
        title = { Text("Add New Property") },
        text = { ProductFieldSection(propertyName, onPropertyNameChange, newValueText, { newValueText = it }, onValuesChange, values) },
    )
}

/** Shows a rounded chip for a property value with a remove action. */
@Composable
fun PropertyChip(text: String, onRemove: () -> Unit) {
    Card(
        modifier = Modifier.padding(end = 8.dp),
        shape = RoundedCornerShape(16),
        backgroundColor = MaterialTheme.colors.d(),
        elevation = 2.dp,
    ) {
        PropertyChipContent(text, onRemove)
    }
}

@Composable
fun PropertyEditorScreen(viewModel: DataEntryViewModel) {
    val scope = rememberCoroutineScope()
    val product by viewModel.product.collectAsState()
    val categories by viewModel.categories.collectAsState()

    val openDialog = remember { mutableStateOf(false) }
    val newPropertyName = remember { mutableStateOf("") }
    val newPropertyValues = remember { mutableStateOf(listOf<String>()) }
    // -1 marks "no existing property"; the add button resets it so addProperty receives -1 for a
    // new entry.
    var selectedPropertyId by remember { mutableStateOf(-1) }
    val selectedImageUri = remember { mutableStateOf("") }

    // Reload whenever the product changes
    LaunchedEffect(product) {
        // Keyed on product, so loading restarts whenever a different product arrives; a null
        // product loads nothing.
        product?.let { viewModel.loadProperties(it.id) }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    selectedPropertyId = -1
                    newPropertyName.value = ""
                    selectedImageUri.value = ""
                    newPropertyValues.value = emptyList()
                    openDialog.value = true
                },
            ) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        },
    ) { padding ->
        PropertyEditorContent(
            padding = padding,
            categories = categories,
        )
    }

    // The dialog is composed only while open; on close its remembered state is discarded and the
    // next open starts empty.
    if (openDialog.value) {
        AddPropertyDialog(
            onDismiss = { openDialog.value = false },
            onAdd = { name, values ->
                viewModel.addProperty(selectedPropertyId, name, values)
                openDialog.value = false
            },
            propertyName = newPropertyName.value,
            onPropertyNameChange = { newPropertyName.value = it },
            values = newPropertyValues.value,
            onValuesChange = { newPropertyValues.value = it },
        )
    }
}

/** Handles property image selection. */
@Composable
fun PropertyImagePicker(viewModel: DataEntryViewModel) {
    val selectedImage by viewModel.selectedImage.collectAsState()
    val scope = rememberCoroutineScope()
    val imagePicker =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent(),
            onResult = { uri ->
                if (uri != null) {
                    // A null uri means the picker was cancelled. The scope is tied to this
                    // composable, so pending work is cancelled when it leaves composition.
                    scope.launch { viewModel.onImageSelected(uri) }
                }
            },
        )
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {},
        bottomBar = {},
    ) { padding ->
        ThumbnailSection(padding, viewModel, imagePicker, selectedImage)
    }
}

/** Main pager screen with previous/next navigation. */
@Composable
fun PropertyPager() {
    val viewModel = hiltViewModel<DataEntryViewModel>()

    // Page count is fixed at four; the navigation bounds and the "n / 4" label below depend on it.
    val pagerState = rememberPagerState(pageCount = { 4 })
    rememberCoroutineScope()

    val product by viewModel.product.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val brands by viewModel.brands.collectAsState()
    val description by viewModel.description.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the pager all height left after the navigation row, keeping the row at
        // the bottom.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
        ) { page ->
            PropertyPagerContent(page, pagerState, viewModel)
        }

        // Pager navigation
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Disabled on the first page so the target index never goes below zero.
            IconButton(
                onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
                enabled = pagerState.currentPage > 0,
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Previous Question")
            }
            // Shows a 1-based position: page index 0 of 4 reads "1 / 4".
            Text(
                text = "${pagerState.currentPage + 1} / ${pagerState.pageCount}",
                style = MaterialTheme.typography.i,
            )
            // Disabled on the last page (index pageCount - 1, i.e. 3) so scrolling never passes
            // the end.
            IconButton(
                onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
                enabled = pagerState.currentPage < pagerState.pageCount - 1,
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "Next Question")
            }
        }
    }
}

/** Displays a list of property sections with their values. */
@Composable
fun PropertySectionsList(
    modifier: Modifier = Modifier,
    viewModel: DataEntryViewModel = hiltViewModel(),
    sections: List<Pair<ProductProperties, List<PropertyValue>>>,
) {
    rememberCoroutineScope()
    // The list height is the full screen height regardless of its parent; padding is applied
    // inside it, e.g. an 800dp screen leaves 768dp for content.
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    val categoryOptions by viewModel.categoryOptions.collectAsState()
    val brandOptions by viewModel.brandOptions.collectAsState()
    val mainImage by viewModel.mainImage.collectAsState()
    val pickedImage by viewModel.pickedImage.collectAsState()
    val additionalImages by viewModel.additionalImages.collectAsState()
    val name by viewModel.name.collectAsState()
    val price by viewModel.price.collectAsState()
    val cost by viewModel.cost.collectAsState()
    val sku by viewModel.sku.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    var selectedProp by remember { mutableStateOf<ProductProperties?>(null) }

    LazyColumn(
        modifier =
            modifier
                .fillMaxWidth()
                .height(screenHeight.dp)
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // All sections form one lazy item, so they are composed together rather than item by item
        // as they scroll into view.
        item {
            PropertySectionsContent(
                selectedProp = selectedProp,
                categoryOptions = categoryOptions,
                viewModel = viewModel,
                isLoading = isLoading,
                sku = sku,
                sections = sections,
                mainImage = mainImage,
                pickedImage = pickedImage,
                additionalImages = additionalImages,
                name = name,
                price = price,
                cost = cost,
            )
        }
    }
}

/** Expandable section with a title and toggle button. */
@Composable
fun ExpandableSection(
    title: String,
    isExpanded: Boolean,
    onToggleExpand: () -> Unit,
    content: @Composable () -> Unit,
) {
    Card(
        modifier =
            Modifier
                .fillMaxWidth(),
        shape = RoundedCornerShape(12),
        elevation = 4.dp,
    ) {
        Column {
            ExpandableHeader(title, isExpanded, onToggleExpand)
            // Collapsed content is removed from composition, so any state it remembers is lost
            // until it is expanded again.
            if (isExpanded) {
                content()
            }
        }
    }
}

/** Screen that allows adding additional property images. */
@Composable
fun PropertyListScreen(viewModel: DataEntryViewModel) {
    // Until the first emission the list is empty, so the screen first renders with no images.
    val images by viewModel.extraImages.collectAsState(emptyList())
    val scope = rememberCoroutineScope()
    val imagePicker =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent(),
            onResult = { uri ->
                if (uri != null) {
                    // A cancelled pick yields null and is ignored; the launched work is cancelled
                    // if this screen leaves composition.
                    scope.launch { viewModel.onExtraImageSelected(uri) }
                }
            },
        )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        floatingActionButton = {
            FloatingActionButton(onClick = { imagePicker.launch("image/*") }) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        },
    ) { padding ->
        ProductImagesContent(
            padding = padding,
            images = images,
            viewModel = viewModel,
            imagePicker = imagePicker,
        )
    }
}

/*
 * Builds the Compose screens for editing a product's properties and images. PropertyPager hosts a
 * four-page HorizontalPager whose pages come from ProductPagerContent, with back and forward
 * buttons enabled by the current page. PropertyEditorScreen reads the product and its
 * property/value pairs from DataEntryViewModel, asks the view model to load properties whenever
 * the product changes, and opens AddPropertyDialog from its floating button after resetting the
 * dialog's draft state. The image screens launch the system content picker and pass each result to
 * a handler object built from the composable's coroutine scope and the view model. Draft dialog
 * state lives in remembered MutableStates owned by the calling screen and passed down as values
 * plus change callbacks.
 */
@file:Suppress("UNCHECKED_CAST")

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.material.TextButton
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.clickable
import androidx.compose.runtime.currentComposer
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.ui.product.ProductPropertiesItems
import app.ui.product.ProductPropertyViews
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
    // Draft text for the next value to append. Because it is remembered inside the dialog, it
    // survives recomposition but starts empty again each time the dialog leaves composition and is
    // reopened.
    val newValueText = remember { mutableStateOf("") }

    // The property name and values belong to the caller, and the dialog only reports edits through
    // the change callbacks, so dismissing does not clear them; PropertyEditorScreen clears them
    // when the add button is pressed. The confirm slot is a PanelContentLambda holding the name,
    // values and onAdd, and the text slot is a ProductFieldSection holding the draft value text
    // and both callbacks; each is invoked directly with the current composer.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { PanelContentLambda(propertyName, values, onAdd, 1).invoke(currentComposer, 0) },
        dismissButton = { PropertyDialogDismissButton(onDismiss) },
        title = { Text("Add New Property") },
        text = { ProductFieldSection(propertyName, onPropertyNameChange, 0, newValueText, onValuesChange, values).invoke(currentComposer, 0) },
    )
}

/** Shows a rounded chip for a property value with a remove action. */
@Composable
fun PropertyChip(text: String, onRemove: () -> Unit) {
    // The end padding spaces neighbouring chips in a row. The card only styles the chip, and
    // PropertyChipContent supplies the label and the remove button.
    Card(
        modifier = Modifier.padding(end = 8.dp),
        shape = RoundedCornerShape(16),
        backgroundColor = MaterialTheme.colors.secondaryVariant,
        elevation = 2.dp,
    ) {
        // onRemove is passed through unchanged and the chip keeps no state, so it disappears only
        // when the caller drops the value from its list.
        PropertyChipContent(text, onRemove)
    }
}

/**
 * Lists the view model's property/value pairs and opens AddPropertyDialog from the floating
 * button.
 */
@Composable
fun PropertyEditorScreen(viewModel: DataEntryViewModel) {
    val scope = rememberCoroutineScope()
    // Collected as Compose state, so a new product recomposes the screen and restarts the
    // LaunchedEffect keyed on it.
    val product by viewModel.product.collectAsState()
    // Each entry pairs a property with its values and becomes one row of PropertyEditorContent.
    val categories by viewModel.categories.collectAsState()

    val openDialog = remember { mutableStateOf(false) }
    val newPropertyName = remember { mutableStateOf("") }
    val newPropertyValues = remember { mutableStateOf(listOf<String>()) }
    // The add button sets this to -1 before each open, and the state is handed to the
    // PanelContentLambda used as onAdd.
    val selectedPropertyId = remember { mutableStateOf(-1) }
    val selectedImageUri = remember { mutableStateOf("") }

    // Reload whenever the product changes
    LaunchedEffect(product) {
        // A null product skips loading, so the list keeps the pairs it already holds; a non-null
        // product loads by its id each time the key changes.
        product?.let { viewModel.loadProperties(it.id) }
    }

    // The floating button clears every draft field before setting openDialog, so the dialog never
    // opens showing a previous attempt's name, values or selection.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    selectedPropertyId.value = -1
                    newPropertyName.value = ""
                    selectedImageUri.value = ""
                    newPropertyValues.value = emptyList()
                    openDialog.value = true
                },
            ) {
                Icon(Icons.Filled.Add, contentDescription = "Add property")
            }
        },
    ) { padding ->
        PropertyEditorContent(
            padding = padding,
            categories = categories,
        )
    }

    // The dialog is composed only while openDialog is true. Dismissing sets it false, which also
    // discards the dialog's remembered value text.
    if (openDialog.value) {
        // onAdd is a PanelContentLambda holding the view model, the selected id and openDialog,
        // cast to the two-argument callback type the dialog expects; the file-wide unchecked-cast
        // suppression covers this cast.
        AddPropertyDialog(
            onDismiss = { openDialog.value = false },
            onAdd = PanelContentLambda(viewModel, selectedPropertyId, openDialog, 0) as (String, List<String>) -> Unit,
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
    // Kept as a State rather than unwrapped, so its value is read inside ThumbnailSection.
    val selectedImage = viewModel.selectedImage.collectAsState()
    val scope = rememberCoroutineScope()
    // The scope is tied to this composable, so pending work is cancelled when it leaves
    // composition; a cancelled pick (null) clears the thumbnail.
    val imagePicker =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent(),
            onResult = UriSelectedHandler(scope, viewModel),
        )
    // The top and bottom bars are empty. The scaffold's inner padding and the picker launcher are
    // passed on, so picks start from within ThumbnailSection.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {},
        bottomBar = {},
    ) { padding ->
        ThumbnailSection(padding, imagePicker, selectedImage, viewModel)
    }
}

/** Main pager screen with previous/next navigation. */
@Composable
fun PropertyPager() {
    // Hilt supplies the view model from the nearest ViewModelStoreOwner, so every page of the
    // pager shares the same instance.
    val viewModel = hiltViewModel<DataEntryViewModel>()

    // The page count is fixed at 4. The label shows currentPage + 1 against it, and the forward
    // button turns off at index 3.
    val pagerState = rememberPagerState(pageCount = { 4 })
    // The forward button uses pagerScope and the back button uses scope; both are tied to this
    // composable, so a scroll still running is cancelled when the composable leaves composition.
    val pagerScope = rememberCoroutineScope()

    val product by viewModel.product.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val brands by viewModel.brands.collectAsState()
    val description by viewModel.description.collectAsState()

    // The pager is given weight 1f, so it takes all the height the navigation row leaves, and the
    // row stays at the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each page is rendered by a ProductPagerContent with case 1, invoked with the pager
        // scope, the page index and the current composer.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
        ) { page ->
            ProductPagerContent(1, pagerState, viewModel).invoke(this, page, currentComposer, 0)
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
            // Back is disabled on page index 0. NavigationCheckAction receives the coroutine scope
            // and the pager state to perform the move.
            IconButton(
                onClick = NavigationCheckAction(scope, pagerState),
                enabled = pagerState.currentPage > 0,
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Previous Question")
            }
            // The position is shown one-based, so page index 2 of 4 reads "3 / 4".
            Text(
                text = "${pagerState.currentPage + 1} / ${pagerState.pageCount}",
                style = MaterialTheme.typography.body1,
            )
            // Forward is enabled only while currentPage < pageCount - 1, so with 4 pages it turns
            // off at index 3. Its handler is a ProductEditorLambda with case 3, holding the pager
            // state, the view model and pagerScope, cast to a no-argument callback.
            IconButton(
                onClick = ProductEditorLambda(pagerState, viewModel, pagerScope, 3) as () -> Unit,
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
    // The screen height in dp, read from the current configuration. The list below is sized to
    // exactly this height rather than filling its parent.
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
    // Starts as null and is passed down as the current selection.
    var selectedProp by remember { mutableStateOf<ProductProperties?>(null) }

    LazyColumn(
        modifier =
            modifier
                .fillMaxWidth()
                .height(screenHeight.dp)
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // All content sits in a single item, so it scrolls as one block and its sections are not
        // composed lazily one by one.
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
            // Content is composed only while the section is expanded, so any state remembered
            // inside it is dropped on collapse and starts fresh when the section is reopened.
            if (isExpanded) {
                content()
            }
        }
    }
}

/** Screen that allows adding additional property images. */
@Composable
fun PropertyListScreen(viewModel: DataEntryViewModel) {
    // The initial value is emptyList, so no images show until extraImages emits.
    val images = viewModel.extraImages.collectAsState(emptyList())
    val scope = rememberCoroutineScope()
    // Results go to ImageSelectedHandler with this composable's scope and the view model. The same
    // launcher is also handed to ProductImagesContent.
    val imagePicker =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent(),
            onResult = ImageSelectedHandler(scope, viewModel),
        )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        floatingActionButton = {
            FloatingActionButton(onClick = { imagePicker.launch("image/*") }) {
                Icon(Icons.Filled.Add, contentDescription = "Add image")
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

/** The product page: the form's sections (information and pricing) in one list; sections are the dropdown's choices. */
@Composable
fun SectionsPage(modifier: Modifier = Modifier, viewModel: DataEntryViewModel, sections: List<String>) {
    // Dropdown selection for this page, null until a section is picked. It lives only in this
    // composable and is separate from the view model's selectedSection state.
    val selected = remember { mutableStateOf<String?>(null) }
    // The list content is a ProductDetailsList, rebuilt on each recomposition from this selection,
    // the section names and the view model states collected here.
    LazyColumn(
        modifier = modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = ProductDetailsList(
            selected, viewModel.name.collectAsState(), viewModel, viewModel.groupViewState.collectAsState(),
            viewModel.selectedSection.collectAsState(), sections, viewModel.maxQuantity.collectAsState(),
            viewModel.idFlow.collectAsState(), viewModel.description.collectAsState(), viewModel.price.collectAsState(),
            viewModel.cost.collectAsState(), viewModel.discount.collectAsState(),
        ),
    )
}

@Composable
fun PropertyDialogDismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text("Cancel") }
}

@Composable
fun PropertyChipContent(text: String, onRemove: () -> Unit) {
    Row(modifier = Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text)
        // The content description includes the value, so screen readers can tell remove buttons
        // apart; a value of "Red" gives "Remove Red".
        IconButton(onClick = onRemove) { Icon(Icons.Filled.Close, contentDescription = "Remove $text") }
    }
}

/** The product's properties, each with its values. */
@Composable
fun PropertyEditorContent(padding: PaddingValues, categories: List<Pair<ProductProperties, List<PropertyValue>>>) {
    // Applies the scaffold's inner padding so that rows are not covered by the scaffold's bars.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
        // There is one row per pair. ProductPropertiesItems with case 0 holds the whole list, and
        // indexed adapts it to the index-based items call.
        items(categories.size, itemContent = indexed(ProductPropertiesItems(categories, 0)))
    }
}

@Composable
fun PropertySectionsContent(
    selectedProp: ProductProperties?,
    categoryOptions: List<Pair<ProductProperties, List<PropertyValue>>>,
    viewModel: DataEntryViewModel,
    isLoading: Boolean,
    sku: String,
    sections: List<Pair<ProductProperties, List<PropertyValue>>>,
    mainImage: Uri?,
    pickedImage: Uri?,
    additionalImages: List<Uri>,
    name: String,
    price: String,
    cost: String,
) {
    Column {
        // Each property and its values are rendered in list order by
        // ProductPropertyViews.PropertyGroup, all inside one Column.
        sections.forEach { (property, values) -> ProductPropertyViews.PropertyGroup(property, values) }
    }
}

@Composable
fun ExpandableHeader(title: String, isExpanded: Boolean, onToggleExpand: () -> Unit) {
    // The whole row is clickable. Because padding comes after clickable, the padded area is part
    // of the touch target.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onToggleExpand).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, style = MaterialTheme.typography.h6)
        // Shows "-" when the section is expanded and "+" when it is collapsed.
        Text(if (isExpanded) "-" else "+")
    }
}

/** The extra images, each with its remove button. */
@Composable
fun ProductImagesContent(
    padding: PaddingValues,
    images: State<List<Uri>>,
    viewModel: DataEntryViewModel,
    imagePicker: ActivityResultLauncher<String>,
) {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
        // There is one row per image. ProductPagerContent with case 2 receives the State itself
        // rather than a snapshot, so rows read the current list.
        items(images.value.size, itemContent = indexed(ProductPagerContent(2, images, viewModel)))
    }
}

/*
 * Holds the state of a product data-entry form as StateFlows and writes the product, its photos
 * and its properties through DataEntryRepository on coroutines. InsertOrUpdateProduct stores the
 * product and keeps the saved copy in product. SavePhotos and InsertPropertyValues read
 * product.value?.id with !!, so they need that call to have finished first. The getters after
 * isLoading give other names to the same flows, while brandsFlow, mainImageFlow, idFlow and
 * selectedSection are separate flows.
 */
package app.imageupload

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DataEntryRepository
import app.repository.InsertProductAction
import app.repository.SavePhotoAction
import app.repository.UpdateProductAction
import com.misavik.massrofistoreowners.models.Product.Photo
import com.misavik.massrofistoreowners.models.Product.Product
import com.misavik.massrofistoreowners.models.Product.ProductProperties
import com.misavik.massrofistoreowners.models.Product.PropertyValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DataEntryViewModel(
    private val dataEntryRepo: DataEntryRepository,
    application: Application
) : ViewModel() {
    /**
     * Each pair is a property row with its values; loadProperties fills it through
     * PropertyListCollector.
     */
    private val _categories = MutableStateFlow<List<Pair<ProductProperties, List<PropertyValue>>>>(emptyList())
    val categories: StateFlow<List<Pair<ProductProperties, List<PropertyValue>>>> = _categories

    private val _brands = MutableStateFlow<List<Brand>>(emptyList())
    val brands: StateFlow<List<Brand>> = _brands

    /**
     * Null until InsertOrUpdateProduct stores a product; its id then chooses update over insert on
     * later saves.
     */
    private val _product = MutableStateFlow<Product?>(null)
    val product: StateFlow<Product?> = _product

    private val _mainImage = MutableStateFlow<Uri?>(null)
    val mainImage: StateFlow<Uri?> = _mainImage

    init {
        // Collects every emission and drops it, for as long as viewModelScope lives.
        viewModelScope.launch(Dispatchers.IO) {
            dataEntryRepo.productDao.getAllProducts().collect { }
        }
    }

    private val _selectedImage = MutableStateFlow<Uri?>(null)
    val selectedImage: StateFlow<Uri?> = _selectedImage

    private val _extraImages = MutableStateFlow<List<Uri>>(emptyList())
    val extraImages: StateFlow<List<Uri>> = _extraImages

    private val _name = MutableStateFlow("")
    val name: StateFlow<String> = _name

    private val _quantity = MutableStateFlow(0)
    val quantity: StateFlow<Int> = _quantity

    private val _selectedId = MutableStateFlow(-1)
    /**
     * Exposed as MutableStateFlow, so readers can also write the selection.
     */
    val selectedId: MutableStateFlow<Int> = _selectedId

    /**
     * Kept as a String like the price, cost and discount fields, so the form text is stored as
     * typed.
     */
    private val _maxQuantity = MutableStateFlow("99")
    val maxQuantity: StateFlow<String> = _maxQuantity

    private val _description = MutableStateFlow("")
    val description: StateFlow<String> = _description

    private val _price = MutableStateFlow("0.0")
    val price: StateFlow<String> = _price

    private val _cost = MutableStateFlow("0.0")
    val cost: StateFlow<String> = _cost

    private val _discount = MutableStateFlow("0.0")
    val discount: StateFlow<String> = _discount

    private val _sku = MutableStateFlow("")
    val sku: StateFlow<String> = _sku
    /**
     * Public and mutable; groupViewState, isLoadingFlow and loading below all return this same
     * flow.
     */
    val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    // The form's states under the names their writers and readers use.
    val repository get() = dataEntryRepo
    val categoriesFlow get() = _categories
    val categoryOptions get() = categories
    /**
     * A flow of its own: writing it does not change brands, and brands does not update it.
     */
    val brandsFlow = MutableStateFlow<List<*>>(emptyList<Any>())
    val brandOptions get() = brands
    /**
     * Holds a Boolean and is not tied to _mainImage.
     */
    val mainImageFlow = MutableStateFlow(false)
    val selectedImageFlow get() = _selectedImage
    val pickedImage get() = selectedImage
    val additionalImages get() = extraImages
    val additionalImagesFlow get() = _extraImages
    val idFlow = MutableStateFlow("")
    val nameFlow get() = _name
    val costFlow get() = _cost
    val descriptionFlow get() = _description
    val priceFlow get() = _price
    val maxQuantityFlow get() = _maxQuantity
    val discountFlow get() = _discount
    /** The section dropdown's open flag. */
    val groupViewState get() = _isLoading
    /**
     * Same flow as groupViewState, so the dropdown flag and the loading flag change together.
     */
    val isLoadingFlow get() = _isLoading
    val loading get() = _isLoading
    /**
     * Separate from categories; category returns this same flow.
     */
    val selectedSection = MutableStateFlow("")
    val category get() = selectedSection

    fun onThumbnailSelected(uri: Uri?) {
        // A null uri clears the thumbnail, so SavePhotos then skips it.
        _selectedImage.value = uri
    }

    fun onImageSelected(uri: Uri?) {
        // Null is ignored; a repeated uri is appended again. A new list is assigned, so collectors
        // see the change.
        if (uri != null) _extraImages.value = _extraImages.value + uri
    }

    fun onExtraImageSelected(uri: Uri) = onImageSelected(uri)

    /** Keeps categories at the product's properties with their values while the product's properties change. */
    fun loadProperties(productId: Long?) {
        // A null id returns without launching; each non-null call starts one more collector and
        // leaves earlier ones running.
        if (productId == null) return
        viewModelScope.launch(Dispatchers.IO) {
            dataEntryRepo.productDao.getPropertiesByProductId(productId).collect(PropertyListCollector(this@DataEntryViewModel, 1))
        }
    }

    /**
     * The parameter hides the _product field, which is why the field is reached later through
     * this@DataEntryViewModel.
     */
    suspend fun InsertOrUpdateProduct(
        _product: Product
    ) {
        coroutineScope {
            Log.i("DataEntryViewModel", "insertOrUpdateProduct: init...")
            // The branch reads product.value before it is replaced. A first save with no stored
            // product inserts; if the insert returns 5, the stored copy gets id 5, and the next
            // save updates row 5 with the new fields.
            val insertedId =
                if (product.value?.id != null) {
                    Log.i(
                        "DataEntryViewModel",
                        "insertOrUpdateProduct: updateProduct ::> ${product.value} "
                    )
                    Log.i("DataEntryViewModel", "insertOrUpdateProduct: updateProductNewId ::> ${_product.id} ")
                    val updateProductNewId = _product.copy(
                        id = product.value!!.id
                    )
                    // The result is not used; the id comes from the stored product.
                    UpdateProductAction(dataEntryRepo, updateProductNewId)
                    product.value!!.id
                } else {
                    Log.i(
                        "DataEntryViewModel",
                        "insertOrUpdateProduct: insertProduct ::> ${product.value} "
                    )
                    val insertProductNoId = _product.copy(
                        id = null
                    )

                    // The id is cleared so the insert's returned value becomes the product's id.
                    InsertProductAction(dataEntryRepo, insertProductNoId)

                }
            Log.i("DataEntryViewModel", "insertOrUpdateProduct: insertedId :: $insertedId")
            // The stored copy takes the given fields plus the chosen id, not the earlier stored
            // product.
            this@DataEntryViewModel._product.value =
                _product.copy(
                    id = insertedId
                )
        }
    }

    /**
     * Runs on IO and returns at once, without waiting for the writes. A null product or id throws
     * NullPointerException inside the coroutine.
     */
    fun SavePhotos() {
        viewModelScope.launch(Dispatchers.IO) {
            // The main photo is written only when one is selected, and it is flagged isThumbnail =
            // true. Extra images are always flagged false.
            if (_selectedImage.value != null) {
                SavePhotoAction(
                    Photo(
                        uri = _selectedImage.value!!.toString(),
                        productId = product.value?.id!!,
                        isThumbnail = true
                    ), dataEntryRepo
                )
            }
            if (_extraImages.value != null) {
                extraImages.value.forEach { image ->
                    //Save images to database
                    val photo = Photo(
                        uri = image.toString(),
                        productId = product.value?.id!!,
                        isThumbnail = false
                    )
                    // Update the photo when it is already stored for this product, otherwise insert it
                    if (dataEntryRepo.productDao.countPhotosByUri(photo.uri, photo.productId) > 0) {
                        // Matching is by uri and product id, so saving the same extra images twice
                        // updates those rows rather than adding new ones.
                        dataEntryRepo.productDao.updatePhoto(photo)
                    } else {
                        dataEntryRepo.productDao.insertPhoto(photo)
                    }
                }
            }
        }
    }

    suspend fun InsertPropertyValues(
        propertyValues: List<String>,
        property: String,
    ) {
        coroutineScope {
            // Awaited at once, so the new property's id is known before any value refers to it.
            val productPropertyId = async {
                dataEntryRepo.productDao.insertProductProperties(
                    ProductProperties(
                        productId = product.value?.id !!,
                        propertyName = property!!)
                )
            }.await()
            // An empty list inserts no values; the property row is still inserted and updated.
            // Duplicate strings are each inserted.
            propertyValues.forEach {
                    // These inserts run in the enclosing coroutineScope, so this function returns
                    // once they have finished.
                    launch {
                        dataEntryRepo.productDao.insertPropertyValue(
                            PropertyValue(
                                propertyId = productPropertyId,
                                value = it)

                        )
                    }
            }
            // Returned from coroutineScope only after the launched value inserts finish.
            productPropertyId
        }.let { productPropertyId ->
            // The property's row is written again once its values are stored, so the readers of
            // the product's properties load them with their values.
            dataEntryRepo.productDao.updateProductProperties(
                ProductProperties(id = productPropertyId, productId = product.value?.id!!, propertyName = property))
        }
    }

    /**
     * Suspends the caller until the flow completes, dropping every emission.
     */
    suspend fun ProductPropertiesCollector(productId:Long){
        coroutineScope {
            dataEntryRepo.productDao.getPropertiesByProductId(productId).collect { }
        }
    }

}

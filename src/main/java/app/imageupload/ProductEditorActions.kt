package app.imageupload

import android.net.Uri
import androidx.compose.runtime.State
import com.misavik.massrofistoreowners.models.Product.Product
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Next on the product page: saves the form's product (insert, or update once it has an id). */
class SubmitProductLambda(
    private val viewModel: DataEntryViewModel,
    private val product: Product,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.InsertOrUpdateProduct(product)
}

/** Next on the extra-images page: saves the main photo and the extra images. */
class PageTwoLambda(private val viewModel: DataEntryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.SavePhotos()
}

/** The property dialog's confirm: stores the property and its values for the saved product. */
class UpdatePropertyValuesLambda(
    private val values: List<*>,
    private val viewModel: DataEntryViewModel,
    private val propertyName: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.InsertPropertyValues(values.map { it as String }, propertyName)
}

/** An extra image's remove button: drops the image at index. */
class ImageButtonAction(
    private val viewModel: DataEntryViewModel,
    private val index: Int,
    private val images: State<List<Uri>>,
) : () -> Unit {
    override fun invoke() {
        viewModel.additionalImagesFlow.value = images.value.filterIndexed { i, _ -> i != index }
    }
}

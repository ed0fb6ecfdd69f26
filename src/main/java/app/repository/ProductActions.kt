package app.repository

import com.misavik.massrofistoreowners.models.Product.Photo
import com.misavik.massrofistoreowners.models.Product.Product

/** Inserts the product and returns its new row id. */
fun InsertProductAction(repository: DataEntryRepository, product: Product): Long =
    repository.productDao.insertProduct(product)

fun UpdateProductAction(repository: DataEntryRepository, product: Product): Int =
    repository.productDao.updateProduct(product)

/** Saves the product's main photo, replacing any thumbnail it had before. */
fun SavePhotoAction(photo: Photo, repository: DataEntryRepository): Long {
    repository.productDao.deleteThumbnailsByProductId(photo.productId)
    return repository.productDao.insertPhoto(photo)
}

/*
 * Declares the Room queries, inserts and updates for products, their photos, their named
 * properties and each property's values; Room generates the implementation. List reads return a
 * Flow that Room re-emits when the queried table changes, while the count and find queries return
 * a single result directly. Inserts use REPLACE, so a row that conflicts on a key is removed and
 * the new one written in its place.
 */
package app.product.db;

import kotlinx.coroutines.flow.Flow;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.misavik.massrofistoreowners.models.Product.Photo;
import com.misavik.massrofistoreowners.models.Product.Product;
import com.misavik.massrofistoreowners.models.Product.ProductProperties;
import com.misavik.massrofistoreowners.models.Product.PropertyValue;

import java.util.List;

@Dao
public interface ProductDao {
    // Product-related queries
    @Query("SELECT * FROM products")
    Flow<List<Product>> getAllProducts();

    /**
     * Returns how many product rows carry this id, 0 when there are none.
     */
    @Query("SELECT COUNT(*) FROM products WHERE id = :productId")
    int countProductById(long productId);

    /**
     * Returns the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertProduct(Product product);

    /**
     * Matches the row by primary key and returns how many rows changed, 0 when none matched.
     */
    @Update
    int updateProduct(Product product);

    // Thumbnail-related queries
    @Query("DELETE FROM photos WHERE productId = :productId AND isThumbnail = 1")
    int deleteThumbnailsByProductId(Long productId);

    // Photo-related queries
    @Query("SELECT COUNT(*) FROM photos WHERE uri = :uri AND productId = :productId")
    int countPhotosByUri(String uri, Long productId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertPhoto(Photo photo);

    @Update
    int updatePhoto(Photo photo);

    // Property and value-related queries
    @Query("SELECT * FROM product_properties WHERE product_id = :productId")
    Flow<List<ProductProperties>> getPropertiesByProductId(long productId);

    @Query("SELECT * FROM property_values WHERE property_id = :propertyId")
    Flow<List<PropertyValue>> getValuesByPropertyId(long propertyId);

    /**
     * Returns null when no row matches. A null value never matches, because = NULL is not true in
     * SQL.
     */
    @Query("SELECT * FROM property_values WHERE property_id = :propertyId AND value = :value")
    PropertyValue findPropertyValue(long propertyId, String value);

    /**
     * Same lookup by product and property name; returns null when no such property exists.
     */
    @Query("SELECT * FROM product_properties WHERE product_id = :productId AND property_name = :propertyName")
    ProductProperties findProductProperty(long productId, String propertyName);

    /**
     * Returns the row id; on a key conflict the old row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertProductProperties(ProductProperties properties);

    @Update
    int updateProductProperties(ProductProperties properties);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertPropertyValue(PropertyValue value);

    /**
     * Returns the number of rows updated, matched by the value's primary key.
     */
    @Update
    int updatePropertyValue(PropertyValue value);
}

/*
 * Binds one of four entity kinds to a Room insert statement, choosing table and columns by the
 * integer type given at construction: 0 products, 1 photos, 2 product properties, and any other
 * value property values. createQuery and bind switch on the same type, so the placeholder
 * positions that bind fills must line up with the column order in the SQL that createQuery
 * returns. Every statement uses INSERT OR REPLACE, so a row whose key already exists is replaced
 * rather than rejected.
 */
package app.product.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.misavik.massrofistoreowners.models.Product.Photo;
import com.misavik.massrofistoreowners.models.Product.Product;
import com.misavik.massrofistoreowners.models.Product.ProductProperties;
import com.misavik.massrofistoreowners.models.Product.PropertyValue;

final
public class InsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed for the life of the adapter, so one instance's bind and createQuery always agree on
     * the table.
     */
    public final int type;

    public InsertAdapter(RoomDatabase roomDatabase, int type) {
        super(roomDatabase);
        this.type = type;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // default is listed first but still matches only values other than 0, 1 and 2; every
        // branch ends in a return, so no case falls through into the next.
        switch (this.type) {
            default:
                // The cast throws ClassCastException if entity is not the model that matches this
                // adapter's type.
                PropertyValue value = (PropertyValue) entity;
                // Positions 1 to 3 follow the column order id, property_id, value; the primitive
                // id is always bound, and nullif in the SQL turns an id of 0 into NULL.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getPropertyId());
                // Each nullable field is checked first because the typed binders such as
                // bindString take no null; a null must be bound with bindNull.
                if (value.getValue() == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, value.getValue());
                    return;
                }
            case 0:
                Product product = (Product) entity;
                // Product's id is a boxed Long and the products SQL has no nullif, so a null id is
                // inserted as SQL NULL while an id of 0 is stored as 0.
                if (product.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, product.getId().longValue());
                }
                if (product.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, product.getName());
                }
                if (product.getSection_id() == null) {
                    statement.bindNull(3);
                } else {
                    // section_id is an Integer; intValue is widened to long for bindLong.
                    statement.bindLong(3, product.getSection_id().intValue());
                }
                // maximum_per_order and priority are text values, so they are bound as strings,
                // not numbers.
                if (product.getMaximum_per_order() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, product.getMaximum_per_order());
                }
                if (product.getPriority() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, product.getPriority());
                }
                if (product.getPrice() == null) {
                    statement.bindNull(6);
                } else {
                    // The three price columns are bound as doubles, with null kept as SQL NULL
                    // rather than 0.
                    statement.bindDouble(6, product.getPrice().doubleValue());
                }
                if (product.getStore_price() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, product.getStore_price().doubleValue());
                }
                if (product.getSale_price() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, product.getSale_price().doubleValue());
                }
                if (product.getDetails() == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindString(9, product.getDetails());
                    return;
                }
            case 1:
                Photo photo = (Photo) entity;
                statement.bindLong(1, photo.getId());
                if (photo.getUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, photo.getUri());
                }
                // productId is primitive and always bound, so a photo without a product is written
                // with product id 0.
                statement.bindLong(3, photo.getProductId());
                // The boolean is stored as 1 or 0, which is the form the thumbnail delete matches
                // with isThumbnail = 1.
                statement.bindLong(4, photo.isThumbnail() ? 1L : 0L);
                return;
            case 2:
                ProductProperties properties = (ProductProperties) entity;
                statement.bindLong(1, properties.getId());
                statement.bindLong(2, properties.getProductId());
                if (properties.getPropertyName() == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, properties.getPropertyName());
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            default:
                // Example: a PropertyValue with id 0, property id 5 and value "red" binds (0, 5,
                // "red"); nullif turns the 0 into NULL for the id column, while any non-zero id
                // replaces the existing row with that key.
                return "INSERT OR REPLACE INTO `property_values` (`id`,`property_id`,`value`) VALUES (nullif(?, 0),?,?)";
            case 0:
                // Nine placeholders, in the same order as bind fills positions 1 to 9.
                return "INSERT OR REPLACE INTO `products` (`id`,`name`,`section_id`,`maximum_per_order`,`priority`,`price`,`store_price`,`sale_price`,`details`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                // isThumbnail comes fourth, after productId, matching bind positions 3 and 4.
                return "INSERT OR REPLACE INTO `photos` (`id`,`uri`,`productId`,`isThumbnail`) VALUES (nullif(?, 0),?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `product_properties` (`id`,`product_id`,`property_name`) VALUES (nullif(?, 0),?,?)";
        }
    }
}

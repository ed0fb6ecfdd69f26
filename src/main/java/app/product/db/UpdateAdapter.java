/*
 * Binds one of four entity kinds to a Room update statement that rewrites every column of the row
 * matched by its primary key, picking the table by the type given at construction. Its type codes
 * differ from InsertAdapter's: here 0 is photos and 1 is products, with 2 product properties and
 * any other value property values. Each SQL has one more placeholder than it has columns, because
 * the id is bound once for SET and again for the WHERE clause. UPDATE OR ABORT makes a constraint
 * violation fail the statement and undo that statement's changes.
 */
package app.product.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.misavik.massrofistoreowners.models.Product.Photo;
import com.misavik.massrofistoreowners.models.Product.Product;
import com.misavik.massrofistoreowners.models.Product.ProductProperties;
import com.misavik.massrofistoreowners.models.Product.PropertyValue;

final
public class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction, so createQuery and bind always target the same table for one
     * instance.
     */
    public final int type;

    public UpdateAdapter(RoomDatabase roomDatabase, int type) {
        super(roomDatabase);
        this.type = type;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // default is listed first but only catches values other than 0, 1 and 2; every branch
        // returns, so there is no fall-through.
        switch (this.type) {
            default:
                // The cast throws ClassCastException if entity does not match this adapter's type.
                PropertyValue value = (PropertyValue) entity;
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getPropertyId());
                if (value.getValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getValue());
                }
                // Position 4 is the WHERE id. Binding the same id as position 1 keeps the key
                // unchanged: a PropertyValue with id 12 binds 12 at positions 1 and 4, so only row
                // 12 is rewritten.
                statement.bindLong(4, value.getId());
                return;
            case 1:
                // Positions 1 to 9 follow the same column order as the insert; position 10 is the
                // WHERE id.
                Product product = (Product) entity;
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
                    statement.bindLong(3, product.getSection_id().intValue());
                }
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
                } else {
                    statement.bindString(9, product.getDetails());
                }
                // A null id binds NULL to the WHERE clause, and id = NULL is never true in SQL, so
                // no row is updated.
                if (product.getId() == null) {
                    statement.bindNull(10);
                    return;
                } else {
                    statement.bindLong(10, product.getId().longValue());
                    return;
                }
            case 0:
                Photo photo = (Photo) entity;
                // Positions 1 to 4 are the SET columns; position 5 repeats the id for the WHERE
                // clause.
                statement.bindLong(1, photo.getId());
                if (photo.getUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, photo.getUri());
                }
                statement.bindLong(3, photo.getProductId());
                // The boolean is written as 1 or 0, the same encoding the insert uses.
                statement.bindLong(4, photo.isThumbnail() ? 1L : 0L);
                // The same id as position 1, so the photo is matched and rewritten under its
                // existing key.
                statement.bindLong(5, photo.getId());
                return;
            case 2:
                ProductProperties properties = (ProductProperties) entity;
                // Positions 1 to 3 are id, product_id and property_name; position 4 repeats the id
                // for the WHERE clause.
                statement.bindLong(1, properties.getId());
                statement.bindLong(2, properties.getProductId());
                if (properties.getPropertyName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, properties.getPropertyName());
                }
                // Without this the fourth placeholder stays unbound, and the WHERE clause would
                // not match the intended row.
                statement.bindLong(4, properties.getId());
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            default:
                // Four placeholders: three SET columns in bind's order, then the WHERE id.
                return "UPDATE OR ABORT `property_values` SET `id` = ?,`property_id` = ?,`value` = ? WHERE `id` = ?";
            case 1:
                // Ten placeholders: nine SET columns in bind's order, then the WHERE id at
                // position 10.
                return "UPDATE OR ABORT `products` SET `id` = ?,`name` = ?,`section_id` = ?,`maximum_per_order` = ?,`priority` = ?,`price` = ?,`store_price` = ?,`sale_price` = ?,`details` = ? WHERE `id` = ?";
            case 0:
                return "UPDATE OR ABORT `photos` SET `id` = ?,`uri` = ?,`productId` = ?,`isThumbnail` = ? WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `product_properties` SET `id` = ?,`product_id` = ?,`property_name` = ? WHERE `id` = ?";
        }
    }
}

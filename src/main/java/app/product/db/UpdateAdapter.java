package app.product.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.misavik.massrofistoreowners.models.Product.Photo;
import com.misavik.massrofistoreowners.models.Product.Product;
import com.misavik.massrofistoreowners.models.Product.ProductProperties;
import com.misavik.massrofistoreowners.models.Product.PropertyValue;

/**
 * type mapping differs from InsertAdapter: 0 Photo, 1 Product, 2 ProductProperties, and any other
 * value PropertyValue. bind and createQuery must agree.
 */
final
public class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int type;

    public UpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.type = i;
    }

    /**
     * Each statement binds the id twice. It is first in SET, which rewrites it with the same
     * value, and again as the last parameter for the WHERE clause. For example, PropertyValue
     * binds id at 1 and again at 4.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.type) {
            default:
                PropertyValue entity = (PropertyValue) obj;
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getPropertyId());
                if (entity.getValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getValue());
                }
                statement.bindLong(4, entity.getId());
                return;
            case 1:
                Product entity2 = (Product) obj;
                if (entity2.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity2.getId().longValue());
                }
                if (entity2.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity2.getName());
                }
                if (entity2.getSection_id() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity2.getSection_id().intValue());
                }
                if (entity2.getMaximum_per_order() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity2.getMaximum_per_order());
                }
                if (entity2.getPriority() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity2.getPriority());
                }
                if (entity2.getPrice() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, entity2.getPrice().doubleValue());
                }
                if (entity2.getStore_price() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, entity2.getStore_price().doubleValue());
                }
                if (entity2.getSale_price() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, entity2.getSale_price().doubleValue());
                }
                if (entity2.getDetails() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity2.getDetails());
                }
                // A null id binds NULL in the WHERE clause. Since `id = NULL` matches no row, the
                // update changes nothing.
                if (entity2.getId() == null) {
                    statement.bindNull(10);
                    return;
                } else {
                    statement.bindLong(10, entity2.getId().longValue());
                    return;
                }
            case 0:
                Photo entity3 = (Photo) obj;
                statement.bindLong(1, entity3.getId());
                if (entity3.getUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity3.getUri());
                }
                statement.bindLong(3, entity3.getProductId());
                // The boolean is stored as 1 or 0, matching the insert and the thumbnail delete.
                statement.bindLong(4, entity3.isThumbnail() ? 1L : 0L);
                statement.bindLong(5, entity3.getId());
                return;
            case 2:
                ProductProperties entity4 = (ProductProperties) obj;
                statement.bindLong(1, entity4.getId());
                statement.bindLong(2, entity4.getProductId());
                if (entity4.getPropertyName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity4.getPropertyName());
                }
                statement.bindLong(4, entity4.getId());
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            default:
                // OR ABORT makes a constraint failure undo this statement and throw, instead of
                // skipping or replacing rows.
                return "UPDATE OR ABORT `property_values` SET `id` = ?,`property_id` = ?,`value` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `products` SET `id` = ?,`name` = ?,`section_id` = ?,`maximum_per_order` = ?,`priority` = ?,`price` = ?,`store_price` = ?,`sale_price` = ?,`details` = ? WHERE `id` = ?";
            case 0:
                return "UPDATE OR ABORT `photos` SET `id` = ?,`uri` = ?,`productId` = ?,`isThumbnail` = ? WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `product_properties` SET `id` = ?,`product_id` = ?,`property_name` = ? WHERE `id` = ?";
        }
    }
}

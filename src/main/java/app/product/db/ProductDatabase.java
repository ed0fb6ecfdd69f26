/*
 * Runs every product, photo, property and property-value read and write against one RoomDatabase.
 * Writes go through insert or update, which wrap one adapter call in a transaction. Single-row
 * reads bind their arguments into a pooled RoomSQLiteQuery, read the first row and release the
 * query. List reads return Flows that re-run a QueryCallable whenever Room's invalidation tracker
 * reports a change to the named table. Each blocking method first asserts that it is not running
 * inside a suspending transaction, and the adapters and delete statement built in the constructor
 * are shared by every call.
 */
package app.product.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.misavik.massrofistoreowners.models.Product.Photo;
import com.misavik.massrofistoreowners.models.Product.Product;
import com.misavik.massrofistoreowners.models.Product.ProductProperties;
import com.misavik.massrofistoreowners.models.Product.PropertyValue;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ProductDao over the shared adapters, statement and query callable.
 */
public final class ProductDatabase implements ProductDao {
    /**
     * The connection every query, statement and transaction below runs on; each adapter and the
     * delete statement are bound to it in the constructor.
     */
    public final RoomDatabase database;
    /**
     * One insert adapter per entity; each insertX method hands its entity to the matching field
     * through insert, and the updateX methods do the same with the update adapters.
     */
    public final InsertAdapter productInsertAdapter;
    public final InsertAdapter photoInsertAdapter;
    public final InsertAdapter propertiesInsertAdapter;
    public final InsertAdapter valueInsertAdapter;
    public final UpdateAdapter photoUpdateAdapter;
    public final UpdateAdapter productUpdateAdapter;
    public final UpdateAdapter propertiesUpdateAdapter;
    public final UpdateAdapter valueUpdateAdapter;
    /**
     * Reusable delete statement; deleteThumbnailsByProductId acquires it on each call and must
     * hand it back with release.
     */
    public final ThumbnailDeleteStatement thumbnailDeleteStatement;

    public ProductDatabase(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.productInsertAdapter = new InsertAdapter(roomDatabase, 0);
        this.photoInsertAdapter = new InsertAdapter(roomDatabase, 1);
        this.propertiesInsertAdapter = new InsertAdapter(roomDatabase, 2);
        this.valueInsertAdapter = new InsertAdapter(roomDatabase, 3);
        this.photoUpdateAdapter = new UpdateAdapter(roomDatabase, 0);
        this.productUpdateAdapter = new UpdateAdapter(roomDatabase, 1);
        this.propertiesUpdateAdapter = new UpdateAdapter(roomDatabase, 2);
        this.valueUpdateAdapter = new UpdateAdapter(roomDatabase, 3);
        this.thumbnailDeleteStatement = new ThumbnailDeleteStatement(roomDatabase);
    }

    /**
     * Read by LocalDatabase_Impl.getRequiredTypeConverters: this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the new row id from the adapter. setTransactionSuccessful runs only after the insert
     * returns, so if the adapter throws, endTransaction in the finally rolls the insert back and
     * the exception reaches the caller.
     */
    private long insert(InsertAdapter adapter, Object entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long result = adapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction shape as insert; the result is the row count the adapter reports.
     */
    private int update(UpdateAdapter adapter, Object entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int total = adapter.handle(entity);
            this.database.setTransactionSuccessful();
            return total;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Reads the first column of the first row as an int. The cursor is closed and the query
     * released even if reading throws, so the pooled RoomSQLiteQuery can be reused. COUNT(*)
     * yields one row even with no match, giving 0.
     */
    private int count(RoomSQLiteQuery roomQuery) {
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    @Override
    public final Flow<List<Product>> getAllProducts() {
        // The Flow re-runs the callable each time the products table is invalidated, so collectors
        // receive the whole table again after any write to it.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM products", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"products"}, new QueryCallable(this, roomQuery, 0));
    }

    @Override
    public final int countProductById(long productId) {
        // Since id is the primary key, the result is 1 when the product exists and 0 otherwise.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM products WHERE id = ?", 1);
        roomQuery.bindLong(1, productId);
        return count(roomQuery);
    }

    @Override
    public final long insertProduct(Product product) {
        return insert(this.productInsertAdapter, product);
    }

    @Override
    public final int updateProduct(Product product) {
        return update(this.productUpdateAdapter, product);
    }

    /**
     * The delete runs in its own transaction, and the statement is released in the outer finally
     * whether the delete succeeds or throws. A null productId is bound as SQL NULL. Returns the
     * number of rows deleted.
     */
    @Override
    public final int deleteThumbnailsByProductId(Long productId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.thumbnailDeleteStatement.acquire();
        if (productId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, productId.longValue());
        }
        try {
            this.database.beginTransaction();
            try {
                int result = statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.thumbnailDeleteStatement.release(statement);
        }
    }

    @Override
    public final int countPhotosByUri(String uri, Long productId) {
        // Both arguments are compared with =, so a null bound as NULL never matches:
        // countPhotosByUri(null, 5) returns 0 even if product 5 has a photo whose uri is null.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM photos WHERE uri = ? AND productId = ?", 2);
        if (uri == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, uri);
        }
        if (productId == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindLong(2, productId.longValue());
        }
        return count(roomQuery);
    }

    @Override
    public final long insertPhoto(Photo photo) {
        return insert(this.photoInsertAdapter, photo);
    }

    @Override
    public final int updatePhoto(Photo photo) {
        return update(this.photoUpdateAdapter, photo);
    }

    @Override
    public final Flow<List<ProductProperties>> getPropertiesByProductId(long productId) {
        // Invalidation is per table, so this Flow re-emits on any change to product_properties,
        // not only on rows of this product.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM product_properties WHERE product_id = ?", 1);
        roomQuery.bindLong(1, productId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"product_properties"}, new QueryCallable(this, roomQuery, 1));
    }

    @Override
    public final Flow<List<PropertyValue>> getValuesByPropertyId(long propertyId) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM property_values WHERE property_id = ?", 1);
        roomQuery.bindLong(1, propertyId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"property_values"}, new QueryCallable(this, roomQuery, 2));
    }

    @Override
    public final PropertyValue findPropertyValue(long propertyId, String value) {
        // Only the first matching row is returned. With duplicate values under one property, which
        // row comes back depends on SQLite's row order, since there is no ORDER BY. A null value
        // never matches, so the result is null.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM property_values WHERE property_id = ? AND value = ?", 2);
        roomQuery.bindLong(1, propertyId);
        if (value == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, value);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // Column indices are looked up before the empty check, so a missing column throws even
            // when no row matches.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int propertyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "property_id");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            if (!cursor.moveToFirst()) {
                return null;
            }
            String found = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
            return new PropertyValue(cursor.getLong(idIndex), cursor.getLong(propertyIdIndex), found);
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    /**
     * Same lookup as findPropertyValue, on property_name within one product; the result is null
     * when no row matches or propertyName is null.
     */
    @Override
    public final ProductProperties findProductProperty(long productId, String propertyName) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM product_properties WHERE product_id = ? AND property_name = ?", 2);
        roomQuery.bindLong(1, productId);
        if (propertyName == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, propertyName);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
            int propertyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "property_name");
            if (!cursor.moveToFirst()) {
                return null;
            }
            String name = cursor.isNull(propertyNameIndex) ? null : cursor.getString(propertyNameIndex);
            return new ProductProperties(cursor.getLong(idIndex), cursor.getLong(productIdIndex), name);
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    @Override
    public final long insertProductProperties(ProductProperties properties) {
        return insert(this.propertiesInsertAdapter, properties);
    }

    @Override
    public final int updateProductProperties(ProductProperties properties) {
        return update(this.propertiesUpdateAdapter, properties);
    }

    @Override
    public final long insertPropertyValue(PropertyValue value) {
        return insert(this.valueInsertAdapter, value);
    }

    @Override
    public final int updatePropertyValue(PropertyValue value) {
        return update(this.valueUpdateAdapter, value);
    }
}

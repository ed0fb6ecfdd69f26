package app.product.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.misavik.massrofistoreowners.models.Product.Product;
import com.misavik.massrofistoreowners.models.Product.ProductProperties;
import com.misavik.massrofistoreowners.models.Product.PropertyValue;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * One callable serves three queries, chosen by type: 0 maps rows to Product, 1 to
 * ProductProperties, and any other value to PropertyValue.
 */
public final
 class QueryCallable implements Callable {
    public final int type;
    public final ProductDatabase productDatabase;
    public final RoomSQLiteQuery roomQuery;

    public QueryCallable(ProductDatabase productDatabase, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.type = i;
        this.productDatabase = productDatabase;
        this.roomQuery = roomSQLiteQuery;
    }

    /**
     * Every type just releases the query back to Room's pool. This runs only when the object is
     * collected, so call() may run the query until then.
     */
    @Override
    public final void finalize() {
        switch (this.type) {
            case 0:
                this.roomQuery.release();
                break;
            case 1:
                this.roomQuery.release();
                break;
            default:
                this.roomQuery.release();
                break;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                // The cursor is closed in finally, even when a column lookup throws.
                Cursor query = DBUtil.query(this.productDatabase.database, this.roomQuery, false, null);
                try {
                    // Throws if a column is absent, so the SELECT must return all nine product
                    // columns under these exact names.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(query, "section_id");
                    int maximumPerOrderIndex = CursorUtil.getColumnIndexOrThrow(query, "maximum_per_order");
                    int priorityIndex = CursorUtil.getColumnIndexOrThrow(query, "priority");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int storePriceIndex = CursorUtil.getColumnIndexOrThrow(query, "store_price");
                    int salePriceIndex = CursorUtil.getColumnIndexOrThrow(query, "sale_price");
                    int detailsIndex = CursorUtil.getColumnIndexOrThrow(query, "details");
                    // An empty result gives an empty list, never null.
                    ArrayList products = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Nullable columns become null rather than 0 or 0.0, so an unset price
                        // stays distinct from a zero price.
                        Long id = query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex));
                        String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                        Integer sectionId = query.isNull(sectionIdIndex) ? null : Integer.valueOf(query.getInt(sectionIdIndex));
                        String maximumPerOrder = query.isNull(maximumPerOrderIndex) ? null : query.getString(maximumPerOrderIndex);
                        String priority = query.isNull(priorityIndex) ? null : query.getString(priorityIndex);
                        Double price = query.isNull(priceIndex) ? null : Double.valueOf(query.getDouble(priceIndex));
                        Double storePrice = query.isNull(storePriceIndex) ? null : Double.valueOf(query.getDouble(storePriceIndex));
                        Double salePrice = query.isNull(salePriceIndex) ? null : Double.valueOf(query.getDouble(salePriceIndex));
                        String details = query.isNull(detailsIndex) ? null : query.getString(detailsIndex);
                        products.add(new Product(id, name, sectionId, maximumPerOrder, priority, price, storePrice, salePrice, details));
                    }
                    return products;
                } finally {
                    query.close();
                }
            case 1:
                Cursor query2 = DBUtil.query(this.productDatabase.database, this.roomQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(query2, "product_id");
                    int propertyNameIndex = CursorUtil.getColumnIndexOrThrow(query2, "property_name");
                    ArrayList properties = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // id and product_id are read without NULL checks, so these columns are
                        // taken to be non-null.
                        long id = query2.getLong(idIndex);
                        long productId = query2.getLong(productIdIndex);
                        String propertyName = query2.isNull(propertyNameIndex) ? null : query2.getString(propertyNameIndex);
                        properties.add(new ProductProperties(id, productId, propertyName));
                    }
                    return properties;
                } finally {
                    query2.close();
                }
            // Handles every type other than 0 and 1.
            default:
                Cursor query3 = DBUtil.query(this.productDatabase.database, this.roomQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int propertyIdIndex = CursorUtil.getColumnIndexOrThrow(query3, "property_id");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(query3, "value");
                    ArrayList values = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        long id = query3.getLong(idIndex);
                        long propertyId = query3.getLong(propertyIdIndex);
                        String value = query3.isNull(valueIndex) ? null : query3.getString(valueIndex);
                        values.add(new PropertyValue(id, propertyId, value));
                    }
                    return values;
                } finally {
                    query3.close();
                }
        }
    }
}

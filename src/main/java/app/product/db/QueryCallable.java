/*
 * A Callable that runs one prepared Room query and maps every cursor row into a list of model
 * objects, with the row type chosen by an integer code. Each call opens a cursor, resolves the
 * needed column indices by name once, reads the rows in order, and closes the cursor in a finally
 * block even if mapping throws. The query is not released after a call, so the same callable can
 * run call more than once; the query is released only in finalize, when the callable is collected.
 */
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

public final
 class QueryCallable implements Callable {
    /**
     * 0 maps rows to Product, 1 to ProductProperties, and any other value to PropertyValue; it
     * must match the columns that roomQuery selects.
     */
    public final int type;
    /**
     * Its database field is the database that each call runs the query against.
     */
    public final ProductDatabase productDatabase;
    /**
     * Holds the SQL and its bound arguments; owned by this callable until finalize releases it.
     */
    public final RoomSQLiteQuery roomQuery;

    public QueryCallable(ProductDatabase productDatabase, RoomSQLiteQuery roomSQLiteQuery, int type) {
        this.type = type;
        this.productDatabase = productDatabase;
        this.roomQuery = roomSQLiteQuery;
    }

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
                // Runs the query on productDatabase.database; the cursor is closed in the finally
                // below on both normal return and exception.
                Cursor productCursor = DBUtil.query(this.productDatabase.database, this.roomQuery, false, null);
                try {
                    // Throws if a column is missing from the result, so a query that does not
                    // select every products column fails at once instead of reading the wrong
                    // index.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(productCursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(productCursor, "name");
                    int sectionIdIndex = CursorUtil.getColumnIndexOrThrow(productCursor, "section_id");
                    int maximumPerOrderIndex = CursorUtil.getColumnIndexOrThrow(productCursor, "maximum_per_order");
                    int priorityIndex = CursorUtil.getColumnIndexOrThrow(productCursor, "priority");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(productCursor, "price");
                    int storePriceIndex = CursorUtil.getColumnIndexOrThrow(productCursor, "store_price");
                    int salePriceIndex = CursorUtil.getColumnIndexOrThrow(productCursor, "sale_price");
                    int detailsIndex = CursorUtil.getColumnIndexOrThrow(productCursor, "details");
                    // getCount only sizes the list up front; rows are still read one by one with
                    // moveToNext.
                    ArrayList products = new ArrayList(productCursor.getCount());
                    while (productCursor.moveToNext()) {
                        // isNull is checked first so SQL NULL stays null in the boxed field rather
                        // than coming back as 0 from the numeric getter.
                        Long id = productCursor.isNull(idIndex) ? null : Long.valueOf(productCursor.getLong(idIndex));
                        String name = productCursor.isNull(nameIndex) ? null : productCursor.getString(nameIndex);
                        Integer sectionId = productCursor.isNull(sectionIdIndex) ? null : Integer.valueOf(productCursor.getInt(sectionIdIndex));
                        String maximumPerOrder = productCursor.isNull(maximumPerOrderIndex) ? null : productCursor.getString(maximumPerOrderIndex);
                        String priority = productCursor.isNull(priorityIndex) ? null : productCursor.getString(priorityIndex);
                        Double price = productCursor.isNull(priceIndex) ? null : Double.valueOf(productCursor.getDouble(priceIndex));
                        Double storePrice = productCursor.isNull(storePriceIndex) ? null : Double.valueOf(productCursor.getDouble(storePriceIndex));
                        Double salePrice = productCursor.isNull(salePriceIndex) ? null : Double.valueOf(productCursor.getDouble(salePriceIndex));
                        String details = productCursor.isNull(detailsIndex) ? null : productCursor.getString(detailsIndex);
                        // Constructor arguments must stay in this order: id, name, section,
                        // maximum per order, priority, price, store price, sale price, details.
                        products.add(new Product(id, name, sectionId, maximumPerOrder, priority, price, storePrice, salePrice, details));
                    }
                    return products;
                } finally {
                    // Closing here releases the cursor even when a getter or a column lookup
                    // throws.
                    productCursor.close();
                }
            case 1:
                // Same pattern as the products branch, against product_properties columns.
                Cursor propertiesCursor = DBUtil.query(this.productDatabase.database, this.roomQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(propertiesCursor, "id");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(propertiesCursor, "product_id");
                    int propertyNameIndex = CursorUtil.getColumnIndexOrThrow(propertiesCursor, "property_name");
                    ArrayList properties = new ArrayList(propertiesCursor.getCount());
                    while (propertiesCursor.moveToNext()) {
                        // id and product_id are read as primitive longs without an isNull check,
                        // and only property_name is allowed to be null.
                        long id = propertiesCursor.getLong(idIndex);
                        long productId = propertiesCursor.getLong(productIdIndex);
                        String propertyName = propertiesCursor.isNull(propertyNameIndex) ? null : propertiesCursor.getString(propertyNameIndex);
                        properties.add(new ProductProperties(id, productId, propertyName));
                    }
                    return properties;
                } finally {
                    propertiesCursor.close();
                }
            default:
                // Reached for every type other than 0 and 1, reading property_values rows.
                Cursor valuesCursor = DBUtil.query(this.productDatabase.database, this.roomQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(valuesCursor, "id");
                    int propertyIdIndex = CursorUtil.getColumnIndexOrThrow(valuesCursor, "property_id");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(valuesCursor, "value");
                    ArrayList values = new ArrayList(valuesCursor.getCount());
                    while (valuesCursor.moveToNext()) {
                        long id = valuesCursor.getLong(idIndex);
                        long propertyId = valuesCursor.getLong(propertyIdIndex);
                        // value is nullable text; a NULL column gives a PropertyValue whose value
                        // is null.
                        String value = valuesCursor.isNull(valueIndex) ? null : valuesCursor.getString(valueIndex);
                        values.add(new PropertyValue(id, propertyId, value));
                    }
                    return values;
                } finally {
                    // Closed on every exit from this branch, as in the branches above.
                    valuesCursor.close();
                }
        }
    }
}

/*
 * Builds and checks the SQLite file behind LocalDatabase. createOpenHelper hands RoomOpenHelper a
 * delegate that creates or drops the four tables and forwards create and open events to the
 * registered callbacks. The delegate also compares each table on disk with its expected columns.
 * The invalidation tracker watches the same four tables, so Flows from ProductDatabase re-run
 * after writes, and localDao lazily builds the single ProductDatabase used for every DAO call.
 */
package com.misavik.massrofistoreowners.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.product.db.ProductDao;
import app.product.db.ProductDatabase;

import com.misavik.massrofistoreowners.models.Product.Photo;
import com.misavik.massrofistoreowners.models.Product.Product;
import com.misavik.massrofistoreowners.models.Product.ProductProperties;
import com.misavik.massrofistoreowners.models.Product.PropertyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of LocalDatabase: schema version 1 over products, photos,
 * product_properties and property_values.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
    /**
     * volatile, so the double-checked lock in localDao publishes a fully built DAO to other
     * threads.
     */
    private volatile ProductDao productDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 and the identity hash passed twice below must change together with the CREATE
        // statements and the column maps in onValidateSchema, because RoomOpenHelper compares them
        // with what it stored in the file on each open.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Only products declares its id without NOT NULL. That is why its id is validated
                // below with notNull false while the other ids use true, and changing only one
                // side fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `section_id` INTEGER, `maximum_per_order` TEXT, `priority` TEXT, `price` REAL, `store_price` REAL, `sale_price` REAL, `details` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `photos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT, `productId` INTEGER NOT NULL, `isThumbnail` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` INTEGER NOT NULL, `property_name` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `property_values` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `property_id` INTEGER NOT NULL, `value` TEXT)");
                // The identity hash lives here; INSERT OR REPLACE on a fixed id keeps a single row
                // even if creation runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8cdf7ff4a84d9a6d51926ac6c2ebaaf9')");
            }

            // Tables are dropped before the callbacks' onDestructiveMigration runs, so the
            // callbacks see the emptied schema.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `products`");
                db.execSQL("DROP TABLE IF EXISTS `photos`");
                db.execSQL("DROP TABLE IF EXISTS `product_properties`");
                db.execSQL("DROP TABLE IF EXISTS `property_values`");
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            // Only forwards to the callbacks; Room has already run createAllTables by this point.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection and change tracking are set up before any callback's onOpen runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops Room's FTS sync triggers before a migration; onPostMigrate has nothing to
                // restore.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Tables are checked in order and the first mismatch is returned, so a bad products
            // table hides problems in later tables. Each Column gives name, SQL type, notNull,
            // primary-key position (1 for id, 0 otherwise), default value and origin.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> productColumns = new HashMap<>(9);
                productColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                productColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                productColumns.put("section_id", new TableInfo.Column("section_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                productColumns.put("maximum_per_order", new TableInfo.Column("maximum_per_order", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                productColumns.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                productColumns.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                productColumns.put("store_price", new TableInfo.Column("store_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                productColumns.put("sale_price", new TableInfo.Column("sale_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                productColumns.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                RoomOpenHelper.ValidationResult result = validate(db, "products", Product.class, productColumns);
                if (!result.isValid) {
                    return result;
                }
                HashMap<String, TableInfo.Column> photoColumns = new HashMap<>(4);
                photoColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                photoColumns.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoColumns.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                photoColumns.put("isThumbnail", new TableInfo.Column("isThumbnail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                result = validate(db, "photos", Photo.class, photoColumns);
                if (!result.isValid) {
                    return result;
                }
                HashMap<String, TableInfo.Column> propertyColumns = new HashMap<>(3);
                propertyColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                propertyColumns.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                propertyColumns.put("property_name", new TableInfo.Column("property_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                result = validate(db, "product_properties", ProductProperties.class, propertyColumns);
                if (!result.isValid) {
                    return result;
                }
                HashMap<String, TableInfo.Column> valueColumns = new HashMap<>(3);
                valueColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                valueColumns.put("property_id", new TableInfo.Column("property_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                valueColumns.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                return validate(db, "property_values", PropertyValue.class, valueColumns);
            }
        }, "8cdf7ff4a84d9a6d51926ac6c2ebaaf9", "8cdf7ff4a84d9a6d51926ac6c2ebaaf9");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /**
     * The expected table has no foreign keys or indices, so adding either to an entity needs
     * matching sets here. TableInfo.read takes the table's actual shape from SQLite. On a
     * mismatch, the message names the table and entity class and prints both shapes.
     */
    static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, Class<?> entity, HashMap<String, TableInfo.Column> columns) {
        TableInfo expected = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo existing = TableInfo.read(db, table);
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + "(" + entity.getName() + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // These must be the tables that ProductDatabase's createFlow calls register; a table left
        // out would never trigger a re-query. There are no shadow tables or views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "products", "photos", "product_properties", "property_values");
    }

    /**
     * Deletes every row inside one transaction, so a failure leaves all four tables as they were.
     * Once the transaction ends, a full WAL checkpoint writes the log back into the main file.
     * VACUUM then shrinks the file, but it is skipped while a caller still holds an outer
     * transaction, because SQLite cannot VACUUM inside one.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `products`");
            db.execSQL("DELETE FROM `photos`");
            db.execSQL("DELETE FROM `product_properties`");
            db.execSQL("DELETE FROM `property_values`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Only ProductDao is listed, with the empty list from
        // ProductDatabase.getRequiredConverters.
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(ProductDao.class, ProductDatabase.getRequiredConverters());
        return typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto migrations are declared, so both this set and the list below stay empty.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    /**
     * Double-checked locking: the unsynchronised read serves every call after the first. The
     * second check inside the lock stops two threads that both saw null from building two DAOs.
     */
    @Override
    public ProductDao localDao() {
        if (productDao != null) {
            return productDao;
        }
        synchronized (this) {
            if (productDao == null) {
                productDao = new ProductDatabase(this);
            }
            return productDao;
        }
    }
}

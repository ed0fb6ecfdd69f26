/*
 * Provides Room a reusable statement deleting one product's thumbnail photos; the caller binds the
 * product id to its placeholder.
 */
package app.product.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final
 class ThumbnailDeleteStatement extends SharedSQLiteStatement {
    public ThumbnailDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM photos WHERE productId = ? AND isThumbnail = 1";
    }
}

/*
 * Whatever strategy is passed, placeholderOf ignores it and returns null.
 */
package compose;

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

public abstract class PlaceholderKt {
    public static PrefetchScheduler placeholderOf(LazyListPrefetchStrategy strategy) {
        return null;
    }
}

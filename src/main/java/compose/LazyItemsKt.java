package compose;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public abstract class LazyItemsKt {
    // Each set bit in mask replaces the matching argument with its default.
    public static void item(LazyGridScope scope, Object key, Function1 contentType, Object span, Function3 content, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: item");
        }
        // Masked arguments become null; content is always passed as given.
        scope.item((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : contentType, (mask & 4) != 0 ? null : span, content);
    }

    public static void items(LazyGridScope scope, int count, Function1 key, Function2 type, Function1 span, Function4 itemContent, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: items");
        }
        // Bit 1 is never read, so count is always used as given; bit 8 substitutes
        // a { null } lambda for span, not null.
        scope.items(count, (mask & 2) != 0 ? null : key, (mask & 4) != 0 ? null : type, (mask & 8) != 0 ? (Function1<Object, Object>) index -> null : span, itemContent);
    }
}

package compose;

import functions.ComposableLambda3;
import functions.ContentSlot;
import functions.Function1;
import functions.ItemContentLambda;

public abstract class LazyItemsKt {
    // Each set bit in mask replaces the matching argument with its default.
    public static void item(ListContentScope scope, Object key, Function1 contentType, Object span, ComposableLambda3 content, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: item");
        }
        // Masked arguments become null; content is always passed as given.
        scope.item((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : contentType, (mask & 4) != 0 ? null : span, content);
    }

    public static void items(ListContentScope scope, int count, Function1 key, ContentSlot type, Function1 span, ItemContentLambda itemContent, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: items");
        }
        // Bit 1 is never read, so count is always used as given; bit 8 substitutes
        // ItemDefaults.DEFAULT for span, not null.
        scope.items(count, (mask & 2) != 0 ? null : key, (mask & 4) != 0 ? null : type, (mask & 8) != 0 ? ItemDefaults.DEFAULT : span, itemContent);
    }
}

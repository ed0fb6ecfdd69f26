package textselection;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;

/**
 * Immutable pair of a layout result and a text layout; either may be null.
 */
public final class SelectionLayoutState {
    public final LayoutCoordinates layoutResult;
    public final TextLayoutResult textLayout;

    public SelectionLayoutState(
        LayoutCoordinates layoutResult,
        TextLayoutResult textLayout
    ) {
        this.layoutResult = layoutResult;
        this.textLayout = textLayout;
    }

    // Bit 1 of the mask keeps the current layout result, bit 2 keeps the current text layout.
    public static SelectionLayoutState copy(SelectionLayoutState selectionLayoutState, LayoutCoordinates layoutResult, TextLayoutResult textLayout, int mask) {
        // Example: mask 3 keeps both current values, while mask 0 takes both arguments.
        LayoutCoordinates newLayoutResult = (mask & 1) != 0 ? selectionLayoutState.layoutResult : layoutResult;
        TextLayoutResult newTextLayout = (mask & 2) != 0 ? selectionLayoutState.textLayout : textLayout;
        return new SelectionLayoutState(newLayoutResult, newTextLayout);
    }

    /**
     * Shared empty instance whose fields are both null.
     */
    public static final SelectionLayoutState EMPTY = new SelectionLayoutState(null, null);
}

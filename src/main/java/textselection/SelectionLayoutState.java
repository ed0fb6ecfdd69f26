package textselection;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;

/**
 * Immutable pair of layout coordinates and a text layout result; either may be null.
 */
public final class SelectionLayoutState {
    public final LayoutCoordinates layoutCoordinates;
    public final TextLayoutResult textLayoutResult;

    public SelectionLayoutState(
        LayoutCoordinates layoutCoordinates,
        TextLayoutResult textLayoutResult
    ) {
        this.layoutCoordinates = layoutCoordinates;
        this.textLayoutResult = textLayoutResult;
    }

    // Bit 1 of the mask keeps the current layout coordinates, bit 2 the current text layout result.
    public static SelectionLayoutState copy(SelectionLayoutState selectionLayoutState, LayoutCoordinates layoutCoordinates, TextLayoutResult textLayoutResult, int mask) {
        // Example: mask 3 keeps both current values, while mask 0 takes both arguments.
        LayoutCoordinates newLayoutCoordinates = (mask & 1) != 0 ? selectionLayoutState.layoutCoordinates : layoutCoordinates;
        TextLayoutResult newTextLayoutResult = (mask & 2) != 0 ? selectionLayoutState.textLayoutResult : textLayoutResult;
        return new SelectionLayoutState(newLayoutCoordinates, newTextLayoutResult);
    }

    /**
     * Shared empty instance whose fields are both null.
     */
    public static final SelectionLayoutState EMPTY = new SelectionLayoutState(null, null);
}

package textselection;

import X0.E_2;

import androidx.compose.ui.text.O_2;

/**
 * Immutable pair of a layout result and a text layout; either may be null.
 */
public final class SelectionLayoutState {
    public final E_2 layoutResult;
    public final O_2 textLayout;

    public SelectionLayoutState(
        E_2 layoutResult,
        O_2 textLayout
    ) {
        this.layoutResult = layoutResult;
        this.textLayout = textLayout;
    }

    // Bit 1 of the mask keeps the current layout result, bit 2 keeps the current text layout.
    public static SelectionLayoutState copy(SelectionLayoutState selectionLayoutState, E_2 layoutResult, O_2 textLayout, int mask) {
        // Example: mask 3 keeps both current values, while mask 0 takes both arguments.
        E_2 newLayoutResult = (mask & 1) != 0 ? selectionLayoutState.layoutResult : layoutResult;
        O_2 newTextLayout = (mask & 2) != 0 ? selectionLayoutState.textLayout : textLayout;
        return new SelectionLayoutState(newLayoutResult, newTextLayout);
    }

    /**
     * Shared empty instance whose fields are both null.
     */
    public static final SelectionLayoutState EMPTY = new SelectionLayoutState(null, null);
}

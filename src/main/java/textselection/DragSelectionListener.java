/*
 * Adapts Compose text drag gestures to a SelectionRegistrar: a start reports where a word-wise
 * selection begins, each drag adds its delta and asks the registrar to extend the selection to the
 * summed point, and stop or cancel end the update. Layout coordinates are fetched again from
 * anchorProvider on every event, so an absent or detached layout makes start and drag skip the
 * registrar. lastPosition and accumulatedDrag carry state between events, so onStart is expected
 * before onDrag. Registrar and Offset members with mangled names are reached through call.
 */
package textselection;

import static app.util.compat.NamedCall.call;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function0;

/**
 * Turns drag events into selection updates, acting only while handleId is the manager's current
 * selectable. It is a TextDragObserver through asTextDragObserver.
 */
public final class DragSelectionListener {
    /**
     * Returns the current layout coordinates, or null when no layout is known.
     */
    public final Function0 anchorProvider;
    public final SelectionRegistrar selectionManager;
    public final long handleId;
    /**
     * Packed Offset the next drag builds on: the start point, then each position the registrar
     * accepted.
     */
    public long lastPosition;
    /**
     * Packed Offset of drag deltas the registrar has not yet accepted.
     */
    public long accumulatedDrag;

    public DragSelectionListener(
        Function0 anchorProvider,
        SelectionRegistrar selectionManager,
        long handleId
    ) {
        this.anchorProvider = anchorProvider;
        this.selectionManager = selectionManager;
        this.handleId = handleId;
        // 0L packs Offset(0, 0) for both fields.
        lastPosition = 0;
        accumulatedDrag = 0;
    }
    public final void onCancel() {
        // An end is reported only while the registrar holds a selection for handleId.
        if (SelectionRegistrarKt.hasSelection(selectionManager,handleId)) {
            selectionManager.notifySelectionUpdateEnd();
        }
    }

    public final void onStart(long startPoint) {
        LayoutCoordinates layoutCoordinates = (LayoutCoordinates) anchorProvider.invoke();
        if (layoutCoordinates != null) {
            // When isAttached() is false the whole start is skipped, including the accumulatedDrag reset.
            if (!layoutCoordinates.isAttached()) {
                return;
            }
            // Word adjustment snaps the starting selection to whole words.
            SelectionAdjustment adjustment = SelectionAdjustment.Companion.getWord();
            call(SelectionRegistrar.class, selectionManager, "notifySelectionUpdateStart-ubNVwUQ", layoutCoordinates, startPoint, adjustment, true);
            // Later drags add up against this base.
            lastPosition = startPoint;
        }

        // Reached with null coordinates too: a selection already held for handleId still has its
        // pending drag cleared.
        if (!SelectionRegistrarKt.hasSelection(selectionManager, handleId)) {
            return;
        }
        accumulatedDrag = 0L;
    }

    public final void onDrag(long delta) {
        LayoutCoordinates layoutCoordinates = (LayoutCoordinates) anchorProvider.invoke();
        if (layoutCoordinates != null) {
            if (layoutCoordinates.isAttached()) {
                if (SelectionRegistrarKt.hasSelection(selectionManager, handleId)) {
                    // Drag deltas add up until the selection manager accepts the new position.
                    accumulatedDrag = (Long) call(Offset.class, null, "plus-MK-Hz9U", accumulatedDrag, delta);

                    // Example: lastPosition (10, 20); deltas (3, 0) then (2, 0) with the first
                    // update rejected leave accumulatedDrag (5, 0), so newPosition is (15, 20).
                    long newPosition = (Long) call(Offset.class, null, "plus-MK-Hz9U", lastPosition, accumulatedDrag);

                    // The registrar returns whether it took the position; only then does the base
                    // move and the sum reset, otherwise later deltas keep adding to the old base.
                    if ((Boolean) call(SelectionRegistrar.class, selectionManager, "notifySelectionUpdate-njBpvok", layoutCoordinates, newPosition, lastPosition, false, SelectionAdjustment.Companion.getWord(), true)) {
                        lastPosition = newPosition;
                        accumulatedDrag = 0L;
                    }
                }
            }
        }
    }

    /**
     * No work on down; a selection starts in onStart.
     */
    public final void onDown(long point) {
    }

    public final void onStop() {
        if (SelectionRegistrarKt.hasSelection(selectionManager, handleId)) {
            selectionManager.notifySelectionUpdateEnd();
        }
    }

    /**
     * No work on up; onStop reports the end.
     */
    public final void onUp() {
    }

    /**
     * This listener as the TextDragObserver the gesture input takes; that interface's members
     * carry value-class suffixes, so a proxy forwards them to the methods of the same names.
     */
    public final TextDragObserver asTextDragObserver() {
        // The proxy implements only TextDragObserver and routes each of its events to this
        // listener.
        return (TextDragObserver) java.lang.reflect.Proxy.newProxyInstance(TextDragObserver.class.getClassLoader(),
                new Class<?>[] { TextDragObserver.class }, (proxy, method, args) -> {
                    // Packed offset parameters arrive boxed as Long.
                    switch (method.getName()) {
                        case "onDown-k-4lQ0M":
                            onDown((Long) args[0]);
                            return null;
                        case "onStart-k-4lQ0M":
                            onStart((Long) args[0]);
                            return null;
                        case "onUp":
                            onUp();
                            return null;
                        case "onDrag-k-4lQ0M":
                            onDrag((Long) args[0]);
                            return null;
                        case "onStop":
                            onStop();
                            return null;
                        case "onCancel":
                            onCancel();
                            return null;
                        default:
                            // Any other method, such as equals or hashCode from Object, is invoked
                            // on this listener itself.
                            return method.invoke(this, args);
                    }
                });
    }
}

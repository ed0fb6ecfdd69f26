package textselection;

import X0.E_2;

import Y.i0_2;

import androidx.compose.foundation.text.selection.O_2;
import androidx.compose.foundation.text.selection.Q_2;
import androidx.compose.foundation.text.selection.t_2;

/**
 * Turns drag events into selection updates, acting only while handleId is the manager's current
 * selectable.
 */
public final class DragSelectionListener implements i0_2 {
    public final G5.a_2 anchorProvider;
    public final O_2 selectionManager;
    public final long handleId;
    public long lastPosition;
    public long accumulatedDrag;

    public DragSelectionListener(
        SelectionCallback anchorProvider,
        O_2 selectionManager,
        long handleId
    ) {
        this.anchorProvider = anchorProvider;
        this.selectionManager = selectionManager;
        this.handleId = handleId;
        lastPosition = 0;
        accumulatedDrag = 0;
    }
    @Override
    public final void onCancel() {
        // The selection is ended only when this listener's handle owns it.
        if (Q_2.a(selectionManager,handleId)) {
            selectionManager.e();
        }
    }

    @Override
    public final void b(long delta) {
        E_2 layoutCoordinates = (E_2) anchorProvider.invoke();
        if (layoutCoordinates != null) {
            // When f() is false the whole start is skipped, including the accumulatedDrag reset.
            if (!layoutCoordinates.f()) {
                return;
            }
            I0.d_2 adjustment = t_2.c;
            selectionManager.d(layoutCoordinates, delta, adjustment, true);
            lastPosition = delta;
        }

        if (!Q_2.a(selectionManager, handleId)) {
            return;
        }
        // Only the owning handle clears drag left over from an earlier gesture.
        accumulatedDrag = 0L;
    }

    @Override
    public final void d(long delta) {
        E_2 layoutCoordinates = (E_2) anchorProvider.invoke();
        if (layoutCoordinates != null) {
            if (layoutCoordinates.f()) {
                if (Q_2.a(selectionManager, handleId)) {
                    // Drag deltas add up until the selection manager accepts the new position.
                    accumulatedDrag = G0.c_2.i(accumulatedDrag, delta);

                    long newPosition = G0.c_2.i(lastPosition, accumulatedDrag);

                    // On rejection accumulatedDrag is kept, so later deltas build on it.
                    if (selectionManager.b(layoutCoordinates, newPosition, lastPosition, false, t_2.c, true)) {
                        lastPosition = newPosition;
                        accumulatedDrag = 0L;
                    }
                }
            }
        }
    }

    @Override
    public final void a(long delta) {
    }

    @Override
    public final void onStop() {
        // Same rule as onCancel: only the owning handle ends the selection.
        if (Q_2.a(selectionManager, handleId)) {
            selectionManager.e();
        }
    }

    @Override
    public final void c() {
    }
}

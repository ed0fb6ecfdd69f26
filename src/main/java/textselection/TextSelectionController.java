package textselection;

import A0.q_2;
import A0.s_2;

import T.q0_2;

import T0.H_2;
import T0.k_2;

import androidx.compose.foundation.text.selection.B_2;
import androidx.compose.foundation.text.selection.O_2;
import androidx.compose.foundation.text.selection.m_2;
import androidx.compose.foundation.text.selection.o_2;
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import o0.F1_2;

/**
 * Holds a selection registration with the manager while remembered and releases it when forgotten
 * or abandoned.
 */
public final class TextSelectionController implements F1_2 {
    public SelectionLayoutState textLayoutState;
    public final long anchor;
    public final O_2 selectionManager;
    public final long initialOffset;
    public final s_2 modifier;

    public o_2 selectionHandle;

    public TextSelectionController(
            long anchor,
            O_2 selectionManager,
            long initialOffset
    ) {
        // Starts as EMPTY, with both layout fields null, until a layout is supplied.
        textLayoutState = SelectionLayoutState.EMPTY;
        this.anchor = anchor;
        this.selectionManager = selectionManager;
        this.initialOffset = initialOffset;
        SelectionCallback layoutProvider = new SelectionCallback(this,0);
        DragSelectionListener selectionListener = new DragSelectionListener(layoutProvider,selectionManager,anchor);
        q0_2 detector = new q0_2(layoutProvider,selectionManager,anchor);
        q_2 companion = s_2.a;
        B_2 pointerInputBlock = new B_2(detector,selectionListener,null);
        k_2 hoverIcon = H_2.a;
        s_2 pointerInput = new SuspendPointerInputElement(detector, selectionListener, pointerInputBlock, 4);
        // The resulting modifier combines the drag pointer input with a hover icon element.
        modifier = pointerInput.k(new PointerHoverIconModifierElement(false));
    }

    @Override
    public final void onAbandoned() {
        // The handle is released once and then cleared, so a repeat call does nothing.
        if (selectionHandle != null) {
            selectionManager.j(selectionHandle);
            selectionHandle = null;
        }
    }

    @Override
    public final void onForgotten() {
        if (selectionHandle != null) {
            selectionManager.j(selectionHandle);
            selectionHandle = null;
        }
    }

    @Override
    public final void onRemembered() {
        m_2 params = new m_2(anchor,new SelectionCallback(this,1),new SelectionCallback(this,2));
        // This handle is what onAbandoned and onForgotten later pass back to release.
        selectionHandle = selectionManager.g(params);
    }
}

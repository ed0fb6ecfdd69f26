/*
 * Ties one text selectable to a SelectionRegistrar for as long as it stays remembered in
 * composition, and builds the pointer modifier that drives selection from touch drags and mouse
 * input. Each part reads layout through textLayoutState at call time, so assigning a new
 * SelectionLayoutState to that field is how a layout reaches the drag listener, the mouse observer
 * and the registered delegate. onRemembered subscribes a MultiWidgetSelectionDelegate and keeps
 * its handle; onForgotten or onAbandoned unsubscribes it when one is held and clears it.
 */
package textselection;

import androidx.compose.foundation.text.TextPointerIcon_androidKt;
import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.MultiWidgetSelectionDelegate;
import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerIcon;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import kotlin.jvm.functions.Function2;
import app.util.compat.NamedCall;

public final class TextSelectionController implements RememberObserver {
    /**
     * Starts as EMPTY, so every provider yields null coordinates until a layout is assigned.
     */
    public SelectionLayoutState textLayoutState;
    public final long selectableId;
    public final SelectionRegistrar selectionManager;
    public final long initialOffset;
    public final Modifier modifier;

    /**
     * Handle from subscribe; null while not subscribed.
     */
    public Selectable selectionHandle;

    public TextSelectionController(
            long selectableId,
            SelectionRegistrar selectionManager,
            long initialOffset
    ) {
        textLayoutState = SelectionLayoutState.EMPTY;
        this.selectableId = selectableId;
        this.selectionManager = selectionManager;
        this.initialOffset = initialOffset;
        // Reads the field on each call instead of capturing the current state.
        Function0 layoutProvider = () -> textLayoutState.layoutCoordinates;
        DragSelectionListener selectionListener = new DragSelectionListener(layoutProvider,selectionManager,selectableId);
        // The mouse observer shares the drag listener's layout provider, registrar and id.
        MouseSelectionObserver detector = (MouseSelectionObserver) newLibraryObject("androidx.compose.foundation.text.modifiers.SelectionControllerKt$makeSelectionModifier$mouseSelectionObserver$1", layoutProvider, selectionManager, selectableId);
        // The gesture block drives both the mouse observer and the drag listener through its
        // TextDragObserver proxy.
        Function2 pointerInputBlock = (Function2) newLibraryObject("androidx.compose.foundation.text.selection.SelectionGesturesKt$selectionGestureInput$1", detector, selectionListener.asTextDragObserver(), null);
        PointerIcon hoverIcon = TextPointerIcon_androidKt.getTextPointerIcon();
        // The mouse observer and drag listener are the element's keys; pointerInputBlock is the
        // handler it runs.
        Modifier pointerInput = new SuspendPointerInputElement(detector, selectionListener, null, pointerInputBlock);
        // The resulting modifier combines the drag pointer input with the text hover icon.
        modifier = pointerInput.then(new PointerHoverIconModifierElement(hoverIcon, false));
    }

    @Override
    public final void onAbandoned() {
        if (selectionHandle != null) {
            selectionManager.unsubscribe(selectionHandle);
            // Clearing the handle makes a later forget or abandon a no-op.
            selectionHandle = null;
        }
    }

    @Override
    public final void onForgotten() {
        if (selectionHandle != null) {
            selectionManager.unsubscribe(selectionHandle);
            selectionHandle = null;
        }
    }

    @Override
    public final void onRemembered() {
        // The delegate takes providers rather than values, so later layouts are seen without
        // subscribing again.
        MultiWidgetSelectionDelegate selectable = new MultiWidgetSelectionDelegate(selectableId, () -> textLayoutState.layoutCoordinates, () -> textLayoutState.textLayoutResult);
        selectionHandle = selectionManager.subscribe(selectable);
    }

    /** The mouse observer and the gesture block are classes private to compose-foundation. */
    private static Object newLibraryObject(final String className, final Object... args) {
        // The class is named by string, so the compiler checks neither the name nor the argument
        // list.
        return NamedCall.create(className, args);
    }
}

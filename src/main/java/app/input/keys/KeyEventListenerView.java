package app.input.keys;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import android.view.KeyEvent;

public final class KeyEventListenerView extends Modifier.Node implements KeyEventListener {

    public Function1 keyEventListener;
    public Function1 preKeyEventListener;

    /**
     * With no listener set, the event is reported as unhandled (false). Otherwise each call gets a
     * newly wrapped KeyEvent, and the listener's Boolean result is returned.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent nativeKeyEvent) {
        Function1 function1 = keyEventListener;
        if (function1 != null) {
            return ((Boolean) function1.invoke(KeyEventListener.wrap(nativeKeyEvent))).booleanValue();
        }
        return false;
    }

    /**
     * Follows the same rule as dispatchKeyEvent, using preKeyEventListener.
     */
    @Override
    public final boolean dispatchPreKeyEvent(KeyEvent nativeKeyEvent) {
        Function1 function1 = preKeyEventListener;
        if (function1 != null) {
            return ((Boolean) function1.invoke(KeyEventListener.wrap(nativeKeyEvent))).booleanValue();
        }
        return false;
    }
}

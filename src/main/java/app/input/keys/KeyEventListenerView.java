package app.input.keys;

import modifier.KeyEventBaseView;

import G5.l;

import android.view.KeyEvent;

public final class KeyEventListenerView extends KeyEventBaseView implements KeyEventListener {

    public l keyEventListener;
    public l preKeyEventListener;

    /**
     * With no listener set, the event is reported as unhandled (false). Otherwise each call gets a
     * new KeyEventWrapper, and the listener's Boolean result is returned.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent nativeKeyEvent) {
        l function1 = keyEventListener;
        if (function1 != null) {
            return ((Boolean) function1.invoke(new KeyEventWrapper(nativeKeyEvent))).booleanValue();
        }
        return false;
    }

    /**
     * Follows the same rule as dispatchKeyEvent, using preKeyEventListener.
     */
    @Override
    public final boolean dispatchPreKeyEvent(KeyEvent nativeKeyEvent) {
        l function1 = preKeyEventListener;
        if (function1 != null) {
            return ((Boolean) function1.invoke(new KeyEventWrapper(nativeKeyEvent))).booleanValue();
        }
        return false;
    }
}

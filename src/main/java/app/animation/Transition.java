/*
 * Contract for an ongoing transition that can be cancelled and reports its end through one
 * Callback.
 */
package app.animation;

import androidx.annotation.NonNull;

public interface Transition {
    public static interface Callback {
        void
            onEnd();
    }

    public void
        setListener(@NonNull Callback callback);

    public void
        cancel();
}

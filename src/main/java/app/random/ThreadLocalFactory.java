/*
 * ThreadLocal whose per-thread initial value is chosen by a kind number: a Compose UI dispatcher
 * plus its frame clock, a CameraX executor for the current Looper, one of four SimpleDateFormat
 * layouts, or a Random. Each thread builds its own instance on its first get(). This keeps
 * non-thread-safe formatters and Looper-bound objects off other threads.
 */
package app.random;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.core.os.HandlerCompat;

import okhttp3.internal.Util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import app.util.compat.NamedCall;

public final class ThreadLocalFactory extends ThreadLocal {

    public final int kind;

    public ThreadLocalFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            // Kind 5 must first be read on a thread with a Looper; otherwise an
            // IllegalStateException is thrown.
            case 5:
                Choreographer choreographer = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                if (myLooper != null) {
                    // HandlerCompat.createAsync makes a Handler whose messages are not held back
                    // by synchronization barriers.
                    AndroidUiDispatcher dispatcher = newDispatcher(choreographer, HandlerCompat.createAsync(myLooper));
                    return dispatcher.plus(dispatcher.getFrameClock());
                }
                throw new IllegalStateException("no Looper on this thread");
            case 4:
                // The main thread gets the shared main-thread executor, another Looper thread gets
                // a new Handler executor, and a thread without a Looper gets null.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return CameraXExecutors.mainThreadExecutor();
                }
                if (Looper.myLooper() != null) {
                    return CameraXExecutors.newHandlerExecutor(new Handler(Looper.myLooper()));
                }
                return null;
            case 3:
                return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
            case 2:
                return new SimpleDateFormat("HH:mm:ss", Locale.US);
            case 1:
                return new SimpleDateFormat("yyyy:MM:dd", Locale.US);
            case 0:
                return new Random();
            default:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Every unlisted kind, negatives included, lands here; with lenient parsing off,
                // out-of-range fields such as day 32 fail instead of rolling over.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(Util.UTC);
                return simpleDateFormat;
        }
    }

    /** AndroidUiDispatcher's constructor is private to compose-ui. */
    private static AndroidUiDispatcher newDispatcher(Choreographer choreographer, Handler handler) {
        return (AndroidUiDispatcher) NamedCall.create(AndroidUiDispatcher.class.getName(), choreographer, handler);
    }
}

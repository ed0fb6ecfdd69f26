package app.source;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Implementations supply one ListenableFuture for the default case and one chosen by a given Uri.
 */
public abstract class FutureSource {

    public abstract ListenableFuture getDefault();

    public abstract ListenableFuture
        getForUri(Uri uri);
}

package app.source;

import android.net.Uri;

import com.google.common.util.concurrent.F_2;

/**
 * Implementations supply one F_2 for the default case and one chosen by a given Uri.
 */
public abstract class FutureSource {

    public abstract F_2 getDefault();

    public abstract F_2
        getForUri(Uri uri);
}

/*
 * Contract for objects that can hand out a non-null root View.
 */
package app.ui.root;

import android.view.View;

import androidx.annotation.NonNull;

public interface RootViewHolder {

    @NonNull
    View getRoot();

}

/*
 * Declares a single nullable anchorView property for implementers to supply.
 */
package app.cache.view

import android.view.View

interface ViewProvider {
    val anchorView: View?
}

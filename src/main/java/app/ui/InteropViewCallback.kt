/*
 * A zero-argument callback bound to an AndroidViewHolder whose kind picks the action on the
 * holder's view. Kind 0 saves the view hierarchy state and returns it. Kind 1 runs the release
 * block, then unregisters the holder's save-state provider. Kind 2 runs the reset block, and any
 * other kind runs the update block. Each block is fetched anew on every call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.ui

import android.os.Parcelable
import android.view.View
import android.util.SparseArray
import androidx.compose.ui.viewinterop.AndroidViewHolder
import app.util.compat.NamedCall
import kotlin.jvm.internal.Lambda

/** A block of the holder (a ViewFactoryHolder, a class private to compose-ui's file), read by its getter. */
private fun block(holder: AndroidViewHolder, getter: String) = NamedCall.call(holder.javaClass, holder, getter) as (View) -> Unit

class InteropViewCallback(@JvmField val holder: AndroidViewHolder, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val sparseArray = SparseArray<Parcelable>()
				// saveHierarchyState fills the empty array; only this kind returns a value other
				// than Unit.
				this.holder.view.saveHierarchyState(sparseArray)
				return sparseArray
			}
			1 -> {
				val viewHolder = this.holder
				val view = viewHolder.view
				block(viewHolder, "getReleaseBlock").invoke(view)
				NamedCall.call(viewHolder.javaClass, null, "access\$unregisterSaveStateProvider", viewHolder)
				return Unit
			}
			2 -> {
				val viewHolder = this.holder
				val view = viewHolder.view
				block(viewHolder, "getResetBlock").invoke(view)
				return Unit
			}
			else -> {
				val viewHolder = this.holder
				val view = viewHolder.view
				block(viewHolder, "getUpdateBlock").invoke(view)
				return Unit
			}
		}
	}

}

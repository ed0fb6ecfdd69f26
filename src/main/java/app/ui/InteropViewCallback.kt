package app.ui

import android.os.Parcelable
import android.util.SparseArray
import kotlin.jvm.internal.Lambda

/**
 * kind picks the callback: 0 returns saved hierarchy state, 1 releases then detaches, 2 resets,
 * anything else updates.
 */
class InteropViewCallback(@JvmField val holder: EmbeddedViewHolder, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val sparseArray = SparseArray<Parcelable>()
				this.holder.view.saveHierarchyState(sparseArray)
				return sparseArray
			}
			1 -> {
				val viewHolder = this.holder
				val view = viewHolder.view
				// Release runs before detach.
				viewHolder.releaseBlock.invoke(view)
				EmbeddedViewHolder.detach(viewHolder)
				return Unit
			}
			2 -> {
				val viewHolder = this.holder
				val view = viewHolder.view
				viewHolder.resetBlock.invoke(view)
				return Unit
			}
			else -> {
				val viewHolder = this.holder
				val view = viewHolder.view
				viewHolder.updateBlock.invoke(view)
				return Unit
			}
		}
	}

}

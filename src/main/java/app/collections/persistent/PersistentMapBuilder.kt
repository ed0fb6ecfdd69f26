@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.collections.persistent

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ValueHolder

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.MutabilityOwnership

// Mutable builder for PersistentMap; build() reuses the source map while the trie root is unchanged.
class PersistentMapBuilder(source: PersistentHashMap<CompositionLocal<Any?>, ValueHolder<Any?>>) :
	PersistentHashMapBuilder<CompositionLocal<Any?>, ValueHolder<Any?>>(source), PersistentCompositionLocalMap.Builder {
	lateinit var source: PersistentMap

	override fun build(): PersistentMap {
		val builtPersistentMap: PersistentMap
		// An unchanged root means no edits since the last build, so the source map is returned
		// without allocating.
		if (root === (source as PersistentHashMap<*, *>).node) builtPersistentMap = source
		else {
			// A new owner token is set now that the current nodes belong to the built map.
			ownership = MutabilityOwnership()
			builtPersistentMap = PersistentMap(root, size)
		}
		// The result becomes the new source, so a second build with no edits returns the same
		// instance.
		source = builtPersistentMap
		return builtPersistentMap
	}

	/** The builder's trie root (compose's member is internal, so it is read through the base class). */
	private val root get() = (this as PersistentHashMapBuilder<CompositionLocal<Any?>, ValueHolder<Any?>>).node
}

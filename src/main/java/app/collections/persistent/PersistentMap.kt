// compose-runtime keeps its persistent map, trie node and value holder internal; Java cannot extend the map at all
// (it inherits clear() both as Map's and as PersistentMap's), so this piece is Kotlin and names them as compose does.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode.ModificationResult

import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.read

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode

class PersistentMap(root: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>, size: Int) :
	PersistentHashMap<CompositionLocal<Any?>, ValueHolder<Any?>>(root, size), PersistentCompositionLocalMap {
	companion object {
		/**
		 * Shared empty map: the empty trie node and size 0.
		 */
		@JvmField
		val EMPTY = PersistentMap(TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>, 0)
	}

	override fun builder(): PersistentMapBuilder {
		val builder = PersistentMapBuilder(this)
		// Setting source lets build() return this same map when nothing was changed.
		builder.source = this
		return builder
	}

	override fun putValue(key: CompositionLocal<Any?>, value: ValueHolder<Any?>): PersistentCompositionLocalMap {
		val hash = key.hashCode()
		val result: ModificationResult<CompositionLocal<Any?>, ValueHolder<Any?>>? = (this as PersistentHashMap<CompositionLocal<Any?>, ValueHolder<Any?>>).node.put(hash, key, value, 0)
		// A null result means no change, so this instance is returned; otherwise size moves by
		// sizeChange, e.g. 3 with sizeChange 1 gives 4.
		return if (result == null) this else PersistentMap(result.node, size + result.sizeDelta)
	}

	override fun <T> get(key: CompositionLocal<T>): T = read(key)
}

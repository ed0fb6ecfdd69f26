package app.collections.persistent;

import B3.PutResult;

import o0.ImmutableMap;
import o0.Key;
import o0.MapDefaults;
import o0.MapLookup;
import o0.Value;

import r0.PersistentSet;

import t0.AbstractPersistentMap;
import t0.KeySetView;
import t0.PersistentMapBase;
import t0.TrieNode;

@SuppressWarnings("all")
public final class PersistentMap extends PersistentMapBase implements ImmutableMap {
	/**
	 * Shared empty map: the empty trie node and size 0.
	 */
	public static final PersistentMap EMPTY = new PersistentMap(TrieNode.EMPTY_NODE, 0);

	public PersistentMap(TrieNode root, int size) {
		super(root, size);
	}

	@Override
	public final AbstractPersistentMap mutableView() {
		PersistentMapBuilder builder = new PersistentMapBuilder(this);
		// Setting source lets build() return this same map when nothing was changed.
		builder.source = this;
		return builder;
	}

	@Override
	public final ImmutableMap.Builder builder() {
		PersistentMapBuilder builder = new PersistentMapBuilder(this);
		builder.source = this;
		return builder;
	}

	@Override
	public final ImmutableMap put(Key key, Value value) {
		int hash = key.hashCode();
		PutResult result = this.root.update(key, hash, 0, value);
		// A null result means no change, so this instance is returned; otherwise size moves by
		// sizeChange, e.g. 3 with sizeChange 1 gives 4.
		return result == null ? this : new PersistentMap((TrieNode) result.node, this.size + result.sizeChange);
	}

	@Override
	public final boolean containsKey(Object key) {
		// Arguments of the wrong type give false, null or the default without casting.
		return !(key instanceof Key) ? false : super.containsKey((Key) key);
	}

	@Override
	public final boolean containsValue(Object value) {
		return !(value instanceof Value) ? false : super.containsValue((Value) value);
	}

	@Override
	public final Object get(Object key) {
		return !(key instanceof Key) ? null : super.get((Key) key);
	}

	@Override
	public final Object getOrDefault(Object key, Object defaultValue) {
		// Unlike the builder, this uses the interface default instead of the superclass.
		return !(key instanceof Key) ? defaultValue : ImmutableMap.super.getOrDefault((Key) key, (Value) defaultValue);
	}

	@Override
	public final PersistentSet keys() {
		return new KeySetView(this, 0);
	}

	@Override
	public final Object getOrNull(Key key) {
		return MapLookup.getOrNull(this, key);
	}

	@Override
	public final Object getOrThrow(Key id) {
		return MapDefaults.getOrThrow(this, id);
	}
}

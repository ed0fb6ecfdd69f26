package app.collections.persistent;

import o0.ImmutableMap;
import o0.Key;
import o0.Value;

import t0.AbstractPersistentMap;
import t0.PersistentMapBase;

import app.counter.Counter;

// Mutable builder for PersistentMap; build() reuses the source map while the trie root is unchanged.
@SuppressWarnings("all")
public final class PersistentMapBuilder extends AbstractPersistentMap implements ImmutableMap.Builder {
	public PersistentMap source;

	public PersistentMapBuilder(PersistentMapBase source) {
		super(source);
	}

	@Override
	public final PersistentMap build() {
		PersistentMap builtPersistentMap;
		// An unchanged root means no edits since the last build, so the source map is returned
		// without allocating.
		if (root == source.root) builtPersistentMap = source;
		else {
			// A new owner token is set now that the current nodes belong to the built map.
			owner = new Counter();
			builtPersistentMap = new PersistentMap(root, size);
		}
		// The result becomes the new source, so a second build with no edits returns the same
		// instance.
		source = builtPersistentMap;
		return builtPersistentMap;
	}

	@Override
	public final boolean containsKey(Object key) {
		// Keys of another type cannot be present, so they are rejected before the cast.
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
		return !(key instanceof Key) ? defaultValue : super.getOrDefault((Key) key, (Value) defaultValue);
	}

	@Override
	public final Object remove(Object key) {
		return !(key instanceof Key) ? null : super.remove((Key) key);
	}
}

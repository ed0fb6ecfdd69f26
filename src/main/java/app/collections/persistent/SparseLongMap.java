package app.collections.persistent;

// Map from sorted long keys to values; a null value marks an empty slot.
@SuppressWarnings("all")
public final class SparseLongMap {
	public final long[] keys;
	public final Object[] values;
	public final int size;

	public SparseLongMap(
			int size,
			long[] keys,
			Object[] values
	) {
		this.size = size;
		this.keys = keys;
		this.values = values;
	}

	// Binary search over the first size keys; returns the key's index, or a negative value when it is missing.
	public final int indexOf(long key) {
		// Only the first size keys are searched, and later slots are ignored.
		int last = size - 1;
		if (last == -1) return -1;
		long[] keys = this.keys;
		if (last == 0) {
			long first = keys[0];
			return first == key ? 0 : (first > key ? -1 : -2);
		}
		int first = 0;
		while (first <= last) {
			// The unsigned shift keeps the midpoint non-negative even if first + last overflows
			// int.
			int index = (first + last) >>> 1;
			long diff = keys[index] - key;
			if (diff < 0L) {
				first = index + 1;
			} else if (diff > 0L) {
				last = index - 1;
			} else {
				return index;
			}
		}
		// A missing key gives -(insertion point + 1), e.g. keys [2, 5] and key 3 give -2.
		return -(first + 1);
    }

	// Returns a copy without the empty slots and with the key and value inserted.
	public final SparseLongMap put(long key, Object value) {
		int slot = 0;
		Object[] values = this.values;
		int filled = 0;
		// Counts non-null values across the whole array, not just the first size entries.
		for (Object v : values) if (v != null) filled++;
		// E.g. keys [1, 4, 9] with values [a, null, c] and put(5, b) give keys [1, 5, 9].
		int newSize = filled + 1;
		long[] newKeys = new long[newSize];
		Object[] newValues = new Object[newSize];
		if (newSize <= 1) {
			newKeys[0] = key;
			newValues[0] = value;
		} else {
			int i = 0;
			long[] keys = this.keys;
			int size = this.size;
			long k;
			Object v;
			for (; slot < newSize && i < size; i++) {
				k = keys[i];
				v = values[i];
				// This is the first larger key, so the new entry goes before it.
				if (k > key) {
					newKeys[slot] = key;
					newValues[slot] = value;
					slot++;
					break;
				}
				if (v != null) {
					newKeys[slot] = k;
					newValues[slot] = v;
					slot++;
				}
			}
			// No larger key was found, so the new entry goes last, at index filled.
			if (i == size) {
				newKeys[filled] = key;
				newValues[filled] = value;
			} else {
				// Copies the remaining non-empty entries after the inserted one.
				while (slot < newSize) {
					k = keys[i];
					v = values[i];
					if (v != null) {
						newKeys[slot] = k;
						newValues[slot] = v;
						slot++;
					}
					i++;
				}
			}
		}
		return new SparseLongMap(newSize, newKeys, newValues);
	}
}

/*
 * Mutable int holder with value equality: counters with equal counts are equal and have that count
 * as their hash. toString renders a count of 5 as DeltaCounter(count=5). Changing count while
 * stored in a hash set changes its hash.
 */
package app.counter;

public final class DeltaCounter {

    public int count;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeltaCounter) {
                DeltaCounter that = (DeltaCounter) other;
                return this.count == that.count;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.count;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
    }

}

/*
 * Converts one value of type T into a value of type U.
 */
package app.messaging.event;

public interface Transformer<T, U> {
    U apply(final T value);
}

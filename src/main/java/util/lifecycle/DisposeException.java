/*
 * Checked exception with an empty constructor and one that takes a message.
 */
package util.lifecycle;

public final class DisposeException extends Exception {
    public DisposeException() {}
    public DisposeException(String message) { super(message); }
}

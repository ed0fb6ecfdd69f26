package app.coroutines;

import kotlin.collections.ArrayDeque;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.sequences.SequenceScope;
import okio.FileSystem;
import okio.Path;

// Continuation that holds the suspended state of okio's collectRecursively between resumptions.
public final class SuspendingCollector extends ContinuationImpl {

    public ArrayDeque stack;
    public Path path;
    public boolean isDone;
    public Iterator iterator;
    public boolean isFirst;
    public SequenceScope collector;
    public FileSystem fileSystem;
    public int label;
    public Object result;

    /**
     * Holds the suspended locals of collectRecursively. Each resumption stores the result and
     * re-enters collectRecursively with this same object.
     */
    public SuspendingCollector(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so collectRecursively reuses this
        // continuation instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders; the saved state is read back from this
        // object's fields.
        return collectRecursively(null, null, null, null, false, false, this);
    }

    /** okio.internal.-FileSystem's name is no Java identifier, so its function is called by name. */
    private static Object collectRecursively(SequenceScope collector, FileSystem fileSystem, ArrayDeque stack, Path path,
            boolean followSymlinks, boolean postorder, Continuation completion) {
        try {
            return Class.forName("okio.internal.-FileSystem").getMethod("collectRecursively", SequenceScope.class,
                    FileSystem.class, ArrayDeque.class, Path.class, boolean.class, boolean.class, Continuation.class)
                    .invoke(null, collector, fileSystem, stack, path, followSymlinks, postorder, completion);
        } catch (java.lang.reflect.InvocationTargetException e) {
            return SuspendingCollector.<RuntimeException>rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Rethrows what the Kotlin function threw, checked or not, as Kotlin would.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> Object rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

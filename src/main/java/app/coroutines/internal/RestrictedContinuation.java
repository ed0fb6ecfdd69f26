/*
 * Base continuation that fixes its coroutine context to EmptyCoroutineContext. At construction it
 * rejects any completion whose context differs.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * Base for continuations with restricted suspension; their context is always the empty coroutine context.
 */
public abstract class RestrictedContinuation extends BaseContinuationImpl {
	@Override
	public final CoroutineContext getContext() {
		return EmptyCoroutineContext.INSTANCE;
	}

	public RestrictedContinuation(Continuation completion) {
		super(completion);
		// A null completion passes. The check compares by identity with the singleton, so only
		// that exact instance is accepted.
		if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
			throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
		}
	}
}

/*
 * Function that takes a deferred closer plus five values and returns a result, and may throw any
 * exception.
 */
package com.google.common.util.concurrent;

public interface SixArgFunction<V1, V2, V3, V4, V5, U> {
  @ParametricNullness
  U apply(ClosingFuture.DeferredCloser closer, @ParametricNullness V1 value1, @ParametricNullness V2 value2, @ParametricNullness V3 value3, @ParametricNullness V4 value4, @ParametricNullness V5 value5) throws Exception;
}

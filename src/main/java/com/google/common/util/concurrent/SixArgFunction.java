package com.google.common.util.concurrent;

/**
 * Six-argument callback; apply may pass any Exception, checked or not, to its caller.
 */
public interface SixArgFunction<V1, V2, V3, V4, V5, U> {
  @ParametricNullness
  U apply(ClosingFuture.DeferredCloser p1, @ParametricNullness V1 p2, @ParametricNullness V2 p3, @ParametricNullness V3 p4, @ParametricNullness V4 p5, @ParametricNullness V5 p6) throws Exception;
}

package com.google.common.util.concurrent;

/**
 * Six-argument callback; apply may pass any Exception, checked or not, to its caller.
 */
public interface SixArgFunction<V1, V2, V3, V4, V5, U> {
  @M_2
  U apply(s_2 p1, @M_2 V1 p2, @M_2 V2 p3, @M_2 V3 p4, @M_2 V4 p5, @M_2 V5 p6) throws Exception;
}

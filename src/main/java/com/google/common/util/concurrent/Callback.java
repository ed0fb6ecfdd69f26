/*
 * Single-method callback that receives a computed value together with its closer.
 */
package com.google.common.util.concurrent;

public interface Callback<V> {

  void onResult(ClosingFuture.ValueAndCloser<V> result);

}

/*
 * Package-private view of a value that reports whether it is done and returns it.
 */
package com.google.common.util.concurrent;

interface Slot {
  boolean isDone();

  Object get();
}

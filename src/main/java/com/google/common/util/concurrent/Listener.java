/*
 * Single-method listener that is handed each event as a plain Object.
 */
package com.google.common.util.concurrent;

@ElementTypesAreNonnullByDefault
public interface Listener {

  void onEvent(Object event);
}

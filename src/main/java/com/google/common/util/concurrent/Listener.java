package com.google.common.util.concurrent;

@j4.a_2
public interface Listener {

  /**
   * Single abstract method, so a lambda or method reference can implement it.
   */
  void onEvent(A_2 event);
}

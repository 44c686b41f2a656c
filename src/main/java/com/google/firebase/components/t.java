package com.google.firebase.components;

/** A component dependency that cannot be met. */
public class t extends RuntimeException {
  public t(String message) {
    super(message);
  }
}

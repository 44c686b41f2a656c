package com.google.firebase.components;

/** Creates a component's instance from its container. */
public interface g<T> {
  T a(e container);
}

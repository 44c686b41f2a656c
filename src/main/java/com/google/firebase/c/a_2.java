package com.google.firebase.c;

/** Provides an instance of T. */
public interface a_2<T> {
  T a();
}

package com.google.firebase.e;

/** Publishes the user agent: the registered library versions. */
public interface h {
  String a();
}

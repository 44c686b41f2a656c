// Stand-in for Play services' tasks, which can't be had here.
package com.google.android.gms.f;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}

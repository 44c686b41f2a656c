// Stand-in for Play services' tasks, which can't be had here: a task that has already succeeded.
package com.google.android.gms.f;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        listener.onSuccess(result);
        return this;
    }
}

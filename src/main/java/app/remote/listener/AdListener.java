/*
 * Declares no methods, so any class can implement it freely.
 */
package app.remote.listener;

public interface AdListener {
}

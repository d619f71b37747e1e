/*
 * Declares a single no-argument getter that returns an untyped Object.
 */
package storage;

public interface ItemsProvider {
    Object get();
}

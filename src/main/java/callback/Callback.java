/*
 * Deprecated callback interface with a single no-argument method, onDone.
 */
package callback;

@Deprecated
public interface Callback {
  void onDone();
}

// Stand-in for TickSeekBar's OnSeekChangeListener under the name the app uses; the app's listener
// takes none of its callbacks.
package seekbar;

public interface SeekListener {
}

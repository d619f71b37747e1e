// Stand-in for a popup-menu library: b_2 is its item listener, told a(position) of the tapped item.
package u8;

public final class g_2 {
    public interface b_2 {
        void a(int position);
    }
}

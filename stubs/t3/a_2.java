// Stand-in for Glide's DrawableCrossFadeFactory(durationMillis, crossFadeEnabled).
package t3;

public class a_2 {
    public final int duration;
    public final boolean crossFade;

    public a_2(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }
}

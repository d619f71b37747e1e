// Stand-in for Glide's DrawableCrossFadeFactory under the name the app uses (= t3.a_2).
package transform;

public class ImageTransform extends t3.a_2 {
    public ImageTransform(int duration, boolean crossFade) {
        super(duration, crossFade);
    }
}

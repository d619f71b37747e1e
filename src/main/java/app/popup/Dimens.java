package app.popup;

/** Screen measures stored by the main screen at start. */
public final class Dimens {
    public static int baseSize;
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static float aspectRatio;

    public interface Callback {
    }
}

package app.ads;

/** Promotion loading; its Callback marks a receiver of load results. */
public final class AdLoader {
    public interface Callback {
    }
}

// Stand-in for Glide's RequestListener under its shortened name (same as request.LoadListener).
package r3;

public interface f<T> extends request.LoadListener<T> {
}

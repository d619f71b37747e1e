// Stand-in for Glide's RequestListener as the app calls it: a() = load failed, b(resource) = ready.
package request;

public interface LoadListener<T> {
    void a();

    void b(T resource);
}

// Stand-in for a Mobile Ads internal: the client API.
package i5;

public final class n_2 {
}

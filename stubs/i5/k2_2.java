// Stand-in for a Mobile Ads internal: the request's data.
package i5;

public final class k2_2 {
}

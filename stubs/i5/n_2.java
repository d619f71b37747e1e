// Stand-in for the Mobile Ads client API (R8 name i5.n_2).
package i5;

public final class n_2 {
}

// Stand-in for the Mobile Ads request data (R8 name i5.k2_2).
package i5;

public final class k2_2 {
}

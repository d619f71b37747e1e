// Stand-in for the Mobile Ads error (R8 name b5.a_2): j is the message.
package b5;

public class a_2 {
    public final Object j;

    public a_2(String message) {
        j = message;
    }
}

// Stand-in for FitButton's draw manager: a() is the button's shape with its icon drawable `a`,
// getState() the click state (a clicked button takes no more clicks).
package i4;

import android.graphics.drawable.Drawable;

public final class b_2 {
    private final Shape shape = new Shape();
    private final State state = new State();

    public Shape a() {
        return shape;
    }

    public State getState() {
        return state;
    }

    public static final class Shape {
        public Drawable a;
    }

    public static final class State {
        public boolean clicked;
    }
}

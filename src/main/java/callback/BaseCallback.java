package callback;

/**
 * An abstract base class for {@link Callback} implementations that need to do nothing.
 */
public abstract class BaseCallback implements Callback {

    /**
     * Empty on purpose; subclasses override it only when they need a completion step.
     */
    @Override
    public void onDone() {
    }

}

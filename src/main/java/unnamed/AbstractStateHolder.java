/*
 * Abstract state that is also a listener, built with a null BaseState argument.
 */
package unnamed;

public abstract class AbstractStateHolder extends BaseState implements StateListener {

    public static final int STATE_NONE = 0;

    protected AbstractStateHolder() {
        super(null);
    }

}

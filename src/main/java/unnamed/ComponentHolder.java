/*
 * Returns the component untyped, as Object; callers cast it themselves.
 */
package unnamed;

/**
 * Held by the Application: gives the app's component (made once by its component manager).
 */
public interface ComponentHolder {
    Object getComponent();
}

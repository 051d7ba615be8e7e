/*
 * Contract for an object that hands out its ComponentHolder on request.
 */
package unnamed;

public interface ComponentProvider<T> {
    ComponentHolder getComponent();
}

/*
 * get takes no argument and returns the bound object of type T.
 */
package unnamed;

/**
 * Gives the object of one binding of an activity's component.
 */
public interface InstanceProvider<T> {
    T get();
}

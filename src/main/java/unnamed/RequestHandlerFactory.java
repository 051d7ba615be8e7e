/*
 * Single method that builds a Scope3 from a Value target.
 */
package unnamed;

public interface RequestHandlerFactory {
    Scope3 create(Value target);
}

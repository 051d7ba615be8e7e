/*
 * Mapper from any input T to MappedResult, fixing the output type.
 */
package unnamed;

public interface Mapper2<T> extends Mapper<T, MappedResult> {
}

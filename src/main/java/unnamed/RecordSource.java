/*
 * Measurable that can also open a stream as a Placeable for given long constraints.
 */
package unnamed;

public interface RecordSource extends IntrinsicMeasurable {
    Placeable openStream(long constraints);
}

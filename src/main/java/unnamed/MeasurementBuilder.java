/*
 * Both constructors pass c.r() to the MessageBuilderBase constructor, with MeasurementBuilder as
 * the builder's own type parameter.
 */
package unnamed;

public final class MeasurementBuilder extends MessageBuilderBase<com.google.android.gms.internal.measurement.c, MeasurementBuilder> {
    public MeasurementBuilder(int i) {
        super(com.google.android.gms.internal.measurement.c.r());
    }
    
    private MeasurementBuilder() {
        super(com.google.android.gms.internal.measurement.c.r());
    }
}

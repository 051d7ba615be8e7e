/*
 * Coefficients are derived on the first updateAndPack call from dampingRatio and stiffness and
 * then cached. Each call solves the closed-form spring equation for the over-damped, critically
 * damped or under-damped case, chosen by dampingRatio. The fields are public and mutable, but the
 * cached coefficients are not recomputed after they are set.
 */
package unnamed;

/** Damped spring that is advanced in time steps. */
public final class SpringSimulation {
    /**
     * Once this is set, gammaPlus, gammaMinus and dampedFrequency are never recomputed, even if
     * dampingRatio or stiffness change.
     */
    public boolean initialized;
    public double gammaMinus;
    public double gammaPlus;
    /**
     * Float.MAX_VALUE marks the rest position as unset, and the first update rejects it.
     */
    public float finalPosition = 1.0F;
    public float dampingRatio = 1.0F;
    public double dampedFrequency;
    /**
     * Enters the formulas as the undamped angular frequency in radians per second, about 7.07.
     */
    public double stiffness = Math.sqrt(50D);

    /**
     * Advances the spring by {@code throttlePeriod} milliseconds. The new position is returned in
     * the high 32 bits and the new velocity in the low 32 bits, both as float bits.
     */
    public final long updateAndPack(float position, float velocity, long throttlePeriod) {
        if (!initialized) {
            if (this.finalPosition == Float.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            } else {
                double dampingSquared = (double) dampingRatio * dampingRatio;
                if (dampingRatio > 1.0F) {
                    // These are the two real roots -ζω ± ω·sqrt(ζ² - 1); with ζ = 2 and ω ≈ 7.07
                    // they give gammaPlus ≈ -1.89 and gammaMinus ≈ -26.39.
                    gammaPlus = Math.sqrt(dampingSquared - 1.0D) * stiffness + -dampingRatio * stiffness;
                    gammaMinus = -dampingRatio * stiffness - Math.sqrt(dampingSquared - 1.0D) * stiffness;
                } else if (dampingRatio >= 0.0F && dampingRatio < 1.0F) {
                    // For ζ = 0.5, this gives sqrt(0.75) * 7.07 ≈ 6.12 rad/s.
                    dampedFrequency = Math.sqrt(1.0D - dampingSquared) * stiffness;
                }

                initialized = true;
            }
        }

        // Displacement from the rest position; the solutions below work on this and add
        // finalPosition back at the end.
        double c = (double) (position - finalPosition);
        // Converts milliseconds to seconds, so 16 ms becomes 0.016.
        double m = (double) throttlePeriod / 1000.0D;
        double p2;
        double s;
        double p;
        double g;
        double c1;
        double c2;
        if (dampingRatio > 1.0F) {
            // over-damped
            p = c - (gammaMinus * c - velocity) / (gammaMinus - gammaPlus);
            g = (c * gammaMinus - velocity) / (gammaMinus - gammaPlus);
            c1 = Math.exp(gammaMinus * m) * p + Math.exp(gammaPlus * m) * g;
            c2 = Math.exp(gammaMinus * m) * (p * gammaMinus) + Math.exp(gammaPlus * m) * (g * gammaPlus);
        } else if (dampingRatio == 1.0F) {
            // critically damped
            s = stiffness * c + velocity;
            p2 = s * m + c;
            c1 = Math.exp(-stiffness * m) * p2;
            c2 = Math.exp(-stiffness * m) * s + Math.exp(-stiffness * m) * p2 * -stiffness;
        } else {
            // under-damped
            s = (dampingRatio * stiffness * c + velocity) * (1.0D / dampedFrequency);
            p2 = Math.exp(-dampingRatio * stiffness * m);
            c1 = p2 * (Math.sin(dampedFrequency * m) * s + Math.cos(dampedFrequency * m) * c);
            c2 = (Math.cos(dampedFrequency * m) * (s * dampedFrequency) + Math.sin(dampedFrequency * m) * (-dampedFrequency * c)) * p2 + -stiffness * c1 * dampingRatio;
        }

        position = (float) (c1 + (double) finalPosition);
        velocity = (float) c2;
        int bits = Float.floatToIntBits(position);
        // The mask stops sign extension: a negative velocity such as -1f would otherwise fill the
        // high 32 bits and overwrite the position when ORed. Position is recovered with
        // Float.intBitsToFloat((int) (packed >>> 32)) and velocity with Float.intBitsToFloat((int)
        // packed).
        long polystar = (long) bits & 4294967295L;
        return (long) Float.floatToIntBits(velocity) & 4294967295L | polystar << 32;
    }
}

/*
 * Holds five event store limits as immutable fields behind the AbstractEventStoreConfig getters,
 * with value-based equals, hashCode and toString. equals accepts any AbstractEventStoreConfig and
 * compares through its getters, so an instance of another subclass can equal this one. hashCode
 * folds the same five fields in the same order that equals checks them. The nested Builder only
 * holds boxed copies of the fields, and these start as null.
 */
package unnamed;

public final class EventStoreConfig extends AbstractEventStoreConfig {

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public static final class Builder extends AbstractEventStoreConfig.Builder {
        public Long maxStorageSizeInBytes;
        public Integer loadBatchSize;
        public Integer criticalSectionEnterTimeoutMs;
        public Long eventCleanUpAge;
        public Integer maxBlobByteSizePerRow;
    }

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override
    public final long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override
    public final int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    @Override
    public final int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    @Override
    public final long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractEventStoreConfig)) {
            return false;
        }
        AbstractEventStoreConfig other = (AbstractEventStoreConfig) obj;
        // The other side is read through its getters rather than its fields, and the comparison
        // stops at the first mismatch.
        return this.maxStorageSizeInBytes == other.getMaxStorageSizeInBytes() && this.loadBatchSize == other.getLoadBatchSize() && this.criticalSectionEnterTimeoutMs == other.getCriticalSectionEnterTimeoutMs() && this.eventCleanUpAge == other.getEventCleanUpAge() && this.maxBlobByteSizePerRow == other.getMaxBlobByteSizePerRow();
    }

    @Override
    public final int hashCode() {
        long j = this.maxStorageSizeInBytes;
        long j2 = this.eventCleanUpAge;
        // Each long is folded to an int as its high 32 bits XOR its low 32 bits. The hash starts
        // as the folded storage size XOR 1000003. For each later field (batch size, timeout,
        // clean-up age, blob size) it is multiplied by 1000003 and that field is XORed in, with
        // int overflow wrapping.
        return ((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        StringBuilder y = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        y.append(this.maxStorageSizeInBytes);
        y.append(", loadBatchSize=");
        y.append(this.loadBatchSize);
        y.append(", criticalSectionEnterTimeoutMs=");
        y.append(this.criticalSectionEnterTimeoutMs);
        y.append(", eventCleanUpAge=");
        y.append(this.eventCleanUpAge);
        y.append(", maxBlobByteSizePerRow=");
        // finish receives the builder, the last field and the closing brace to complete the text.
        return FieldStringAppender.finish(y, this.maxBlobByteSizePerRow, "}");
    }
}

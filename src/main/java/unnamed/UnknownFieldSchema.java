/*
 * Abstract strategy, generic over a fields type T and a builder type B, for sizing, merging,
 * building, attaching to messages and writing unknown fields.
 */
package unnamed;

import java.io.IOException;

public abstract class UnknownFieldSchema<T, B> {
   public abstract int getSerializedSize(T message);

   public abstract int getSizeOfMessageSet(T message);

   public abstract UnknownFields getBuilderFromSource(Object source);

   public abstract T mergeFrom(T target, T source);

   public abstract UnknownFields newBuilder();

   public abstract void addLongField(B builder, int number, long value);

   public abstract void makeImmutable(Object message);

   public abstract void setToMessage(Object message, T fields);

   public abstract void writeTo(T fields, FieldWriter writer) throws IOException;
}

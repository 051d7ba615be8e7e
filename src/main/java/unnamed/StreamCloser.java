/*
 * Thread that closes the output stream held by a StreamHolder, if one is set. Any failure is
 * rethrown unchecked, which ends the thread with that throwable.
 */
package unnamed;

import java.io.FileOutputStream;

public final class StreamCloser extends Thread {
   public StreamCloser(StreamHolder holder) {
      super();
      this.holder = holder;
   }

   public final StreamHolder holder;

   @Override
   public final void run() {
      try {
         FileOutputStream stream = this.holder.outputStream;
         // With no stream set, run returns without doing anything.
         if (stream != null) {
            stream.close();
         }

      } catch (Throwable error) {
         // sneakyThrow always throws; its return type only lets this line be written as a throw
         // statement.
         throw sneakyThrow(error);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

/*
 * Key-based disk cache contract for editing and reading entries and reaching its file storage. A
 * builder sizes the cache from the volume that holds its directory, and an editor exposes data and
 * metadata paths plus commit.
 */
package unnamed;

import android.os.StatFs;

import java.io.Closeable;
import java.io.IOException;

import kotlin.ranges.RangesKt;

public interface DiskCache {
   DiskCacheImpl.EditorImpl edit(String key) throws IOException;

   DiskCacheImpl.SnapshotImpl get(String key) throws IOException;

   FileStorage getFileSystem();

   public static final class CacheBuilder {
      /**
       * The size is 2% of the volume, clamped between 10485760 bytes (10 × 1024 × 1024) and
       * 262144000 bytes (250 × 1024 × 1024).
       */
      public final double maxSizeFraction = 0.02;
      public final long minSize = 10485760L;
      public final long maxSize = 262144000L;
      public final Interpolator ioDispatcher;
      public BytePath directory;
      public final SystemFileStorage fileSystem = FileStorage.SYSTEM;

      public CacheBuilder() {
         this.ioDispatcher = DefaultTransitions.IO;
      }

      public final DiskCacheImpl build() {
         BytePath directory = this.directory;
         // directory must be set before build, otherwise build throws IllegalStateException.
         if (directory == null) {
            throw new IllegalStateException("directory == null".toString());
         }
         double fraction = this.maxSizeFraction;
         long size;
         if (fraction > 0.0) {
            try {
               StatFs stats = new StatFs(directory.toFile().getAbsolutePath());
               // Example: 1,000,000 blocks of 4096 bytes is 4,096,000,000 bytes, and 2% is
               // 81,920,000, inside the bounds. A 100,000,000-byte volume gives 2,000,000, which
               // is raised to 10485760.
               size = RangesKt.coerceIn((long) (fraction * stats.getBlockCountLong() * stats.getBlockSizeLong()), this.minSize, this.maxSize);
            } catch (Exception e) {
               // Any exception while reading volume stats falls back to the minimum size.
               size = this.minSize;
            }
         } else {
            size = 0L;
         }
         return new DiskCacheImpl(size, directory, this.fileSystem, this.ioDispatcher);
      }
   }

   public interface CacheEditor extends Closeable {
      DiskCacheImpl.EditorImpl commit() throws IOException;

      BytePath getData();

      BytePath getMetadata();
   }
}

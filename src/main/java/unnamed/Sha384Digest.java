/*
 * SHA-384 on top of a 64-bit digest base. reset loads the eight chaining words, and doFinal calls
 * finish, writes six of those words (48 bytes) into out at outOff, and then resets.
 */
package unnamed;

public final class Sha384Digest extends LongDigestBase {
   @Override
   public final String getAlgorithmName() {
      return "SHA-384";
   }

   @Override
   public final int getDigestLength() {
      return 48;
   }

   @Override
   public final int doFinal(int outOff, byte[] out) {
      this.finish();
      // Only h1 to h6 are written: six longs of 8 bytes each give 48 bytes, so out needs 48 free
      // bytes from outOff. h7 and h8 are not part of the output.
      BytePacking.writeLong(this.h1, out, outOff);
      BytePacking.writeLong(this.h2, out, outOff + 8);
      BytePacking.writeLong(this.h3, out, outOff + 16);
      BytePacking.writeLong(this.h4, out, outOff + 24);
      BytePacking.writeLong(this.h5, out, outOff + 32);
      BytePacking.writeLong(this.h6, out, outOff + 40);
      // Resetting after output leaves the digest ready for a new message without an explicit reset
      // call.
      this.reset();
      return 48;
   }

   @Override
   public final void reset() {
      // The base reset runs first, then the eight chaining words are loaded.
      super.reset();
      this.h1 = -3766243637369397544L;
      this.h2 = 7105036623409894663L;
      this.h3 = -7973340178411365097L;
      this.h4 = 1526699215303891257L;
      this.h5 = 7436329637833083697L;
      this.h6 = -8163818279084223215L;
      this.h7 = -2662702644619276377L;
      this.h8 = 5167115440072839076L;
   }
}

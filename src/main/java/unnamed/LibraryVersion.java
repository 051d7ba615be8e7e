/*
 * Immutable pair of a library name and a version string, both required to be non-null at
 * construction. Equality and hashing use both fields, and equals compares against any LibraryInfo
 * through its getters, not only against another LibraryVersion.
 */
package unnamed;

public final class LibraryVersion extends LibraryInfo {

    public final String libraryName;

    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked before the version, so when both are null the message reports the
        // name.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LibraryInfo) {
            LibraryInfo other = (LibraryInfo) o;
            String otherName = other.getLibraryName();
            return this.libraryName.equals(otherName) && this.version.equals(other.getVersion());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Multiplication binds tighter than ^, so the name hash is XORed with 1000003 and
        // multiplied before the version hash is XORed in; the int product wraps on overflow. With
        // both hashes 0, the result is 1000003 * 1000003 wrapped, which is -721379959.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

}

/*
 * Identifies the client SDK by source name and version; the nested subclasses fix the source, and
 * Custom takes any source.
 */
package unnamed

/**
 * @param [source] a string describing the SDK source.
 */
abstract class SdkClient(val source: String, val version: String) {

  override fun toString(): String {
    // Joins source, " Client/" and version, e.g. "Expo Client/" followed by the version.
    return "$source Client/$version"
  }

  class Android(sdkVersion: String) : SdkClient("Android", sdkVersion)
  class ReactNative(sdkVersion: String) : SdkClient("ReactNative", sdkVersion)
  class Expo(sdkVersion: String) : SdkClient("Expo", sdkVersion)
  class Flutter(sdkVersion: String) : SdkClient("Flutter", sdkVersion)
  class Custom(source: String, sdkVersion: String) : SdkClient(source, sdkVersion)

  companion object
}

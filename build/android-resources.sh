#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml). Puts the classes.jar of each AAR that
# maven-dependency-plugin unpacked on the class paths, and builds R.java and the resource package
# (which Robolectric reads) with Debian's aapt from the app's res/ and the AARs' res/.
set -euo pipefail
target="$1"
framework=/usr/share/android-framework-res/framework-res.apk

# Each AAR's classes: compile-scope ones beside the app's classes, test-scope ones on the test
# class path. Their res/ and manifests go to aar/<name>/ for aapt.
extract() {
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    local dir="$target/aar/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar" classes.jar AndroidManifest.xml res)
    [ -f "$dir/classes.jar" ] && (cd "$2" && jar xf "$dir/classes.jar")
  done
  # Kotlin reads a library's top-level functions through its META-INF/*.kotlin_module: keep those.
  if [ -d "$2/META-INF" ]; then
    find "$2/META-INF" -depth ! -name '*.kotlin_module' ! -path "$2/META-INF" -delete
  fi
}
rm -rf "$target/aar"
extract "$target/aar-files" "$target/classes"
extract "$target/aar-test-files" "$target/aar-test-classes"

# aapt 1 knows no <id> tag.
sed -i 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' "$target"/aar/*/res/values/values.xml

res=(-S src/main/res)
packages=()
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

config="$target/robolectric/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$target/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.evrofen.android
PROPS

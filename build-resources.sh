#!/usr/bin/env bash
# Unpacks the libraries' aars (classes into target/classes, res into a staging folder), then runs
# Debian's aapt to make R (for the app's package, the libraries' packages and `resources`) and
# target/resources.ap_, and points Robolectric at them.
set -euo pipefail
top=$(cd "$(dirname "$0")" && pwd)
t="$top/target"
stage="$t/aar-res"
rm -rf "$stage" "$t/generated-sources/r"
mkdir -p "$top/src/main/assets" "$stage" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=()
packages=(resources)
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$stage/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -x 'META-INF/*' 'com/bumptech/glide/load/ImageHeaderParserUtils*' -d "$t/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res_args+=(-S "$dir/res")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" "${res_args[@]}" \
  -A "$top/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" \
  --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
PROPS

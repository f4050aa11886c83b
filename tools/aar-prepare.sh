#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after
# maven-dependency-plugin:copy-dependencies has put the AARs into TARGET/aars/{main,test}.
#   1. unzip each AAR; classes.jar + libs/*.jar of main AARs go into TARGET/classes,
#      of test-scope AARs into TARGET/test-classes (javac and surefire read both)
#   2. aapt v1: app res + every main AAR's res -> R.java for the app package and for each
#      AAR package with a non-empty R.txt (TARGET/generated-sources/r), and the resource
#      APK TARGET/resources.ap_ (with the merged assets inside: Robolectric reads them there)
#   3. TARGET/test-classes/com/android/tools/test_config.properties for Robolectric
# usage: aar-prepare.sh BASEDIR TARGETDIR
set -euo pipefail

BASE=$(cd "$1" && pwd)
mkdir -p "$2"
T=$(cd "$2" && pwd)
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "aar-prepare: needs aapt and $FRAMEWORK_RES: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

extract() {  # extract ZIP DESTDIR (unzip if present, else the JDK's jar tool)
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

manifest_package() {  # package="..." of the <manifest> element
  tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'
}
APP_PACKAGE=$(manifest_package "$MANIFEST")

EXPLODED=$T/aars-exploded
GEN=$T/generated-sources/r
ASSETS=$T/merged-assets
rm -rf "$EXPLODED" "$GEN" "$ASSETS"
mkdir -p "$EXPLODED" "$GEN" "$ASSETS" "$T/classes" "$T/test-classes"

res_args=(-S "$BASE/src/main/res")   # aapt v1: the first -S wins, so the app's res go first
packages=(ir.zallenex.sdk_services)   # the bundled library reads its own R from the app's res
[ -d "$BASE/src/main/assets" ] && cp -R "$BASE/src/main/assets/." "$ASSETS/"

shopt -s nullglob
for scope in main test; do
  if [ "$scope" = main ]; then classes=$T/classes; else classes=$T/test-classes; fi
  for aar in "$T"/aars/$scope/*.aar; do
    dir=$EXPLODED/$scope/$(basename "$aar" .aar)
    extract "$aar" "$dir"
    [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$classes"
    for jar in "$dir"/libs/*.jar; do extract "$jar" "$classes"; done
    has_res=false
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && has_res=true
    if [ "$scope" = test ]; then
      $has_res && echo "aar-prepare: WARNING: test AAR $(basename "$aar") has res/, not merged" >&2
      continue
    fi
    $has_res && res_args+=(-S "$dir/res")
    if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
      cp -R -n "$dir/assets/." "$ASSETS/"
    fi
    if [ -s "$dir/R.txt" ]; then   # its classes read <its package>.R.* at run time
      pkg=$(manifest_package "$dir/AndroidManifest.xml")
      [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages+=("$pkg")
    fi
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
done

aapt_args=(package -f -m -M "$MANIFEST" "${res_args[@]}" -A "$ASSETS" -I "$FRAMEWORK_RES"
           -J "$GEN" -F "$T/resources.ap_" --auto-add-overlay --no-version-vectors)
if [ ${#packages[@]} -gt 0 ]; then
  packages=($(printf '%s\n' "${packages[@]}" | sort -u))
  aapt_args+=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
"$AAPT" "${aapt_args[@]}"

CONFIG=$T/test-classes/com/android/tools
mkdir -p "$CONFIG"
cat > "$CONFIG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "aar-prepare: R for $APP_PACKAGE + ${#packages[@]} library packages; $((${#res_args[@]} / 2)) res dirs -> $T/resources.ap_"

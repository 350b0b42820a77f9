#!/usr/bin/env bash
# Android part of the build (called by Maven in generate-sources with the build folder):
# AAR classes onto the class path, aapt2 resources -> R classes + resources APK, Robolectric config.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
A2=/usr/lib/android-sdk/build-tools/debian/aapt2
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/flat" "$T/android" "$T/generated-sources/r" "$T/test-config/com/android/tools" "$T/aar-x"
res=() pkgs=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); x="$T/aar-x/$n"
  if [ ! -d "$x" ]; then
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qqo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? = 11 ]; }
    done
  fi
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    [ -f "$T/flat/$n.zip" ] || "$A2" compile --dir "$x/res" -o "$T/flat/$n.zip"
    res+=(-R "$T/flat/$n.zip")
  fi
  if [ -s "$x/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$T/flat/app.zip"
"$A2" compile --dir "$ROOT/src/main/res" -o "$T/flat/app.zip"
rm -rf "$T/generated-sources/r"/*
"$A2" link -o "$T/android/resources.ap_" -I "$FW" --manifest "$ROOT/src/main/AndroidManifest.xml" \
  --auto-add-overlay --no-version-vectors --java "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" ${ASSETS:+-A "$ASSETS"} "${res[@]}" -R "$T/flat/app.zip"
cat > "$T/test-config/com/android/tools/test_config.properties" <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=com.zentetec.freebookstore
P

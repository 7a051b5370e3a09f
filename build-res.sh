#!/usr/bin/env bash
# Unpacks the AARs (classes onto the class path), then makes R and the resource apk Robolectric
# reads with Debian's aapt. Run by Maven in generate-sources; $1 is the build directory.
set -e
base=$(cd "$(dirname "$0")" && pwd)
cd "$1"
mkdir -p aarx generated-sources/r classes test-classes/com/android/tools
if [ ! -f aarx/.done ]; then
  for f in aar/*.aar; do d=aarx/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"; done
  for j in aarx/*/classes.jar aarx/*/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d classes -x 'META-INF/*'; fi
  done
  touch aarx/.done
fi
res=""; pk=""
for d in aarx/*/; do
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then pk="$pk:$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')"; fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F res.ap_ --extra-packages "${pk#:}"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/res.ap_" "$base/src/main/AndroidManifest.xml" \
  > test-classes/com/android/tools/test_config.properties

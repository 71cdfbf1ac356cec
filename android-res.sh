#!/bin/bash
# Maven's generate-sources step for the Android parts (shared/android-build.md): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes on the class path (androidx.test ones,
# which only Robolectric needs, on the test class path), makes R with Debian's aapt and tells Robolectric
# where the resources and the manifest are.
set -e
cd "$(dirname "$0")"
t=$PWD/target
res=() pkgs=()
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar} name=$(basename "${aar%.aar}")
  rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  case $name in androidx.test*) classes=$t/test-classes ;; *) classes=$t/classes ;; esac
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
  done
  case $name in androidx.test*) continue ;; androidx.*) ;; *) [ -d "$d/res" ] && res+=(-S "$d/res") ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ "$pkg" = com.android.databinding.library ] || pkgs+=("$pkg")
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lanranix.app\n' \
  "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"

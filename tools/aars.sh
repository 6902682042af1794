#!/usr/bin/env bash
# Given the AARs: unpacks their classes, makes R and the resource APK with aapt.
set -euo pipefail
t=$PWD/target
mkdir -p "$t/aar" "$t/gen"
res=(-S src/main/res); pkgs=()
for aar in "$@"; do
  d=$t/aar/$(basename "$aar"); unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$t/classes"
  [ ! -d "$d/res" ] || { res+=(-S "$d/res"); pkgs+=("$(grep -o 'package="[^"]*' "$d/AndroidManifest.xml" | head -1 | cut -c10-)"); }
done
# forms of aapt2 that aapt 10 rejects
find "$t/aar" -path '*/res/*.xml' -exec sed -i -E -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
  -e 's#"@id/#"@+id/#g' -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -J "$t/gen" -F "$t/app.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

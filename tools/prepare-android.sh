#!/usr/bin/env bash
# Puts the Android libraries (AARs) on the class path and links the app's resources with aapt2.
# Run by Maven in generate-sources; the AARs were copied to target/aar-files in initialize.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/res-flat" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res-flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
libs=()
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/res-flat/$name.flata"
    libs+=(-R "$T/res-flat/$name.flata")
  fi
done
aapt2 compile --dir src/main/res -o "$T/res-flat/app.flata"
aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml \
  --java "$T/generated-sources/r" --output-text-symbols "$T/R.txt" --auto-add-overlay --no-version-vectors \
  --min-sdk-version 21 --target-sdk-version 34 "${libs[@]}" -R "$T/res-flat/app.flata"
python3 tools/library-r.py "$T/R.txt" "$T/aar" "$T/generated-sources/r"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.slomo.lapse
PROPS

#!/bin/bash
# $1 = project basedir, $2 = build dir (target).
# 1. Unpack every AAR that copy-dependencies put in target/aar-files into target/aar/<name>/.
# 2. Unzip each classes.jar into target/classes (androidx.test* ones into target/test-classes),
#    so that javac and surefire see them (Maven puts no AAR on a class path).
# 3. Run Debian's aapt over src/main/res plus every AAR's res (and the app's assets): R.java for the app package and
#    every AAR package, and a resource apk that Robolectric loads via test_config.properties.
set -euo pipefail
BASE="$1"; OUT="$2"
mkdir -p "$OUT/aar" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r" "$OUT/aapt"
for f in "$OUT"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  rm -rf "$OUT/aar/$n"; mkdir -p "$OUT/aar/$n"
  unzip -q -o "$f" -d "$OUT/aar/$n"
  if [ -f "$OUT/aar/$n/classes.jar" ]; then
    case "$n" in
      androidx.test*) dest="$OUT/test-classes" ;;
      *)              dest="$OUT/classes" ;;
    esac
    # exit code 11 = "no file matched the -x pattern": not an error here
    unzip -q -o "$OUT/aar/$n/classes.jar" -d "$dest" -x 'META-INF/*' || [ $? -eq 11 ]
  fi
done
RES_ARGS=(); PKGS=()
for d in "$OUT"/aar/*/; do
  case "$d" in *androidx.test*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -J "$OUT/generated-sources/r" -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$OUT/aapt/resources.ap_"
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/aapt/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.dorrovik.ritmo
PROPS

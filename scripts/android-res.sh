#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin listed in target/aar/{main,test}.path,
# puts their classes on the class path (target/classes, target/test-classes),
# runs aapt (1, Debian) over src/main/res + every AAR's res/ and writes
#   target/generated-sources/r/**/R.java                     (app + libraries + extra packages)
#   target/android/resources.ap_                             (binary resources for Robolectric)
#   target/generated-test-resources/android/com/android/tools/test_config.properties
# Usage: android-res.sh <app package> <extra own packages, colon-separated>
set -euo pipefail
APP_PKG="$1"; EXTRA_OWN="${2:-}"
B="$(pwd)"; T="$B/target"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

X="$T/aar-x"; GEN="$T/generated-sources/r"; OUT="$T/android"; AC="$T/aar-classes"
TCFG="$T/generated-test-resources/android/com/android/tools"
rm -rf "$X" "$GEN" "$OUT" "$AC"; mkdir -p "$X" "$GEN" "$OUT" "$AC" "$TCFG" "$T/classes" "$T/test-classes"

N=0
unpack_aar() {  # $1 = aar file, $2 = where its classes go; sets $d to the unpacked folder
  N=$((N+1)); d="$X/$(printf %03d $N)-$(basename "$1" .aar)"
  mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$2"
  done
  return 0
}

# aapt 1 rejects things aapt2 accepts; fix them in the unpacked copies:
#  - <attr name="android:x" format="..."/> inside a declare-styleable ("already defined")
#  - <id name="x"/> in values (aapt 1 knows only <item type="id" name="x"/>)
#  - "@id/x" pointing at an id first declared further down or elsewhere (aapt 1: "No resource found")
sanitize_res() {
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
    s/<attr\s+format="[^"]*"\s+name="(android:[^"]*)"/<attr name="$1"/g;
    s/<attr\s+name="(android:[^"]*)"\s+format="[^"]*"/<attr name="$1"/g;
    s/<id\s+name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;'
  find "$1" -name '*.xml' ! -path '*/values*/*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
}

RES_ARGS=(); ASSET_ARGS=(); PKGS=()
[ -d "$B/src/main/assets" ] && ASSET_ARGS+=(-A "$B/src/main/assets")
IFS=: read -r -a MAIN_AARS < "$T/aar/main.path" || true
IFS=: read -r -a TEST_AARS < "$T/aar/test.path" || true
for aar in "${MAIN_AARS[@]}"; do
  [ -f "$aar" ] || continue
  unpack_aar "$aar" "$AC"
  # the old support library (for SmartRefreshLayout and ARouter): classes only, its res/ would clash with androidx
  case "$aar" in */com/android/support/*|*/android/arch/*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then sanitize_res "$d/res"; RES_ARGS+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then ASSET_ARGS+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "${TEST_AARS[@]}"; do     # test-scope AARs (androidx.test:monitor ...): classes only
  [ -f "$aar" ] || continue
  case ":$(cat "$T/aar/main.path"):" in *":$aar:"*) continue ;; esac
  unpack_aar "$aar" "$T/test-classes"
done

# javac and surefire see AAR classes in target/classes; kotlinc gets target/aar-classes
cp -a "$AC/." "$T/classes/"

EXTRA="$(printf '%s\n' ${EXTRA_OWN//:/ } "${PKGS[@]}" | { grep -v -x -e '' -e "$APP_PKG" || true; } | sort -u | paste -sd: -)"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --custom-package "$APP_PKG" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null
cat > "$TCFG/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS

echo "android-res: R for $APP_PKG and $(echo "$EXTRA" | tr ':' '\n' | grep -c .) more packages"

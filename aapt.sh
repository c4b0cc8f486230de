#!/bin/bash
# Usage: aapt.sh <target-dir> <framework-res.apk> [jar-tool]
# 1. explodes target/aar-files/main/*.aar -> target/aars/main/<name>/ and the
#    test-only ones (in all/ but not main/) -> target/aars/test/<name>/
# 2. compiles src/main/res + every main AAR's res/ with aapt (v1), writing
#    <target>/generated-sources/r/**/R.java (app package + --extra-packages)
#    <target>/qingdan-resources.ap_  (resources.arsc + binary manifest + res/ + assets/, read by Robolectric)
set -euo pipefail
BASE="$(cd "$(dirname "$0")" && pwd)"
T="$1"; FRAMEWORK="$2"; JAR="${3:-jar}"
explode() { # aar-file dest-dir
  rm -rf "$2"; mkdir -p "$2"; (cd "$2" && "$JAR" xf "$1")
}
rm -rf "$T/aars"
for f in "$T"/aar-files/main/*.aar; do explode "$f" "$T/aars/main/$(basename "$f" .aar)"; done
for f in "$T"/aar-files/all/*.aar; do
  [ -e "$T/aar-files/main/$(basename "$f")" ] || explode "$f" "$T/aars/test/$(basename "$f" .aar)"
done

# aapt v1 does not know AAPT2's <id name="x"/> shorthand (lifecycle, savedstate): rewrite it
find "$T/aars/main" -path '*/res/values*/*.xml' -exec \
  sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +

# aapt v1 only knows the API 29 framework: an android: attribute newer than that
# (androidx.core >= 1.6 declares <attr name="android:lStar"/> in ColorStateListItem) is
# replaced by a local attr whose R.styleable field gets the very same name
# (ColorStateListItem_android_lStar), so the library bytecode still links.
find "$T/aars/main" -path '*/res/values*/*.xml' -exec \
  sed -i -E 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +

S_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$T"/aars/main/*/; do
  [ -d "${d}res" ] && S_ARGS+=(-S "${d}res")
  # only libraries that have resources need an R class (R.txt non-empty)
  if [ -s "${d}R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)")
  fi
done
EXTRA="$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay \
  --min-sdk-version 21 --target-sdk-version 34 \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  -F "$T/qingdan-resources.ap_"

#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources; see pom.xml). Inputs come as
# environment variables set in the pom.
#
#  1. unpacks every AAR dependency into $AAR_DIR/NNN-<file name>/ (NNN = Maven's resolution order)
#  2. extracts each AAR's classes.jar (and libs/*.jar) into $CLASSES_DIR (target/classes), or, for
#     AARs that only tests use, into $TEST_CLASSES_DIR (target/test-classes): that is how they get
#     onto javac's and surefire's class paths
#  3. runs aapt once over the app's res/ and every AAR's res/: it writes R.java for the app package
#     and for every AAR package that has resources (R.txt not empty), all with the same final ids,
#     into $R_DIR, and the compiled resources (resources.arsc + binary manifest) into $RES_APK
set -euo pipefail

: "${AAPT:=aapt}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
for v in MANIFEST APP_RES AAR_LIST TEST_AAR_LIST AAR_DIR TEST_AAR_DIR CLASSES_DIR TEST_CLASSES_DIR R_DIR RES_APK; do
  if [ -z "${!v:-}" ]; then echo "android-prep.sh: $v is not set" >&2; exit 2; fi
done
command -v "$AAPT" >/dev/null || { echo "android-prep.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 2; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep.sh: $FRAMEWORK_RES not found (apt-get install android-framework-res)" >&2; exit 2; }

# unzip if the machine has it (fast), else the JDK's jar tool
extract() { # archive dest-dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

# $1: file written by dependency:build-classpath (one line, paths joined by ':') -> one path a line
aar_paths() {
  [ -s "$1" ] || return 0
  { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'     # (the file has no final newline)
}

# stdin: AAR paths in order, $1: dest dir
unpack_aars() {
  rm -rf "$1"
  mkdir -p "$1"
  local i=0 aar
  while IFS= read -r aar; do
    i=$((i + 1))
    extract "$aar" "$1/$(printf '%03d' "$i")-$(basename "$aar" .aar)"
  done
}

# $1: dir of unpacked AARs, $2: class output dir
extract_classes() {
  local jarfile
  mkdir -p "$2"
  for jarfile in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
    [ -f "$jarfile" ] && extract "$jarfile" "$2"
  done
  return 0
}

aar_paths "$AAR_LIST" | unpack_aars "$AAR_DIR"
# test scope lists every AAR; keep those that only tests use (androidx.test:monitor, ...)
aar_paths "$TEST_AAR_LIST" | { grep -v -x -F -f <(aar_paths "$AAR_LIST") || true; } | unpack_aars "$TEST_AAR_DIR"
extract_classes "$AAR_DIR" "$CLASSES_DIR"
extract_classes "$TEST_AAR_DIR" "$TEST_CLASSES_DIR"

app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n 1)
res_args=(-S "$APP_RES")          # first -S wins: the app's resources override the libraries'
extra=()
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && [[ " ${extra[*]-} " != *" $pkg "* ]]; then
      extra+=("$pkg")
    fi
  fi
done

asset_args=()
assets_dir="$(dirname "$MANIFEST")/assets"
[ -d "$assets_dir" ] && asset_args=(-A "$assets_dir")

rm -rf "$R_DIR"
mkdir -p "$R_DIR" "$(dirname "$RES_APK")"
extra_joined=$(IFS=:; echo "${extra[*]-}")
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$R_DIR" \
  -F "$RES_APK" \
  ${extra_joined:+--extra-packages "$extra_joined"}
# aapt also writes <package>/Manifest.java for the manifest's <permission>s; the project holds that class
# itself (src/main/java/com/melmelix/client/Manifest.java), so the generated copy is dropped.
rm -f "$R_DIR/${app_package//.//}/Manifest.java"

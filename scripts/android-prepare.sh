#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has written
# target/aar-main.txt, target/aar-classes-only.txt and target/aar-test.txt (AAR paths, colon separated).
#  1. copies src/main/java + stubs/java, minus the entries of scripts/stay-out.txt (or of the file $STAY_OUT),
#     to target/src (hard links):
#     the sources that Maven compiles.
#  2. unpacks each AAR under target/aar/<name>/ and copies the classes of its classes.jar (and libs/*.jar)
#     into target/classes (main, and classes-only AARs) or target/test-classes (test AARs).
#  3. runs aapt (v1) over the app res + AAR res and writes
#       target/generated-sources/aapt/**/R.java  constant ids, for the app package, the packages in $3
#                                                and every AAR package that has resources
#       target/android/resources.ap_             binary resources + manifest + assets, read by Robolectric
# usage: android-prepare.sh <basedir> <build dir> [extra packages, colon separated]
set -euo pipefail
BASEDIR=${1:?basedir}
TARGET=${2:?build dir}
EXTRA_PKGS=${3:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
ASSETS="$BASEDIR/src/main/assets"
APP_RES="$BASEDIR/src/main/res"

# 1. the compiled sources
SRC="$TARGET/src"
rm -rf "$SRC" && mkdir -p "$SRC"
cp -al "$BASEDIR/src/main/java/." "$SRC/"
[ -d "$BASEDIR/stubs/java" ] && cp -al "$BASEDIR/stubs/java/." "$SRC/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "${STAY_OUT:-$BASEDIR/scripts/stay-out.txt}" | while read -r entry || [ -n "$entry" ]; do
  [ -n "$entry" ] || continue
  rel=${entry#src/main/java/}; rel=${rel#stubs/java/}
  rm -rf "${SRC:?}/$rel"
done
echo "android-prepare: $(find "$SRC" -name '*.java' | wc -l) Java and $(find "$SRC" -name '*.kt' | wc -l) Kotlin files to compile"

if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  if [ "${ANDROID_AUTO_INSTALL:-1}" = 1 ] && [ "$(id -u)" = 0 ]; then
    echo "android-prepare: installing aapt and android-framework-res (apt-get)" >&2
    bash "$BASEDIR/scripts/setup-android-tools.sh" >&2
  else
    echo "android-prepare: aapt or $FRAMEWORK missing: run scripts/setup-android-tools.sh" >&2
    exit 1
  fi
fi

# 2. unpack <list file> <classes dir>: prints the unpacked AAR dirs, in Maven's order
unpack() {
  local list=$1 out=$2 aar d name j
  [ -s "$list" ] || return 0
  mkdir -p "$out" "$TARGET/aar"
  [ -f "$out/.aar-classes" ] || rm -f "$TARGET"/aar/*/.in-"$(basename "$out")"
  tr ':' '\n' < "$list" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    name="$(basename "$(dirname "$(dirname "$(dirname "$aar")")")").$(basename "$aar" .aar)"
    d="$TARGET/aar/$name"
    if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
      rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$aar") && touch "$d/.unpacked"
    fi
    if [ ! -f "$d/.in-$(basename "$out")" ]; then
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$out" && jar xf "$j"); fi
      done
      rm -f "$out/META-INF/MANIFEST.MF"
      touch "$d/.in-$(basename "$out")"
    fi
    echo "$d"
  done
  touch "$out/.aar-classes"
}
MAIN_AARS=$(unpack "$TARGET/aar-main.txt" "$TARGET/classes")
unpack "$TARGET/aar-classes-only.txt" "$TARGET/classes" >/dev/null
unpack "$TARGET/aar-test.txt" "$TARGET/test-classes" >/dev/null

# 3. res dirs: app first (wins), then AARs in Maven's order; R for each AAR package with resources
RES_ARGS=(-S "$APP_RES")
PKGS=$EXTRA_PKGS
for d in $MAIN_AARS; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS="${PKGS:+$PKGS:}$pkg"
  fi
done

GEN="$TARGET/generated-sources/aapt"
APK="$TARGET/android/resources.ap_"
# up to date? (an unchanged R.java keeps javac from recompiling everything)
if [ -f "$APK" ] && [ -d "$GEN" ] && [ "$(cat "$TARGET/android/aapt-args" 2>/dev/null)" = "${RES_ARGS[*]} $PKGS" ] &&
   [ -z "$(find "$MANIFEST" "$APP_RES" "$ASSETS" -newer "$APK" 2>/dev/null | head -1)" ]; then
  exit 0
fi
ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
rm -rf "$GEN" && mkdir -p "$GEN" "$(dirname "$APK")"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  "${ASSET_ARGS[@]}" \
  ${PKGS:+--extra-packages "$PKGS"} \
  -J "$GEN" -F "$APK"
# ButterKnife's R2 (read by HouseDetailFragment's annotations): the app R under that name, as its Gradle plugin makes it
sed 's/^public final class R {/public final class R2 {/' "$GEN/com/evlenor/bigplus/R.java" > "$GEN/com/evlenor/bigplus/R2.java"
echo "${RES_ARGS[*]} $PKGS" > "$TARGET/android/aapt-args"
echo "android-prepare: aapt wrote $(find "$GEN" -name R.java | wc -l) R.java and $APK ($(stat -c %s "$APK") bytes)"

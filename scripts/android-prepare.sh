#!/usr/bin/env bash
# Android step of the Maven build (called by exec-maven-plugin in generate-sources).
#   android-prepare.sh <project basedir> <project build dir>
# Inputs : src/main/AndroidManifest.xml, src/main/res, <build>/aar-files/*.aar (copied by maven-dependency-plugin)
# Outputs: <build>/aar/<name>/                         (each AAR unzipped: res/, AndroidManifest.xml, classes.jar, libs/)
#          <build>/classes/                            (classes of every AAR classes.jar + libs/*.jar)
#          <build>/generated-sources/aapt/**/R.java  (app package + every AAR package)
#          <build>/resources.ap_                     (binary resources loaded by Robolectric)
#          <build>/generated-test-resources/aapt/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null 2>&1 || ! command -v unzip >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  echo "[android-prepare] installing aapt android-framework-res unzip from Debian" >&2
  export DEBIAN_FRONTEND=noninteractive
  apt-get install -y aapt android-framework-res unzip >&2 || { apt-get update >&2 && apt-get install -y aapt android-framework-res unzip >&2; }
fi

# --- unzip AARs; their classes.jar + libs/*.jar go into target/classes
CLASSES="$OUT/classes"
rm -rf "$OUT/aar"; mkdir -p "$OUT/aar" "$CLASSES"
shopt -s nullglob
for f in "$OUT"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  unzip -q -o "$f" -d "$OUT/aar/$n"
  for j in "$OUT/aar/$n/classes.jar" "$OUT/aar/$n"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$CLASSES"; fi
  done
done
rm -rf "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/module-info.class" "$CLASSES/META-INF/versions"

MANIFEST="$BASE/src/main/AndroidManifest.xml"
GEN="$OUT/generated-sources/aapt"
TCFG="$OUT/generated-test-resources/aapt/com/android/tools"
EXTRA="$OUT/aapt-extra"
rm -rf "$GEN" "$EXTRA"
mkdir -p "$GEN" "$TCFG" "$EXTRA"

# --- framework attrs newer than API 29 that AndroidX res reference (android:lStar = API 31).
# aapt 1 only knows framework-res.apk (API 29). We build a tiny extra "android" package (-x => package id 0x01)
# whose public.xml pins the real framework ids, and pass it as a second -I.
mkdir -p "$EXTRA/res/values"
cat > "$EXTRA/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > "$EXTRA/res/values/attrs.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x0101063d"/>
</resources>
EOF
aapt package -f -x -M "$EXTRA/AndroidManifest.xml" -S "$EXTRA/res" -F "$EXTRA/android-extra.apk"

# --- aapt2-only syntax in AAR values that aapt 1 rejects (perl is Essential in Debian):
#  * <id name="x"/>                                  -> <item type="id" name="x"/>  ("Found tag id where item is expected")
#  * <attr format="dimension" name="android:foo"/>  -> <attr name="android:foo"/>  (constraintlayout; "Attribute android:foo has already been defined")
for v in "$OUT"/aar/*/res/values*/*.xml; do
  perl -0pi -e '
    s#<id\s+name="([^"]+)"\s*(/>|>\s*</id>)#<item type="id" name="$1"/>#g;
    s#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"#<attr name="$1"#g;
    s#<attr\s+name="(android:[^"]+)"\s+format="[^"]*"#<attr name="$1"#g;
  ' "$v"
done

# --- stage app res: aapt 1 does not know the res/navigation type (aapt2 only). Move navigation*/X.xml to
# xml*/X.xml and declare <item type="navigation" name="X">@xml/X</item> aliases, so R.navigation.X and
# @navigation/X exist and resolve (Resources.getXml follows the reference).
RES="$OUT/res-app"
rm -rf "$RES"; cp -r "$BASE/src/main/res" "$RES"
for nd in "$RES"/navigation*; do
  [ -d "$nd" ] || continue
  q=${nd#"$RES"/navigation}                  # qualifiers, e.g. "" or "-v21"
  mkdir -p "$RES/xml$q" "$RES/values$q"
  {
    echo '<resources>'
    for f in "$nd"/*.xml; do
      n=$(basename "$f" .xml)
      mv "$f" "$RES/xml$q/$n.xml"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/$n</item>"
    done
    echo '</resources>'
  } > "$RES/values$q/navigation_aliases.xml"
  rmdir "$nd"
done
# aapt 1 resolves ids in file order: a forward "@id/x" (legal for aapt2) fails. Make every id use "@+id/".
find "$RES" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +

# --- collect AAR res dirs and packages
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
RES_ARGS=(-S "$RES")
PKGS=()
if [ -d "$OUT/aar" ]; then
  for d in "$OUT"/aar/*/; do
    d=${d%/}
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then RES_ARGS+=(-S "$d/res"); fi
    if [ -f "$d/AndroidManifest.xml" ]; then
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then PKGS+=("$p"); fi
    fi
  done
fi
PKGS+=(lib.video.core lib.rate)
EXTRA_PKGS=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# (aapt prints harmless "ResourceType W ... entry index(1597) is beyond type entryCount" lines for the shim: filtered)
if ! aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" -I "$EXTRA/android-extra.apk" \
  "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA_PKGS" \
  -J "$GEN" \
  -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1; then
  grep -v 'ResourceType W' "$OUT/aapt.log" >&2
  exit 1
fi

cat > "$TCFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "[android-prepare] R.java for $APP_PKG + $(echo "$EXTRA_PKGS" | tr ':' '\n' | grep -c .) library packages; $OUT/resources.ap_"

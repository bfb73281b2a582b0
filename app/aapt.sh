#!/usr/bin/env bash
# Compile src/main/res + every AAR's res with Debian's aapt (v1, Android 10) against the API-29
# framework-res.apk, generate R.java for the app and each library package, build the resources
# APK and the com/android/tools/test_config.properties that Robolectric reads.
# Usage: aapt.sh <module basedir>   (run by exec-maven-plugin in generate-sources)
set -euo pipefail
B=$(cd "$1" && pwd); T=$B/target; R=$(cd "$B/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
MANIFEST=$R/src/main/AndroidManifest.xml
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
rm -rf $T/aars $T/generated-sources/r $T/android $T/generated-test-resources
mkdir -p $T/aars $T/generated-sources/r $T/android $T/generated-test-resources/com/android/tools

# 1. unpack res/, manifest, R.txt, assets/ of every AAR (copied by dependency:copy-dependencies)
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  unzip -qo "$f" 'res/*' AndroidManifest.xml R.txt 'assets/*' -d $T/aars/$n 2>/dev/null || true
done

# 2. fix-ups for aapt v1 (AARs are built by aapt2, which accepts more):
#    <id name="x"/>                 -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#    <attr format=".." name="android:x"/> -> <attr name="android:x"/> ("Attribute android:x has already been defined")
find $T/aars -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
#    "@id/x" used before the view that declares "@+id/x" -> "@+id/x" (aapt v1 does not look ahead)
find $T/aars -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

# 3. hand-written R.java in the source tree: generate no R for their packages (else duplicate class).
#    Their ids can NOT be pinned with res/values/public.xml: they use aapt2 numbering (attr = type
#    0x04) and aapt v1 aborts with "First type is not attr!" (attr must be type 0x01).
: > $T/android/handwritten-r-packages.txt
for f in $(grep -rlE --include=R.java '^\s*public\s+final\s+class\s+R\b' $B/target/src-main || true); do
  grep -oE '^\s*package\s+[A-Za-z0-9_.]+' "$f" | awk '{print $2}' >> $T/android/handwritten-r-packages.txt
done

# 4. -S order = precedence (first wins): app res, material, then the other AARs
S=(-S $R/src/main/res); EXTRA=()
for d in $(ls -d $T/aars/material-* 2>/dev/null) $(ls -d $T/aars/* | grep -v '/material-'); do
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] || continue
  S+=(-S $d/res)
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  grep -qx "$p" $T/android/handwritten-r-packages.txt || EXTRA+=("$p")
done
EXTRA_PK=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d $R/src/main/assets ] && ASSETS=(-A $R/src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${S[@]}" "${ASSETS[@]}" \
  -I $FRAMEWORK \
  --extra-packages "$EXTRA_PK" \
  -J $T/generated-sources/r \
  -F $T/android/resources.apk

# 5. what Robolectric 4.18.1 reads from the test class path (DefaultManifestFactory.identify reads
#    exactly these three keys; android_merged_resources / android_merged_assets are not read: in
#    binary mode resources AND assets come from the APK, hence -A above)
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/android/resources.apk
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(find $T/generated-sources/r -name R.java | wc -l) R.java, apk $(stat -c %s $T/android/resources.apk) bytes"

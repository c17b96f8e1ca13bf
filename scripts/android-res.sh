#!/usr/bin/env bash
# Build step (Maven generate-sources): unpacks the AAR dependencies listed in target/aars.txt,
# puts their classes on the class path (target/classes), and runs Debian's aapt over the app's
# res/ and the AARs' res/ to make R.java (app and library packages) and target/resources.ap_,
# which Robolectric reads through test_config.properties, and the layouts' view-binding classes
# (scripts/GenBindings.java).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
AARS=$T/aars
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$AARS" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

tr ':' '\n' < "$T/aars.txt" | grep -v '^$' | sort > "$T/aars.new"
if ! cmp -s "$T/aars.new" "$AARS/list.txt" 2>/dev/null; then
  # the list changed: nothing unpacked before may stay
  rm -rf "$AARS" "$T/classes" "$GEN" "$T/resources.ap_"
  mkdir -p "$AARS" "$GEN" "$T/classes"
  while read -r aar; do
    name=$(basename "$aar" .aar)
    dir=$AARS/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 reads no aapt2-era resources: rewrite them to forms it takes
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
        s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
        s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g;
        s#<attr\s+format="[^"]*"\s+(name="android:[^"]+")#<attr $1#g;
        s#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="$1" type="dimen">$2</item>#g;
        s#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g;
        s#<item name="android:lStar">[^<]*</item>##g;
      ' '{}' +
      find "$dir/res" -name '*.xml' -exec perl -0pi -e 's#\s+android:lStar="[^"]*"##g' '{}' +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' '{}' +
    fi
  done < "$T/aars.new"
  cp "$T/aars.new" "$AARS/list.txt"
fi

# aapt again only when a resource, the manifest or the AAR list is newer than its output
APK=$T/resources.ap_
top=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(cd "$(dirname "$APK")" && pwd)/$(basename "$APK")
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.valledex.gymworkout
EOF
# the view-binding classes of the layouts
rm -rf "$T/generated-sources/bindings"
java scripts/GenBindings.java src/main/res "$T/generated-sources/bindings"

if [ -f "$APK" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets "$AARS/list.txt" -newer "$APK" 2>/dev/null | head -1)" ]; then
  exit 0
fi
# the app's res, with forward "@id/" references in layouts written "@+id/" (aapt 1 wants that)
rm -rf "$T/res-app" && cp -r src/main/res "$T/res-app"
find "$T/res-app" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' '{}' +
resdirs=(-S "$T/res-app")
packages=()
while read -r aar; do
  dir=$AARS/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"//')
  [ -n "$pkg" ] && packages+=("$pkg")
done < "$AARS/list.txt"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-crunch --min-sdk-version 24 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${resdirs[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$GEN" -F "$APK"


#!/bin/sh
# Makes R for the app and for every library package, and the resource APK that Robolectric loads,
# with Debian's aapt. Library res/ are copied and mended first: aapt 1 does not know some forms
# that aapt2 accepts (see ../shared/notes/android-build.md).
set -e
base="$1"
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/aar-res" "$target/generated-sources/r"
sources=""
packages=""
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  [ -d "$aar/res" ] || continue
  res="$target/aar-res/$name/res"
  mkdir -p "$res"
  cp -r "$aar/res/." "$res/"
  # aapt's framework is API 29: resources for API 30 and later are left out.
  find "$res" -maxdepth 1 -type d | grep -E -- '-v(3[0-9])($|-)' | xargs rm -rf
  find "$res" -path '*/values*/*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="\([^"]*\)"></id>#<item type="id" name="\1"/>#g' \
    -e '/<attr name="android:lStar"\/>/d' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  sources="$sources -S $res"
  if [ -s "$aar/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done
assets=""
[ -d "$base/src/main/assets" ] && assets="-A $base/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $sources $assets \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "${packages#:}"
# core's code reads the android:lStar index that aapt could not keep: alias it to lStar's.
find "$target/generated-sources/r" -name R.java | while read -r r; do
  idx=$(sed -n 's/.*int ColorStateListItem_lStar = \([0-9]*\);.*/\1/p' "$r")
  if [ -n "$idx" ]; then
    sed -i "s/\(public static final int ColorStateListItem_lStar = $idx;\)/\1 public static final int ColorStateListItem_android_lStar = $idx;/" "$r"
  fi
done
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_resource_apk_original=$target/resources.ap_
EOF

#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs (copied to target/aars/*.aar), puts their
# classes into target/classes (Maven puts no AAR on a class path), compiles src/main/res with
# the AARs' res by Debian's aapt v1 into the R classes (target/generated-sources/r) and the
# resource package Robolectric reads (target/resources.ap_, named by test_config.properties).
set -euo pipefail
t=target
res=() pkgs=com.gy.mbaselibrary
for f in $t/aars/*.aar; do
  a=${f%.aar}
  rm -rf "$a" && unzip -qo "$f" -d "$a"
  unzip -qo "$a/classes.jar" -d $t/classes
  if [ -n "$(ls -A "$a/res" 2>/dev/null)" ]; then
    # aapt v1 knows ids only in the <item type="id"> form
    find "$a/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|' {} +
    res+=(-S "$a/res")
    pkgs+=:$(grep -o -m1 'package="[^"]*"' "$a/AndroidManifest.xml" | cut -d'"' -f2)
  fi
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/resources.ap_ --extra-packages "$pkgs"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.quanoto.gjbd
PROPS

#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aars, runs aapt over the app's and their resources
# (R for the app and each library package, plus target/resources.ap_ for Robolectric), and
# tells Robolectric where the resources, manifest and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
res_args=()
pkgs="org.qq.alib:com.veltetor.app"
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$T/aar/$name"
  if [ -d "$T/aar/$name/res" ] && [ -n "$(ls -A "$T/aar/$name/res")" ]; then
    res_args+=(-S "$T/aar/$name/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$name/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" --extra-packages "$pkgs" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -A src/main/assets
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz
PROPS

#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of each unpacked Android archive
# (target/aar/*) on the class path, links all resources with Debian's aapt into the resource apk
# that Robolectric reads, writes R for every package that imports one, and ButterKnife's R2.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/classes $T/generated-sources/r $T/aar
# 1. classes of the archives (with the support-library names that some still use rewritten to
#    androidx, as Android's build does: build/jetify.py)
for a in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d" ] && continue
  unzip -qo "$a" -d "$d"
  # this aapt knows <item type="id"> but not the shorter <id> tag
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
done
for d in $T/aar/*/; do
  [ -f "$d/.unpacked" ] && continue
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && python3 build/jetify.py "$j" $T/classes
  done
  touch "$d/.unpacked"
done
# 1b. ARouter's route processor looks for androidx fragments under their old support-library name
if [ -n "${2:-}" ] && [ ! -f $T/jetified/arouter-compiler.jar ]; then
  mkdir -p $T/jetified && python3 build/jetify.py "$2" $T/jetified/arouter-compiler.jar
fi
# 2. resources
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OWN="com.dravator.xinhuasdk com.dravator.ydrm.common com.dravator.ydrm.core com.dravator.ydrm.dao com.dravator.ydrm.im
 com.dravator.ydrm.main com.dravator.ydrm.user com.dravator.ydrm.video com.dravator.ydrm.work com.ixbero.rtc
 com.lantavel.picture_edit com.example.pushlibrary com.aliyun.apsaravideo.music com.aliyun.svideo.editor
 com.netease.nim.uikit"
R2="com.dravator.ydrm.work com.dravator.ydrm.im com.dravator.ydrm.user com.dravator.ydrm.main com.dravator.ydrm.core
 com.aliyun.apsaravideo.music"
MAIN_PKG=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
RES=(-S src/main/res)
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
[ -d stubs/src/main/res ] && RES+=(-S stubs/src/main/res)
PKGS=$OWN
for d in $T/aar/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && PKGS="$PKGS $p"
done
EXTRA=$(echo $PKGS | tr ' ' '\n' | grep -vx "$MAIN_PKG" | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" -I $FRAMEWORK \
  -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
# 3. ButterKnife's R2: the same ids, as a class of its own
for p in $R2; do
  f=$T/generated-sources/r/${p//.//}/R.java
  sed 's/public final class R {/public final class R2 {/' "$f" > "${f%R.java}R2.java"
done
# 4. where Robolectric finds the manifest and the resources
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T/resources.ap_)
android_merged_assets=$PWD/src/main/assets
android_custom_package=$MAIN_PKG
PROPS

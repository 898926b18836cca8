#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path,
# and makes R (for the app and every library R package) and target/resources.ap_ with aapt.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
rm -rf $T/aarx $T/generated-sources/r
mkdir -p $T/aarx $T/classes $T/test-classes $T/generated-sources/r
for f in $T/aar/*.aar; do
  n=$(basename "$f" .aar); d=$T/aarx/$n
  unzip -q -o "$f" -d "$d"
  case "$n" in monitor-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" 
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out" ; done
  if [ -d "$d/res" ]; then
    # aapt v1 cannot read three forms that newer AARs use
    find "$d/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g'
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#android:lStar#android_lStar#g'
  fi
done
RES="-S src/main/res"
PKGS="isay.bmoblib:com.norbeno.frameworklib:com.luck.picture.lib:com.jpegkit:com.umeng:app.feature.hair:res:com.drameria.yee.common:com.velnonex.ding.mine"
for d in $(ls -d $T/aarx/*/ | sort); do
  [ -d "$d/res" ] && [ "$(ls -A $d/res)" ] && RES="$RES -S ${d}res"
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
echo "$PKGS" > $T/pkgs.txt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$PKGS" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T)/resources.ap_
android_custom_package=com.torrilia.faceanalysis
P

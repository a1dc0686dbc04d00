#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the support library's AARs, whose classes
# Maven puts on no class path, then makes R and the resources apk that Robolectric reads with one
# run of Debian's aapt. $1: the framework-res.apk that aapt builds against.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aar
rm -rf "$out"/[0-9]* target/generated-sources/r
mkdir -p target/classes target/test-classes/com/android/tools target/generated-sources/r
res=() packages=() n=0
for kind in app test; do
    classes=target/classes
    [ "$kind" = test ] && classes=target/test-classes
    for aar in $(tr ':' '\n' < "$out/$kind.txt"); do
        n=$((n + 1))
        dir="$out/$n"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$classes"
        done
        if [ "$kind" = app ]; then
            [ -d "$dir/res" ] && res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -A src/main/assets -I "$1" -J target/generated-sources/r \
    --extra-packages "$extra" -F target/resources.ap_
here=$(pwd)
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$here/target/resources.ap_
android_custom_package=com.eldaro.jmfranci.xo
PROPS

#!/bin/bash
# Run by Maven at generate-sources. Unpacks the AARs that Maven resolved (target/aars.txt, in
# class-path order), puts their classes on the class path (target/classes), and runs Debian's
# aapt once over the app's and the libraries' resources: R.java for net.obtefen.tv, its extra
# packages and every library with resources, and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
list=$(cat $T/aars.txt)
IFS=: read -ra aars <<< "$list"

if [ "$(cat $T/aars/.list 2>/dev/null)" != "$list" ]; then
    rm -rf $T/aars $T/classes
    mkdir -p $T/aars $T/classes
    i=0
    for aar in "${aars[@]}"; do
        dir=$T/aars/$(printf %03d $i)-$(basename "$aar" .aar)
        i=$((i + 1))
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
        done
    done
    echo "$list" > $T/aars/.list
fi

res=(-S src/main/res)
packages=com.raldefen.player:com.raldefen.id
for dir in $(ls -d $T/aars/*/ | sort); do
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    fi
done

rm -rf $T/r-new
mkdir -p $T/r-new $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    "${res[@]}" -J $T/r-new --extra-packages "$packages" -F $T/resources.ap_
# Only a changed R.java is copied, so that an unchanged table does not recompile everything.
(cd $T/r-new && find . -name R.java) | while read -r r; do
    if ! cmp -s "$T/r-new/$r" "$T/generated-sources/r/$r"; then
        mkdir -p "$(dirname "$T/generated-sources/r/$r")"
        cp "$T/r-new/$r" "$T/generated-sources/r/$r"
    fi
done

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=net.obtefen.tv
PROPS

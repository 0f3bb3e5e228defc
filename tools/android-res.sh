#!/usr/bin/env bash
# Does for Maven what Android's Gradle plugin would: puts the classes of every unpacked AAR on the
# class path, compiles the app's res with the AARs' res into target/resources.apk, generates R for
# the app and each library package, and tells Robolectric where the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/classes target/test-classes/com/android/tools target/generated-sources/r
res=() pkgs=()
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    manifest=$dir/AndroidManifest.xml
    dest=target/classes
    case "$dir" in */androidx.test.*) dest=target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -qo "$jar" -d "$dest" -x "META-INF/*" 2>/dev/null || [ $? = 11 ]; }
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
    fi
done
rm -rf target/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I "$framework" -J target/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/resources.apk
# The tree keeps its own copy of aapt's Manifest class.
rm -f target/generated-sources/r/my/welvovex/ramadanraya/Manifest.java
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/target/resources.apk
android_custom_package=my.welvovex.ramadanraya
PROPS

#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied to target/aars on the class path and links the
# app's and the libraries' resources with Debian's aapt into R classes and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
pkgs=()
for scope in main test; do
    dest="$t/classes"
    [ "$scope" = test ] && dest="$t/test-classes"
    for aar in "$t/aars/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$t/aar/$name"
        unzip -qo "$aar" -d "$dir"
        if [[ "$name" == androidx.core.* ]]; then
            # only androidx/*: its android/support/v4 copies would shadow support-compat's
            unzip -qo "$dir/classes.jar" 'androidx/*' -d "$dest"
        elif [ -f "$dir/classes.jar" ]; then
            unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$dest"
        fi
        [ "$scope" = main ] || continue
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ "$name" != androidx.core.* ]]; then
            res+=(-S "$dir/res")
        fi
    done
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -F "$t/resources.ap_"

#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar/{main,test}, then compiles the app's res with the
# AARs' res into target/resources.ap_ and writes R.java for the app and every library package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# "--out DIR": only compile the res again (AARs already unpacked), writing R and the apk under DIR
OUT_R="$T/generated-sources/aapt"; OUT_APK="$T/resources.ap_"; IDS="$T/aapt-ids"; UNPACK=1
if [ "${1:-}" = --out ]; then OUT_R="$2/gen"; OUT_APK="$2/resources.ap_"; IDS="$2/aapt-ids"; UNPACK=; fi

for scope in ${UNPACK:+main test}; do
    rm -rf "$T/aar/$scope-x"; mkdir -p "$T/aar/$scope-x"
    for aar in "$T/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        d="$T/aar/$scope-x/$(basename "$aar" .aar)"
        mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
        # aapt 1 reads neither <id name="x"/> nor format="..." on android: attrs (aapt2 forms)
        for f in "$d"/res/values*/*.xml; do
            [ -e "$f" ] || continue
            sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' "$f"
        done
    done
done

# aapt 1 rejects @id/x before the @+id/x that makes it: declare every @+id once, as the last -S
res_dirs=()
[ -d src/main/res ] && res_dirs+=(src/main/res)
packages=(com.bravizo.model com.galvovex.newaircloudCommon)
for d in "$T"/aar/main-x/*; do
    [ -d "$d/res" ] && res_dirs+=("$d/res")
    if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p "$IDS/res/values"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    find "${res_dirs[@]}" -name '*.xml' -not -path '*/values*' -print0 \
        | xargs -0 -r grep -ohE '@\+id/[A-Za-z0-9_.]+' | sed 's#@+id/##' | sort -u \
        | sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$IDS/res/values/ids.xml"

args=()
for d in "${res_dirs[@]}"; do args+=(-S "$d"); done
args+=(-S "$IDS/res")
[ -d src/main/assets ] && args+=(-A src/main/assets)
mkdir -p "$OUT_R"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${args[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$OUT_R" -F "$OUT_APK"

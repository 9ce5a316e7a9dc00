#!/bin/bash
# Makes R for the app and its libraries with Debian's aapt, and the resources package that
# Robolectric loads. $1: the project's root; $2: this module's target folder, whose src/ holds
# the sources to compile. R is written in com.zenvemex.iycp (the manifest's package), in every
# package that the sources name R from, and in each library's package.
set -e
root="$1"; out="$2"; libs="$root/build/aars/target/unpacked"
res=(-S "$root/src/main/res"); pkgs=""
for d in "$libs"/*/; do
  [ "$(basename "$d")" = test-monitor ] && continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
# Packages whose files name R: through an import, or bare in their own package.
named=$(grep -rhoE '^import [a-zA-Z0-9_.]+\.R;?$' "$out/src" | sed -E 's/^import (.*)\.R;?$/\1/' | sort -u)
bare=$(grep -rlE '(^|[^.A-Za-z0-9_])R\.(id|layout|string|drawable|color|dimen|menu|anim|style|attr|bool|plurals|raw|array|integer|xml|styleable|font|mipmap)\b' "$out/src" \
  | xargs -r grep -LE '^import [a-zA-Z0-9_.]+\.R;?$' | xargs -r grep -hoE '^package [a-zA-Z0-9_.]+' | sed 's/^package //' | sort -u)
# and fully written names such as a.b.R.id.x
qualified=$(grep -rhoE '\b[a-z][a-zA-Z0-9_]*(\.[a-z][a-zA-Z0-9_]*)+\.R\.[a-z]+\.' "$out/src" | sed -E 's/\.R\.[a-z]+\.$//' | sort -u)
for p in $named $bare $qualified; do [ "$p" != com.zenvemex.iycp ] && pkgs="$pkgs:$p"; done
mkdir -p "$out/robolectric/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$out/src" -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -F "$out/resources.ap_"
cat > "$out/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.zenvemex.iycp
PROPS

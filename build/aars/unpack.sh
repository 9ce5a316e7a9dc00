#!/bin/bash
# Unpacks each AAR that dependency:copy left in $1/aar: its classes.jar goes into one jar,
# $1/libs/aar-classes.jar, and its res/ and manifest stay in $1/unpacked/NAME for aapt.
set -e
out="$1"
rm -rf "$out/unpacked" "$out/merged" && mkdir -p "$out/unpacked" "$out/merged" "$out/libs"
for aar in "$out"/aar/*.aar "$out"/aar/*.aar.test; do
  name=$(basename "$aar"); name=${name%.aar}; name=${name%.aar.test}
  dir="$out/unpacked/$name"
  mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar")
  case "$aar" in
    *.test) cp "$dir/classes.jar" "$out/libs/test-classes.jar" ;;
    *) (cd "$out/merged" && unzip -qo "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA') ;;
  esac
done
python3 "$(dirname "$0")/fixres.py" "$out/unpacked"
rm -f "$out/libs/aar-classes.jar"
(cd "$out/merged" && jar cf "$out/libs/aar-classes.jar" .)

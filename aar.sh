#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar-main and target/aar-test,
# puts their classes into target/classes (test-only ones into target/test-classes) and links the app's and
# the AARs' resources with Debian's aapt, which writes R for the app and for each AAR package.
set -e
t=$PWD/target res= pkgs=
for a in "$t"/aar-main/*.aar "$t"/aar-test/*.aar; do
  n=$(basename "$a" .aar) out=$t/classes
  if [[ $a == */aar-test/* ]]; then [ -f "$t/aar-main/$n.aar" ] && continue; out=$t/test-classes; fi
  d=$t/aar/$n; mkdir -p "$d" "$out"; (cd "$d" && jar xf "$a")
  [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar")
  [ "$out" = "$t/classes" ] || continue
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p "$t/gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/gen" -F "$t/resources.ap_" --extra-packages "${pkgs#:}"

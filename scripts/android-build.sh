#!/usr/bin/env bash
# Prepares the Android parts of the Maven build (run by maven-antrun-plugin at generate-sources):
# jetifies the AARs that still name android.support, unpacks every AAR's classes into the class
# output folders, and links the resources with Debian's aapt into R.java and a resource APK.
# Usage: android-build.sh <basedir> <jetifier class path>
set -eu
base=$1; jetifier_cp=$2
target=$base/target; aars=$target/aars; work=$aars/unpacked
gen=$target/generated-sources/r
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"

old=$(for f in "$aars"/main/*.aar; do unzip -p "$f" classes.jar > "$work/classes.jar"
  unzip -p "$work/classes.jar" | grep -qa 'android/support/' && echo "$f"; done || true)
[ -z "$old" ] || java -cp "$jetifier_cp" "$base/scripts/Jetify.java" $old

res_dirs=(); packages=()
for scope in main test; do
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  for aar in "$aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$work/$(basename "$aar" .aar); mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ $scope = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
      res_dirs+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
  -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_dirs[@]}" -A "$base/src/main/assets" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_" 2>"$target/aapt.log" || {
    cat "$target/aapt.log" >&2; exit 1; }

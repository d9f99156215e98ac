#!/usr/bin/env bash
# Build step, called by Maven at generate-sources (see pom.xml): unpacks the AARs that
# maven-dependency-plugin copied to target/aar/files, puts their classes on the class paths
# (target/aar-classes, target/aar-test-classes), links all resources with aapt into
# target/resources.ap_ and writes the R classes to target/generated-sources/r.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
out=$target/aar/x
rm -rf "$out" "$target/aar-classes" "$target/aar-test-classes" "$target/generated-sources/r"
mkdir -p "$out" "$target/aar-classes" "$target/aar-test-classes" "$target/generated-sources/r"
resdirs=()
for aar in "$target"/aar/files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  unzip -q -o "$aar" -d "$dir"
  case "$name" in androidx.test*) classes=$target/aar-test-classes ;; *) classes=$target/aar-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  case "$name" in androidx.test*) continue ;; esac
  if [ -d "$dir/res" ]; then
    # aapt v1 reads an older XML dialect than the AARs were built for.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( ?/>|></id>)#<item type="id" name="\1"/>#g' {} +
    find "$dir/res" -name '*.xml' -path '*values*' -exec perl -0pi -e \
      's#(<declare-styleable\b.*?</declare-styleable>)#my $s=$1; $s=~s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g; $s=~s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $s#gse' {} +
    find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$dir/res")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  --extra-packages com.evdatec.library_base:com.evdatec.android.smarthome:com.belnenex.lib \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# Each library's own R holds only the symbols of its R.txt, with the ids the link gave them.
python3 "$base/build/library_r.py" "$target/generated-sources/r/com/evdatec/eduaiclass/R.java" \
  "$target/generated-sources/r" "$out"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.evdatec.eduaiclass
PROPS

#!/bin/bash
# First build step. Fetches the served Android libraries (libs/pom.xml), merges the classes of
# their .aar/.jar files into build/android-libs.jar, and compiles the app's resources together
# with the libraries' resources with aapt into build/gen (R.java) and build/resources.ap_.
# It also writes the Robolectric config that points at the manifest and the compiled resources.
set -e
cd "$(dirname "$0")/.."
ROOT=$(pwd)
OUT=$ROOT/build
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mvn -q -f libs/pom.xml package
rm -rf "$OUT" && mkdir -p "$OUT/aar" "$OUT/classes" "$OUT/gen" "$OUT/assets" "$OUT/test-config/com/android/tools"
RES_ARGS=()
PACKAGES=()
for lib in libs/target/artifacts/*; do
  name=$(basename "$lib")
  case "$name" in
    *.jar) (cd "$OUT/classes" && unzip -qo "$ROOT/$lib") ;;
    *.aar)
      dir=$OUT/aar/${name%.aar}
      mkdir -p "$dir" && (cd "$dir" && unzip -qo "$ROOT/$lib")
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$OUT/classes" && unzip -qo "$jar")
      done
      [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$OUT/assets/"
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 rejects format attributes on android: attrs inside styleables
        find "$dir/res" -name '*.xml' -path '*values*' -exec \
          sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        RES_ARGS+=(-S "$dir/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
      fi
      ;;
  esac
done
rm -rf "$OUT/classes/META-INF" "$OUT/classes/module-info.class"
(cd "$OUT/classes" && jar cf "$OUT/android-libs.jar" .)
[ -d src/main/assets ] && cp -r src/main/assets/. "$OUT/assets/"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  "${RES_ARGS[@]}" -A "$OUT/assets" -I "$FRAMEWORK" -J "$OUT/gen" -F "$OUT/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")"
# The phone is not rooted: the app's process gets every command of this machine but su.
mkdir -p "$OUT/phone-bin"
for tool in /usr/local/bin/* /usr/bin/* /bin/*; do
  [ "$(basename "$tool")" = su ] || ln -sf "$tool" "$OUT/phone-bin/"
done
cat > "$OUT/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.ralbevel.online.takip.tracker
PROPS

#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt (v1) against framework-res, together with the
# resources of every AAR, and writes:
#   TARGET/generated-sources/r   R for the app, and a small R for each library package that reads
#                                its own R (its types extend the app's, so ids resolve there)
#   TARGET/resources.ap_         the resource package Robolectric loads
#   TARGET/test-classes/com/android/tools/test_config.properties
# Usage: aapt-package.sh SRC_MAIN TARGET FRAMEWORK_RES PACKAGE
set -euo pipefail
src="$1"; target="$2"; framework="$3"; pkg="$4"
res="$target/aapt-res"; gen="$target/generated-sources/r"
rm -rf "$res" "$gen"; mkdir -p "$res" "$gen" "$target/aar" "$target/empty-assets"

# The app's own resources: aapt 1 has no navigation type, so graphs go through xml/.
cp -r "$src/res" "$res/_app"
for d in "$res"/_app/navigation*; do
  [ -d "$d" ] || continue
  x="$res/_app/xml${d##*/navigation}"; mkdir -p "$x"; mv "$d"/* "$x"/; rmdir "$d"
done
grep -rl '@navigation/' "$res/_app" | xargs -r sed -i 's#@navigation/#@xml/#g'
[ -d "$res/_app/xml" ] && sed -i 's#="@id/#="@+id/#g' "$res"/_app/xml/*.xml

# The libraries' resources, patched where aapt 1 reads them differently.
dirs=(); rpkgs=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aar/$name"
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qq -o "$aar" -d "$dir"
  lpkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -f "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -c "${lpkg//./\/}/R\\$" || true)" != 0 ]; then
    rpkgs+=("$lpkg")
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  cp -r "$dir/res" "$res/$name"
  find "$res/$name" -name '*.xml' -print0 | xargs -0 sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#="@id/#="@+id/#g'
  case "$name" in appcompat|material) dirs=("$res/$name" "${dirs[@]}");; *) dirs+=("$res/$name");; esac
done
args=(-S "$res/_app")
for d in "${dirs[@]}"; do args+=(-S "$d"); done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$src/AndroidManifest.xml" "${args[@]}" \
  -A "$target/empty-assets" -I "$framework" -J "$gen" -F "$target/resources.ap_"

# Library R classes alias the app's: getstatic resolves a field in the superclass.
appr="$gen/${pkg//.//}/R.java"
sed -i 's/public static final class/public static class/' "$appr"
types=$(sed -n 's/^    public static class \([a-z_]*\) .*/\1/p' "$appr")
for lp in $(printf '%s\n' "${rpkgs[@]}" | sort -u); do
  [ "$lp" = "$pkg" ] && continue
  [ -f "$src/java/${lp//.//}/R.java" ] && continue
  out="$gen/${lp//.//}/R.java"; mkdir -p "$(dirname "$out")"
  { echo "package $lp;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends $pkg.R.$t { }"; done
    echo "}"; } > "$out"
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$src/AndroidManifest.xml
android_merged_assets=$target/empty-assets
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS

#!/usr/bin/env bash
# Stages the sources that are in the build, unpacks the AARs and links every resource with aapt.
# Usage: android-res.sh BASEDIR BUILD_DIR FRAMEWORK_RES_APK "EXCLUDED PATHS (relative to src/main/java)"
set -euo pipefail
base=$1 build=$2 framework=$3 excludes=${4:-}
app_package=com.prirolio.new_base
gen=$build/generated-sources/aapt

# 1. The sources in the build: src/main/java less the exclusion list, as links.
rm -rf "$build/src-main"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's#^\./##' | sort |
while read -r f; do
  for e in $excludes; do
    case "$f" in "$e"|"${e%/}"/*) continue 2 ;; esac
  done
  mkdir -p "$build/src-main/$(dirname "$f")"
  ln -s "$base/src/main/java/$f" "$build/src-main/$f"
done

# 2. The AARs: classes into target/classes, res/ rewritten for aapt v1. Redone when the set changes.
stamp=$(ls "$build/aars" | sort | md5sum | cut -d' ' -f1)
if [ "$(cat "$build/aar/.stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$build/aar" "$build/classes"
  mkdir -p "$build/aar" "$build/classes"
  for a in "$build"/aars/*.aar; do
    d="$build/aar/$(basename "$a" .aar)"
    unzip -q -o "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$build/classes"
    done
  done
  aapt dump resources "$framework" | sed -n 's/.*android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$build/aar/.framework-attrs"
  python3 "$base/src/build/fix_aar_res.py" "$build/aar/.framework-attrs" "$build"/aar/*/res > "$build/aar/.dropped-attrs"
  echo "$stamp" > "$build/aar/.stamp"
fi
rm -rf "$build/aars"

# 3. aapt v1 rejects forward @id references: declare every @+id once.
mkdir -p "$build/aapt-ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$base/src/main/res" "$build"/aar/*/res 2>/dev/null | sed 's/@+id\///' | sort -u |
    sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'
} > "$build/aapt-ids/values/ids.xml"

# 4. Link: the app's res over the libraries', against Debian's framework-res.apk.
res_args=(-S "$base/src/main/res")
for r in "$build"/aar/*/res; do [ -d "$r" ] && res_args+=(-S "$r"); done
res_args+=(-S "$build/aapt-ids")
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" -I "$framework" -J "$gen" -F "$build/resources.ap_" "${assets[@]}" > "$build/aapt.log" 2>&1 ||
  { grep -v 'has no default translation' "$build/aapt.log" >&2; exit 1; }

# 5. The app's R: inner classes open for the library R classes below; lStar alias for core.
r="$gen/${app_package//.//}/R.java"
sed -i 's/public static final class /public static class /' "$r"
lstar=$(sed -n 's/.*public static final int ColorStateListItem_lStar *= *\([0-9]*\);.*/\1/p' "$r")
if [ -n "$lstar" ] && ! grep -q ColorStateListItem_android_lStar "$r"; then
  sed -i "0,/public static final int ColorStateListItem_lStar *=/s//public static final int ColorStateListItem_android_lStar=$lstar;\n        &/" "$r"
fi

# 6. Each library package reads its resources through the app's R.
types=$(sed -n 's/^    public static class \([a-z]*\) {.*/\1/p' "$r")
for m in "$build"/aar/*/AndroidManifest.xml; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && [ -d "$(dirname "$m")/res" ] || continue
  out="$gen/${pkg//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app_package.R.$t {}"; done
    echo "}"
  } > "$out"
done

# 7. Robolectric reads the linked resources from here.
mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$build/resources.ap_
android_custom_package=$app_package
PROPS

#!/usr/bin/env bash
# Prepares an Android (AAR-using) module for a Maven-only build, run by exec-maven-plugin
# in the generate-sources phase:
#   1. unpacks every AAR that maven-dependency-plugin listed (build-classpath files),
#      extracts classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes
#      (test-only AARs such as androidx.test:monitor), so javac/kotlinc/surefire see them;
#   2. rewrites the few aapt2-only constructs in AAR resources into aapt v1 syntax
#      (<id>, formats on android: attrs, % dimens, forward @id refs, <macro>);
#   3. builds a tiny "framework extension" apk declaring the framework resources that exist
#      in android-all (SDK 35) but not in Debian's framework-res.apk (API 29), with their
#      real public IDs, so that e.g. android:lStar (API 31) links;
#   4. links app + AAR resources with aapt v1 into target/aapt/resources.ap_ and generates
#      R.java for the app package and for every AAR package (target/generated-sources/aapt).
# Needs: bash, unzip, javap (JDK), aapt + android-framework-res (Debian packages).
#   5. copies src/main/java to BUILD_DIR/filtered-src without the files named in EXCLUDES
#      (paths relative to src/main/java, separated by white space), for both compilers.
# Usage: android-prep.sh BASEDIR BUILD_DIR ANDROID_ALL_JAR [EXCLUDES]
set -euo pipefail
base=$1 out=$2 android_all=$3 excludes=${4:-}
rm -rf "$out/filtered-src"; cp -r "$base/src/main/java" "$out/filtered-src"
for f in $excludes; do rm -f "$out/filtered-src/$f"; done
fw=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip javap; do
  command -v $tool >/dev/null || { echo "android-prep: '$tool' missing (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$fw" ] || { echo "android-prep: $fw missing (apt-get install -y android-framework-res)" >&2; exit 1; }

work=$out/aapt
mkdir -p "$work" "$out/classes" "$out/test-classes"
unz() { unzip -qq -o "$@" 2>/dev/null || [ $? -eq 11 ]; }   # 11 = a pattern matched nothing: fine

# ---- 1. AARs: the two lists are written by maven-dependency-plugin:build-classpath
IFS=: read -r -a main_aars <<< "$(cat "$work/aars-main.txt")"
IFS=: read -r -a all_aars <<< "$(cat "$work/aars-test.txt")"
# AARs fetched without their POM (dependency:copy into target/aapt/extra-aars) count as main
for f in "$work"/extra-aars/*.aar; do [ -f "$f" ] && main_aars+=("$f") && all_aars=("$f" "${all_aars[@]}"); done
rm -rf "$work/aar"; mkdir -p "$work/aar"
res_args=() libs=()   # libs: "package dir" of each main AAR
declare -A is_main=()
for f in "${main_aars[@]}"; do [ -n "$f" ] && is_main[$f]=1; done
for f in "${all_aars[@]}"; do
  [ -n "$f" ] || continue
  d=$work/aar/$(basename "$f" .aar)
  unz "$f" classes.jar 'libs/*.jar' AndroidManifest.xml R.txt 'res/*' -d "$d"
  dest=$out/test-classes
  if [ -n "${is_main[$f]:-}" ]; then
    dest=$out/classes
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    libs+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1) $d")
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unz "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$dest"
  done
done

# ---- 2. aapt2-only syntax in AAR resources -> aapt v1 syntax
for r in "$work"/aar/*/res; do
  find "$r" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' \
    -e 's#<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # aapt v1 rejects forward references to ids declared later with @+id
  find "$r" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  # <macro> (Material >= 1.7): inline each library's macros into its own files, drop them
  defs=$({ cat "$r"/values*/*.xml 2>/dev/null || true; } | sed -n -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#\1 \2#p')
  if [ -n "$defs" ]; then
    printf '%s\n' "$defs" | awk '{ n = $1; v = $0; sub(/^[^ ]+ /, "", v); gsub(/[&\\#]/, "\\\\&", v)
        print "s#@macro/" n "([^A-Za-z0-9_]|$)#" v "\\1#g" }' > "$work/macros.sed"
    for i in 1 2; do { grep -rlZ "@macro/" "$r" || true; } | xargs -0 -r sed -i -E -f "$work/macros.sed"; done
    find "$r" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E '/<macro name=/d'
  fi
done

# ---- 3. framework extension: SDK 35 public resources missing from API 29 framework-res
fwext=$work/fwext.apk
if [ ! -f "$fwext" ] || [ "$android_all" -nt "$fwext" ]; then
  x=$work/fwext; rm -rf "$x"; mkdir -p "$x/classes" "$x/res/values"
  unz "$android_all" 'android/R$*.class' -d "$x/classes"
  aapt dump resources "$fw" 2>/dev/null \
    | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p' | tr . _ > "$x/api29.txt"
  classes=$(cd "$x/classes/android" && ls | sed -n 's/^R\$\([a-z]*\)\.class$/android.R$\1/p' | grep -v styleable)
  # shellcheck disable=SC2086
  javap -constants -cp "$x/classes" $classes | awk -v known="$x/api29.txt" '
    BEGIN { while ((getline l < known) > 0) have[l] = 1
            print "<resources>" }
    /^public final class android\.R\$/ { t = $4; sub(/^android\.R\$/, "", t) }
    / public static final int [A-Za-z0-9_]+ = -?[0-9]+;$/ {   # skip non-constant (flagged) fields
      n = $5; v = $7; sub(/;$/, "", v)
      if ((t " " n) in have) next
      rn = n; if (t == "style") gsub(/_/, ".", rn)
      if (t == "attr") d = "<attr name=\"" rn "\"/>"
      else if (t == "id") d = "<item type=\"id\" name=\"" rn "\"/>"
      else if (t == "style") d = "<style name=\"" rn "\"/>"
      else if (t == "string") d = "<string name=\"" rn "\">" rn "</string>"
      else if (t == "color") d = "<color name=\"" rn "\">#ff000000</color>"
      else if (t == "dimen") d = "<dimen name=\"" rn "\">0dp</dimen>"
      else if (t == "integer") d = "<integer name=\"" rn "\">0</integer>"
      else if (t == "bool") d = "<bool name=\"" rn "\">false</bool>"
      else if (t == "drawable") d = "<drawable name=\"" rn "\">#00000000</drawable>"
      else if (t == "fraction") d = "<fraction name=\"" rn "\">0%</fraction>"
      else if (t == "array") d = "<array name=\"" rn "\"/>"
      else next
      printf "  %s<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", d, t, rn, v
    }
    END { print "</resources>" }' > "$x/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$x/AndroidManifest.xml"
  aapt package -f -x -M "$x/AndroidManifest.xml" -S "$x/res" -F "$fwext"
fi

mkdir -p "$work/rjava"
# ---- 4. link app + AAR resources (app first: the first -S wins) into resources.ap_ + R.txt
set +e
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$fw" -I "$fwext" -J "$work/rjava" -F "$work/resources.ap_" --output-text-symbols "$work" \
  > "$work/aapt.log" 2>&1
rc=$?
set -e
# warnings caused by the two-part framework (lookups into fwext.apk) are noise; show the rest
grep -v -e 'is beyond type entryCount' -e 'entry count inconsistent' -e 'is larger than entry count' \
  -e 'Package not found for resource #0101' "$work/aapt.log" >&2 || true
[ $rc -eq 0 ] || exit $rc

# ---- 5. R classes from R.txt (aapt's own R.java has ~2 MB of javadoc per package):
# the app package gets every symbol (final), each AAR package only the symbols listed in its
# own R.txt (non-final, like Gradle's), all with the final IDs from aapt's R.txt.
gen=$out/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
write_r() {  # package, filter R.txt (or empty), modifiers
  local dir=$gen/${1//.//}; mkdir -p "$dir"
  awk -v pkg="$1" -v all="$([ -n "$2" ] && echo 0 || echo 1)" -v mod="$3" '
    BEGIN { print "package " pkg ";\npublic final class R {\n  private R() {}" }
    FILENAME == ARGV[1] && !all { keep[$2 " " $3] = 1; next }
    FILENAME == ARGV[1] { next }
    !all && !(($2 " " $3) in keep) { next }
    $2 != cur { if (cur != "") print "  }"; cur = $2; print "  public static final class " cur " {" }
    $1 == "int[]" { v = $0; sub(/^[^{]*\{/, "", v); sub(/\}.*/, "", v); print "    " mod " int[] " $3 " = {" v "};"; next }
    { print "    " mod " int " $3 " = " $4 ";" }
    END { if (cur != "") print "  }"; print "}" }' "${2:-/dev/null}" "$work/R.txt" > "$dir/R.java"
}
app_pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
write_r "$app_pkg" "" "public static final"
for l in "${libs[@]}"; do
  p=${l%% *} d=${l#* }
  [ "$p" = "$app_pkg" ] || [ -f "$gen/${p//.//}/R.java" ] && continue
  if [ -s "$d/R.txt" ]; then write_r "$p" "$d/R.txt" "public static"        # its own symbols
  elif [ ! -f "$d/R.txt" ] && [ -d "$d/res" ]; then write_r "$p" "" "public static"  # no R.txt: all
  fi                                                                         # empty R.txt: no R
done

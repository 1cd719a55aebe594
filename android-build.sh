#!/usr/bin/env bash
# Android resource step for a plain-Maven build (run by exec-maven-plugin at generate-sources).
#
#  1. copies src/main/java, less the files of LEAVE_OUT, to BUILD_DIR/main-java (the build's source root);
#  2. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath),
#     puts its classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes)
#     so that kotlinc, javac and surefire all see them;
#  3. compiles each AAR's res/ and the app's src/main/res with aapt2, links them against
#     Debian's framework-res.apk into target/android/resources.ap_ and generates R.java for
#     the app package, for every AAR package that has resources, and for extra app packages;
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources).
#
# usage: android-build.sh BASEDIR BUILD_DIR APP_PACKAGE [EXTRA_APP_PACKAGES(colon-separated)] [LEAVE_OUT(whitespace-separated)]
set -euo pipefail

SCRIPT_DIR=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
BASEDIR=$(cd "$1" && pwd)
BUILD=$2
APP_PACKAGE=$3
EXTRA_APP_PACKAGES=${4:-}
LEAVE_OUT=${5:-}
AAPT2=${AAPT2:-aapt2}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
OUT=$BUILD/android
GEN=$BUILD/generated-sources/r

for tool in "$AAPT2" unzip; do
  command -v "$tool" >/dev/null || { echo "android-build.sh: $tool not found (apt-get install aapt unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-build.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

# sources: hard links of src/main/java, then the left-out files removed
rm -rf "$BUILD/main-java"; mkdir -p "$BUILD"
cp -al "$BASEDIR/src/main/java" "$BUILD/main-java"
for f in $LEAVE_OUT; do rm -f "$BUILD/main-java/$f"; done

mkdir -p "$OUT/aars" "$OUT/compiled" "$OUT/stamps" "$GEN" "$BUILD/classes" "$BUILD/test-classes/com/android/tools"

# classpath files: one line, entries separated by ':' (dependency:build-classpath output)
read_cp() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN_AARS < <(read_cp "$OUT/aars-main.txt")
mapfile -t ALL_AARS < <(read_cp "$OUT/aars-test.txt")

is_main() { local x; for x in "${MAIN_AARS[@]}"; do [ "$x" = "$1" ] && return 0; done; return 1; }

# Debian's framework-res.apk is API 29. Modern AndroidX/Material resources reference
# framework resources added later (android:attr/lStar, android:color/system_neutral1_500, ...).
# Build a small "android" package (id 0x01) that declares every public resource of the
# android-all jar Robolectric runs (read from its android.R classes) that framework-res.apk
# lacks, with the real public IDs, and give it to aapt2 as a second -I. Values are dummies:
# only the IDs end up in the app's resources.ap_; Robolectric resolves them in its own SDK 35.
ANDROID_ALL=$(read_cp "$OUT/android-all.txt" | head -1)
SUPPLEMENT=$OUT/framework-supplement.apk
if [ -n "$ANDROID_ALL" ] && { [ ! -f "$SUPPLEMENT" ] || [ "$ANDROID_ALL" -nt "$SUPPLEMENT" ]; }; then
  S=$OUT/framework-supplement; rm -rf "$S"; mkdir -p "$S/res/values"
  "$AAPT2" dump resources "$FRAMEWORK" 2>/dev/null | awk '$1=="resource" && $4=="PUBLIC" {print $3}' | sort -u > "$S/have.txt"
  classes=$(unzip -Z1 "$ANDROID_ALL" | grep -E '^android/R\$[a-z]+\.class$' | grep -v styleable | sed 's/\.class$//; s#/#.#g')
  # shellcheck disable=SC2086
  javap -constants -cp "$ANDROID_ALL" $classes \
    | awk '/^public final class android\.R\$/ {t=$4; sub(/.*\$/,"",t); sub(/\{/,"",t)}
           /public static final int .* = -?[0-9]+;/ {n=$5; v=$7; sub(/;/,"",v); if (t=="style") gsub(/_/,".",n); print t "/" n, v}' \
    | awk 'NR==FNR {have[$1]=1; next} !($1 in have)' "$S/have.txt" - > "$S/missing.txt"
  awk -v pub="$S/res/values/public.xml" -v defs="$S/res/values/defs.xml" '
    BEGIN { print "<resources>" > pub; print "<resources>" > defs }
    { split($1,a,"/"); t=a[1]; n=a[2]
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, $2 > pub
      if (t=="attr") d="<attr name=\"" n "\"/>"
      else if (t=="color") d="<color name=\"" n "\">#00000000</color>"
      else if (t=="bool") d="<bool name=\"" n "\">false</bool>"
      else if (t=="dimen") d="<dimen name=\"" n "\">0dp</dimen>"
      else if (t=="drawable") d="<drawable name=\"" n "\">#00000000</drawable>"
      else if (t=="id") d="<item type=\"id\" name=\"" n "\"/>"
      else if (t=="string") d="<string name=\"" n "\">" n "</string>"
      else if (t=="style") d="<style name=\"" n "\" parent=\"\"/>"
      else if (t=="array") d="<array name=\"" n "\"/>"
      else if (t=="integer") d="<integer name=\"" n "\">0</integer>"
      else if (t=="fraction") d="<fraction name=\"" n "\">0%</fraction>"
      else if (t=="plurals") d="<plurals name=\"" n "\"><item quantity=\"other\">" n "</item></plurals>"
      else d="<item type=\"" t "\" name=\"" n "\">@null</item>"
      print "  " d > defs }
    END { print "</resources>" > pub; print "</resources>" > defs }' "$S/missing.txt"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$S/AndroidManifest.xml"
  "$AAPT2" compile --dir "$S/res" -o "$S/res.flata"
  "$AAPT2" link --manifest "$S/AndroidManifest.xml" -o "$SUPPLEMENT" "$S/res.flata"   # package "android" gets id 0x01
  echo "android-build.sh: framework supplement declares $(wc -l < "$S/missing.txt") resources newer than $(basename "$FRAMEWORK")"
fi
INCLUDES=(-I "$FRAMEWORK")
[ -f "$SUPPLEMENT" ] && INCLUDES+=(-I "$SUPPLEMENT")

OVERLAYS=()
declare -A LIB_RTXT=()
LIB_PKGS=()

for aar in "${ALL_AARS[@]}"; do
  name=$(basename "$aar" .aar)
  dir=$OUT/aars/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # <macro> resources (material >= 1.8) are unknown to Debian's aapt2 (Android 10): inline them
    if [ -d "$dir/res" ] && grep -rqs '<macro ' "$dir/res"; then
      perl "$SCRIPT_DIR/expand-macros.pl" "$dir/res"
    fi
    touch "$dir/.unpacked"
  fi
  if is_main "$aar"; then dest=$BUILD/classes; else dest=$BUILD/test-classes; fi
  stamp=$OUT/stamps/$name.$(basename "$dest")
  if [ ! -f "$stamp" ] || [ "$dir/.unpacked" -nt "$stamp" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    # a module-info.class in target/classes would turn javac's output dir into a module
    rm -f "$dest/module-info.class" "$dest/META-INF/MANIFEST.MF"
    touch "$stamp"
  fi
  # resources of this AAR
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    flata=$OUT/compiled/$name.flata
    if [ ! -f "$flata" ] || [ "$dir/.unpacked" -nt "$flata" ]; then
      "$AAPT2" compile --dir "$dir/res" -o "$flata"
    fi
    OVERLAYS+=(-R "$flata")
  fi
  # the library's own R: the symbols its R.txt names, with the app's final IDs
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then
      [ -z "${LIB_RTXT[$pkg]:-}" ] && LIB_PKGS+=("$pkg")
      LIB_RTXT[$pkg]="${LIB_RTXT[$pkg]:-} $dir/R.txt"
    fi
  fi
done

# The manifest aapt2 and Robolectric read is the app's own (with its package and SDK levels). No manifest
# merging: components that libraries declare (e.g. androidx.startup's provider) are not added.

# app resources (highest priority: linked last)
"$AAPT2" compile --dir "$RES" -o "$OUT/compiled/app.flata"

"$AAPT2" link -o "$OUT/resources.ap_" "${INCLUDES[@]}" --manifest "$MANIFEST" \
  --auto-add-overlay "${OVERLAYS[@]}" -R "$OUT/compiled/app.flata" --output-text-symbols "$OUT/R.txt"

# R.java from the linked R.txt (aapt2's --java/--extra-packages would give every package all
# ~7000 symbols: 112 MB of source and +20 s of javac for 50 packages).
#   gen_r PACKAGE [LIBRARY_R.txt...]: with no R.txt files, all symbols (app packages).
gen_r() {
  local pkg=$1; shift
  local out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -v nfilter=$# '
    FILENAME != ARGV[ARGC-1] { want[$2 " " $3] = 1; next }
    { type = $2; name = $3
      if (nfilter > 0 && !((type " " name) in want)) next
      if ($1 == "int[]") { v = $0; sub(/^[^{]*\{ */, "", v); sub(/ *\}.*$/, "", v)
                           decl = "public static final int[] " name " = { " v " };" }
      else decl = "public static final int " name " = " $4 ";"
      if (!(type in body)) types[++nt] = type
      body[type] = body[type] "    " decl "\n" }
    END { print "package " pkg ";\n\npublic final class R {\n  private R() {}"
          for (i = 1; i <= nt; i++) print "  public static final class " types[i] " {\n" body[types[i]] "  }"
          print "}" }' "$@" "$OUT/R.txt" > "$out"
}
rm -rf "$GEN"; mkdir -p "$GEN"
APP_PKGS=("$APP_PACKAGE")
[ -n "$EXTRA_APP_PACKAGES" ] && IFS=: read -r -a more <<< "$EXTRA_APP_PACKAGES" && APP_PKGS+=("${more[@]}")
for pkg in "${APP_PKGS[@]}"; do gen_r "$pkg"; done
for pkg in "${LIB_PKGS[@]}"; do
  case " ${APP_PKGS[*]} " in *" $pkg "*) continue ;; esac
  # src/main/java/androidx/lifecycle/runtime/R$id.java supplies this one
  [ "$pkg" = androidx.lifecycle.runtime ] && continue
  # shellcheck disable=SC2086
  gen_r "$pkg" ${LIB_RTXT[$pkg]}
done

cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-build.sh: linked $((${#OVERLAYS[@]} / 2)) AAR res sets; R.java for ${#APP_PKGS[@]} app + ${#LIB_PKGS[@]} library packages"

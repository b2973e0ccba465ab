#!/bin/bash
# Android resource step for a Maven build (no Android Gradle plugin, no SDK download).
#
#   android-res.sh <basedir> <build-dir> <app-package>
#
# Reads the AAR lists written by maven-dependency-plugin:build-classpath:
#   <build-dir>/aar-main.txt  AARs of scope compile+runtime, ':'-separated, Maven's order
#   <build-dir>/aar-test.txt  AARs of every scope (test-only ones = this minus aar-main)
# and then:
#   1. unpacks every AAR; its classes.jar and libs/*.jar go into <build-dir>/classes
#      (test-only AARs into <build-dir>/test-classes), so javac, kotlinc and surefire see them;
#   2. copies each AAR's res/ (and src/main/res) through a filter that turns aapt2-only
#      syntax into what aapt 1 accepts and drops -v30+ folders (framework-res.apk is API 29);
#   3. runs Debian's aapt 1 once over app res + all library res (-S ... --auto-add-overlay)
#      giving <build-dir>/resources.ap_ and <build-dir>/generated-sources/aapt/<app>/R.java;
#   4. writes one small R.java per library package whose nested classes extend the app's
#      (so androidx.appcompat.R.styleable.X etc. resolve to the merged ids at run time);
#   5. writes com/android/tools/test_config.properties for Robolectric's binary resources.
set -euo pipefail

BASE=$(cd "$1" && pwd)
T=$(mkdir -p "$2" && cd "$2" && pwd)
APP_PKG=$3
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAXV=29   # highest -vNN resource qualifier the API 29 framework-res.apk can link

command -v "$AAPT" >/dev/null || { echo "aapt not found: run scripts/install-apt-deps.sh" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: run scripts/install-apt-deps.sh" >&2; exit 1; }

W=$T/android-res
GEN=$T/generated-sources/aapt
rm -rf "$W" "$GEN"
mkdir -p "$W/aar" "$W/res" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

aars() { tr ':' '\n' < "$1" | sed '/^$/d'; }
MAIN_AARS=$(aars "$T/aar-main.txt")
TEST_ONLY_AARS=$(aars "$T/aar-test.txt" | grep -vxF -f <(printf '%s\n' "$MAIN_AARS") || true)

# Copy one res/ tree, leaving out folders qualified -vNN with NN > MAXV.
copy_res() {
  local from=$1 to=$2 sub q v
  mkdir -p "$to"
  for sub in "$from"/*/; do
    [ -d "$sub" ] || continue
    q=$(basename "$sub")
    v=$(sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p' <<<"$q")
    if [ -n "$v" ] && [ "$v" -gt "$MAXV" ]; then continue; fi
    cp -r "$sub" "$to/$q"
  done
}

# 1. unpack AARs
PKGS=()
S_ARGS=()
unpack() {   # $1 = .aar, $2 = class output dir
  local aar=$1 out=$2 name d j pkg
  name=$(basename "$aar" .aar)
  d=$W/aar/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$out"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    copy_res "$d/res" "$W/res/$name"
    S_ARGS+=(-S "$W/res/$name")
  fi
}
for a in $MAIN_AARS; do unpack "$a" "$T/classes"; done
for a in $TEST_ONLY_AARS; do unpack "$a" "$T/test-classes"; done

# 2. app resources: res/navigation is no resource type in aapt 1, so the graphs go to
#    res/xml and a values alias keeps R.navigation.<name> (and its public id).
APP_RES=$W/app-res
mkdir -p "$APP_RES"
[ -d "$BASE/src/main/res" ] && copy_res "$BASE/src/main/res" "$APP_RES"
if [ -d "$APP_RES/navigation" ]; then
  mkdir -p "$APP_RES/xml" "$APP_RES/values"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    for f in "$APP_RES"/navigation/*.xml; do
      n=$(basename "$f" .xml)
      [ -e "$APP_RES/xml/$n.xml" ] && { echo "res/xml/$n.xml clashes with res/navigation/$n.xml" >&2; exit 1; }
      mv "$f" "$APP_RES/xml/$n.xml"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/$n</item>"
    done
    echo '</resources>'
  } > "$APP_RES/values/aapt1_navigation.xml"
  rmdir "$APP_RES/navigation"
fi

# 3. filter: aapt2-only syntax -> aapt 1
find "$W/res" "$APP_RES" -path '*/values*' -name '*.xml' -print0 |
  xargs -0 -r perl -0ne 'while (m{<macro name="([^"]+)">(.*?)</macro>}sg) { my ($k, $v) = ($1, $2); $v =~ s/^\s+|\s+$//g; print "$k\t$v\n" }' \
  > "$W/macros.tsv"
find "$W/res" "$APP_RES" -name '*.xml' -print0 | MACROS=$W/macros.tsv xargs -0 -r perl -0pi -e '
  BEGIN { local $/ = "\n"; open(my $m, "<", $ENV{MACROS}) or die; while (<$m>) { chomp; my ($k, $v) = split /\t/, $_, 2; $M{$k} = $v } }
  s{<macro name="[^"]+">.*?</macro>\s*}{}sg;                        # <macro> (aapt2): inline them
  1 while s{\@macro/([\w.]+)}{ exists $M{$1} ? $M{$1} : die "unknown macro $1 in $ARGV\n" }e;
  if ($ARGV =~ m{/values[^/]*/[^/]+$}) {
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;       # <id/> tag (aapt2)
    s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;  # API 31 attr
    s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g; # no format on android: attrs
    s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
    s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;  # fractions
  } else {
    s{"\@id/}{"\@+id/}g;                                             # forward @id/ references
  }'

# aapt 1 checks <public type="id"> before it reads the layouts' @+id: declare those ids in values.
mkdir -p "$APP_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  find "$APP_RES" -name '*.xml' ! -path '*/values*' -print0 |
    xargs -0 -r perl -ne 'print "$1\n" while m{"\@\+id/([\w.]+)"}g' | sort -u |
    sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'
} > "$APP_RES/values/aapt1_ids.xml"

# 4. aapt 1
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$APP_RES" "${S_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" -F "$T/resources.ap_"

# 5. R classes: the app R's nested classes lose 'final'; each library package gets an R
#    whose nested classes extend them (JVM field resolution walks up to the app's ids).
R_JAVA=$GEN/${APP_PKG//.//}/R.java
[ -f "$R_JAVA" ] || { echo "aapt wrote no $R_JAVA (manifest package must be $APP_PKG)" >&2; exit 1; }
sed -i 's/^    public static final class /    public static class /' "$R_JAVA"
TYPES=$(sed -n 's/^    public static class \([a-z_]*\) {$/\1/p' "$R_JAVA")
PKGS+=(com.cytatec.doodlify)   # the older version's code reads an R of its own package
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  mkdir -p "$GEN/${pkg//.//}"
  {
    echo "package $pkg;"
    echo "/** Generated by scripts/android-res.sh: ids are those of $APP_PKG.R. */"
    echo "public final class R {"
    echo "  private R() {}"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"
  } > "$GEN/${pkg//.//}/R.java"
done

# 6. Robolectric's build-system API (binary resources)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res: $(wc -w <<<"$MAIN_AARS") AARs (+$(wc -w <<<"$TEST_ONLY_AARS") test-only), ${#PKGS[@]} R packages, $(stat -c %s "$T/resources.ap_") bytes of resources"

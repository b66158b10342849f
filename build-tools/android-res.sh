#!/usr/bin/env bash
# android-res.sh BASEDIR BUILDDIR ANDROID_ALL_JAR
#
# Runs from Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin copied the AARs to BUILDDIR/aars/main (compile+runtime
# scope) and BUILDDIR/aars/test (test-only scope, e.g. androidx.test:monitor).
#
#  1. explodes every AAR; unzips its classes.jar (and libs/*.jar) into
#     BUILDDIR/classes (main) or BUILDDIR/test-classes (test), which Maven puts
#     on the compile/test class paths;
#  2. copies src/main/res and every AAR's res/ to BUILDDIR/aapt/res/* and patches
#     the aapt2-only syntax that aapt v1 rejects;
#  3. compiles them with aapt v1 against Debian's framework-res.apk (API 29) plus a
#     small extra package "android" that declares, with their real ids, the public
#     framework resources added in API 30..35 (android:lStar, @android:color/system_*,
#     ...), read from android-all's android.R classes; output: BUILDDIR/resources.ap_
#     and the app's R.java (final ids, res/values/public.xml honoured);
#  4. writes one R.java per library package from the AAR's R.txt with the app's ids;
#  5. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail

BASE=$(cd "$1" && pwd)
mkdir -p "$2"; OUT=$(cd "$2" && pwd)
ANDROID_ALL_JAR=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-35}
MANIFEST=${MANIFEST:-$BASE/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASE/src/main/res}
APP_ASSETS=${APP_ASSETS:-$BASE/src/main/assets}
# AARs whose res/ must win over the others (space separated file-name prefixes,
# e.g. "com.google.android.material.material androidx.appcompat.appcompat");
# the remaining AARs follow in alphabetical order. The app's own res/ always wins.
RES_PRIORITY=${RES_PRIORITY:-}
# the app's own library packages that read the app's resources through an R of their own
# (colon separated, e.g. com.shop.picture)
EXTRA_PACKAGES=${EXTRA_PACKAGES:-}

W=$OUT/aapt
GEN=$OUT/generated-sources/aapt
rm -rf "$W" "$GEN"
mkdir -p "$W/aar" "$W/res" "$W/assets" "$GEN" "$OUT/classes" "$OUT/test-classes"

unzip_into() { # jar dest
  unzip -qq -o "$1" -d "$2"
}

# ---- 1. explode the AARs -------------------------------------------------------
declare -a LIB_NAMES=()
for scope in main test; do
  dest=$OUT/classes; [ "$scope" = test ] && dest=$OUT/test-classes
  for aar in "$OUT/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$W/aar/$name
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip_into "$d/classes.jar" "$dest"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip_into "$j" "$dest"; done
    [ "$scope" = main ] && LIB_NAMES+=("$name")
    if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$W/assets/"; fi
  done
done

# resource precedence: app, RES_PRIORITY ones, then the rest (alphabetical)
declare -a ORDERED=()
for p in $RES_PRIORITY; do
  for n in "${LIB_NAMES[@]}"; do [[ $n == "$p"* ]] && ORDERED+=("$n"); done
done
for n in "${LIB_NAMES[@]}"; do
  skip=; for o in "${ORDERED[@]:-}"; do [ "$o" = "$n" ] && skip=1; done
  [ -z "$skip" ] && ORDERED+=("$n")
done

# ---- 2. copy + patch res dirs ---------------------------------------------------
patch_res() { # dir
  # <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>;
  # <attr name="android:foo" format=".."/> in a declare-styleable -> drop the format;
  # <dimen name="x">30%</dimen> (aapt2 only) -> <item type="dimen" format="fraction">
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<id\s+name="([^"]+)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
    s/(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"/$1/g;
    s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")/$1$2/g;
    s/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;'
  # forward references @id/x to an id first declared later (aapt2 accepts them)
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
  # <macro name="m">body</macro> (aapt2, material >= 1.9): inline every @macro/m, drop the macros
  if grep -rqs --include='*.xml' '<macro' "$1"; then
    perl -0 -MFile::Find -e '
      my (%m, %t); find(sub { $t{$File::Find::name} = 1 if /\.xml$/ }, $ARGV[0]);
      for my $f (keys %t) { open my $h, "<", $f or die; local $/; $t{$f} = <$h>; close $h;
        while ($t{$f} =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/sg) { $m{$1} = $2; } }
      for my $f (keys %t) { my $s = $t{$f}; my $o = $s;
        $s =~ s/[ \t]*<macro\s+name="[^"]+"\s*>.*?<\/macro>[ \t]*\n?//sg;
        for (1..5) { last unless $s =~ s/\@macro\/(\w+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge; }
        if ($s ne $o) { open my $h, ">", $f or die; print $h $s; close $h; } }' "$1"
  fi
}
declare -a SARGS=()
if [ -d "$APP_RES" ]; then
  cp -r "$APP_RES" "$W/res/_app"; patch_res "$W/res/_app"; SARGS+=(-S "$W/res/_app")
fi
for n in "${ORDERED[@]}"; do
  r=$W/aar/$n/res
  if [ -d "$r" ] && [ -n "$(find "$r" -type f -print -quit)" ]; then
    cp -r "$r" "$W/res/$n"; patch_res "$W/res/$n"; SARGS+=(-S "$W/res/$n")
  fi
done
if [ -d "$APP_ASSETS" ]; then cp -r "$APP_ASSETS/." "$W/assets/"; fi

# ---- manifest: what Gradle's manifest merger would add --------------------------
# package= (AGP 7+ manifests may lack it; set APP_PACKAGE), <uses-sdk>, ${applicationId}
cp "$MANIFEST" "$W/AndroidManifest.xml"
APP_PKG=$(perl -0ne 'print $1 if /<manifest\b[^>]*?\bpackage="([^"]+)"/s' "$W/AndroidManifest.xml")
if [ -z "$APP_PKG" ]; then
  APP_PKG=${APP_PACKAGE:?"the manifest has no package=: set APP_PACKAGE"}
  perl -0pi -e "s/<manifest\\b/<manifest package=\"$APP_PKG\"/" "$W/AndroidManifest.xml"
fi
if ! grep -q '<uses-sdk' "$W/AndroidManifest.xml"; then
  perl -0pi -e "s/(<manifest\\b[^>]*>)/\$1\n    <uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\"\\/>/" "$W/AndroidManifest.xml"
fi
perl -pi -e "s/\\\$\\{applicationId\\}/$APP_PKG/g" "$W/AndroidManifest.xml"

# ---- 3. aapt v1 -----------------------------------------------------------------
# Public framework resources newer than framework-res.apk (API 29) that AARs use
# (android:lStar in androidx.core >= 1.7, @android:color/system_* in material >= 1.6)
# go into a package "android" built with -x (package id 0x01) with their real ids
# from android-all's android.R$* classes; values are placeholders: at test time
# Robolectric uses android-all's own framework resources.
FX=$W/framework-extra
mkdir -p "$FX/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$FX/AndroidManifest.xml"
"$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null \
  | sed -nE 's/^ +spec resource 0x[0-9a-f]+ android:([a-z]+)\/([^:]+):.*/\1 \2/p' | tr . _ > "$W/fw-have.txt"
javap -constants -cp "$ANDROID_ALL_JAR" 'android.R$attr' 'android.R$bool' 'android.R$color' \
    'android.R$dimen' 'android.R$drawable' 'android.R$id' 'android.R$integer' 'android.R$string' \
    'android.R$style' 2>/dev/null \
  | sed -nE 's/^public final class android\.R\$([a-z]+) .*/class \1/p;
             s/.*public static final int ([A-Za-z0-9_]+) = (-?[0-9]+);/\1 \2/p' \
  | awk '$1 == "class" { t = $2; next } { print t, $1, $2 }' > "$W/fw-want.txt"
awk 'NR==FNR { have[$1" "$2] = 1; next }
     FNR==1 { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
     !(($1" "$2) in have) { t = $1; n = $2; if (t == "style") gsub(/_/, ".", n)
       if (t == "attr")          print (n == "lStar" ? "  <attr name=\"lStar\" format=\"float\"/>" : "  <attr name=\"" n "\"/>")
       else if (t == "color")    print "  <color name=\"" n "\">#ff000000</color>"
       else if (t == "dimen")    print "  <dimen name=\"" n "\">0dp</dimen>"
       else if (t == "bool")     print "  <bool name=\"" n "\">false</bool>"
       else if (t == "integer")  print "  <integer name=\"" n "\">0</integer>"
       else if (t == "string")   print "  <string name=\"" n "\">" n "</string>"
       else if (t == "drawable") print "  <drawable name=\"" n "\">#00000000</drawable>"
       else if (t == "style")    print "  <style name=\"" n "\"/>"
       else                      print "  <item type=\"" t "\" name=\"" n "\"/>"
       printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, $3 }
     END { print "</resources>" }' "$W/fw-have.txt" "$W/fw-want.txt" > "$FX/res/values/values.xml"
grep -q '<public type="attr" name="lStar"' "$FX/res/values/values.xml" \
  || { echo "android-res.sh: could not read android.R from $ANDROID_ALL_JAR" >&2; exit 1; }
"$AAPT" package -f -x -M "$FX/AndroidManifest.xml" -S "$FX/res" -F "$W/framework-extra.apk"
declare -a IARGS=(-I "$W/framework-extra.apk" -I "$FRAMEWORK_RES")

set +e
"$AAPT" package -f -m --auto-add-overlay ${EXTRA_PACKAGES:+--extra-packages "$EXTRA_PACKAGES"} \
  -M "$W/AndroidManifest.xml" "${IARGS[@]}" "${SARGS[@]}" -A "$W/assets" \
  -J "$GEN" --output-text-symbols "$W" -F "$OUT/resources.ap_" > "$W/aapt.log" 2>&1
rc=$?
set -e
# the extra package makes aapt warn once per use of such an attr: harmless, hidden
grep -v -E 'ResTable_typeSpec entry count inconsistent|is beyond type entryCount' "$W/aapt.log" >&2 || true
if [ $rc -ne 0 ]; then echo "aapt failed ($rc), log: $W/aapt.log" >&2; exit $rc; fi

# ---- 4. library R classes from each AAR's R.txt, with the app's ids ----------------
for n in "${LIB_NAMES[@]}"; do
  d=$W/aar/$n
  [ -s "$d/R.txt" ] || continue
  pkg=$(perl -0ne 'print $1 if /<manifest\b[^>]*?\bpackage="([^"]+)"/s' "$d/AndroidManifest.xml")
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && echo "$pkg $d/R.txt"
done > "$W/libs.txt"
perl -e '
  use strict; my ($appR, $gen, $list) = @ARGV;
  my %val;   # "type name" -> [kind, value]
  open my $A, "<", $appR or die "$appR: $!";
  while (<$A>) { chomp; next unless /^(int(?:\[\])?) (\w+) (\w+) (.*)$/; $val{"$2 $3"} = [$1, $4]; }
  close $A;
  my %pk;    # package -> {"type name" -> 1}
  open my $L, "<", $list or die; 
  while (<$L>) { chomp; my ($p, $f) = split / /; open my $R, "<", $f or die;
    while (<$R>) { $pk{$p}{"$2 $3"} = 1 if /^(int(?:\[\])?) (\w+) (\w+) /; } close $R; }
  close $L;
  my $missing = 0;
  for my $p (sort keys %pk) {
    my %by; for my $k (keys %{$pk{$p}}) { if ($val{$k}) { my ($t,$n) = split / /, $k; push @{$by{$t}}, $n; } else { $missing++; } }
    my $dir = "$gen/" . ($p =~ s/\./\//gr); system("mkdir", "-p", $dir) == 0 or die;
    open my $J, ">", "$dir/R.java" or die;
    print $J "/* generated by android-res.sh from the AAR R.txt and the app R.txt */\npackage $p;\n\npublic final class R {\n    private R() {}\n";
    for my $t (sort keys %by) {
      print $J "    public static final class $t {\n        private $t() {}\n";
      for my $n (sort @{$by{$t}}) { my ($kind, $v) = @{$val{"$t $n"}};
        if ($kind eq "int[]") { print $J "        public static final int[] $n = $v;\n"; }
        else { print $J "        public static final int $n = $v;\n"; } }
      print $J "    }\n";
    }
    print $J "}\n"; close $J;
  }
  print STDERR "android-res.sh: ", scalar(keys %pk), " library R classes", ($missing ? ", $missing R.txt symbols not in the merged table (skipped)" : ""), "\n";
' "$W/R.txt" "$GEN" "$W/libs.txt"

# ---- 5. Robolectric: build-system API properties ----------------------------------
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$W/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: ${#LIB_NAMES[@]} AARs, $(( ${#SARGS[@]} / 2 )) res dirs -> $OUT/resources.ap_ ($(stat -c %s "$OUT/resources.ap_") bytes)" >&2

#!/usr/bin/env bash
# Android build steps that Maven has no plugin for; exec-maven-plugin runs this in generate-sources.
# Needs Debian's packages aapt (it holds /usr/bin/aapt2 and /usr/bin/aapt) and android-framework-res.
#
#  1. Unpacks every AAR that maven-dependency-plugin copied into <build>/aar/{main,test} and unzips
#     its classes.jar (and libs/*.jar) into <build>/classes (test-scoped AARs: <build>/test-classes),
#     so the compilers and surefire see them without their being Maven jar artifacts.
#     The AARs' res/ are then made readable for Debian's aapt2 10: <macro> values are inlined (1b),
#     and a stub of the API 30-35 framework resources is built from the android-all jar (1c).
#  2. Links the app's res/ plus every AAR's res/ into <build>/resources.ap_ (the binary resources
#     Robolectric loads) against the API 29 framework-res.apk plus that stub; the symbols go to
#     <build>/aapt/R.txt. It then pins each id of the checked-in R classes (--r-java) whose
#     resource the table holds to its checked-in value and links again (2b).
#  3. Writes one R class per AAR package, holding that AAR's symbols with the final ids of step 2,
#     into <build>/generated-sources/aar-r. The app's own R classes are checked in and not generated.
set -euo pipefail

build=target
manifest=src/main/AndroidManifest.xml
assets=src/main/assets
androidjar=
rjava=src/main/java
res=()
while [ $# -gt 0 ]; do
  case $1 in
    --build) build=$2; shift 2 ;;
    --manifest) manifest=$2; shift 2 ;;
    --res) res+=("$2"); shift 2 ;;
    --assets) assets=$2; shift 2 ;;
    --android-jar) androidjar=$2; shift 2 ;;
    --r-java) rjava=$2; shift 2 ;;
    *) echo "android-res.sh: unknown argument $1" >&2; exit 2 ;;
  esac
done
tool=aapt2
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$tool" >/dev/null || { echo "android-res.sh: $tool missing: apt-get install aapt" >&2; exit 1; }
[ -f "$fw" ] || { echo "android-res.sh: $fw missing: apt-get install android-framework-res" >&2; exit 1; }
[ -f "$manifest" ] || { echo "android-res.sh: $manifest missing" >&2; exit 1; }

unpacked=$build/aar-unpacked
gen=$build/generated-sources/aar-r
rm -rf "$unpacked" "$gen" "$build/aapt" "$build/resources.ap_"
mkdir -p "$unpacked" "$gen" "$build/aapt" "$build/classes" "$build/test-classes"

# 1. AAR classes onto the class paths
for scope in main test; do
  dest=$build/classes
  [ $scope = test ] && dest=$build/test-classes
  for aar in "$build/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$unpacked/$scope/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
  done
  rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/META-INF/versions" "$dest/module-info.class"
done

# 1b. <macro> (newer aapt2, material >= 1.7) is unknown to Debian's aapt2: inline each @macro/x
#     reference with the macro's value and drop the definitions.
for d in "$unpacked"/main/*/res; do
  grep -rqs --include='*.xml' '<macro ' "$d" || continue
  MACRO_VALUES="$d/values" perl -0 -i -pe '
    BEGIN { for my $f (glob($ENV{MACRO_VALUES} . "/*.xml")) { open my $h, "<", $f; local $/; my $x = <$h>;
      while ($x =~ m{<macro name="([^"]+)">([^<]*)</macro>}g) { $m{$1} = $2 } } }
    s{[ \t]*<macro name="[^"]+">[^<]*</macro>\n?}{}g;
    s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die "macro $1 undefined\n"}ge;
  ' $(grep -rlE --include='*.xml' '<macro |@macro/' "$d") </dev/null
done

# 1c. framework-res.apk is API 29, but newer AARs use public framework resources of API 30-35
#     (android:lStar in androidx.core >= 1.7, @android:color/system_* in material >= 1.6). Build a stub
#     package "android" (aapt2 gives that name the id 0x01) holding every public resource of the
#     android-all jar's android.R that framework-res.apk lacks, each pinned to its SDK 35 id, and pass
#     it as a second -I: aapt2 resolves names through both, and the linked ids are the ones
#     Robolectric's SDK 35 framework resources have. (The jar's own resources.arsc cannot be the -I:
#     Debian's aapt2 10 cannot read its SDK 35 table format.) Rebuilt only when an input is newer.
fwextra=()
if [ -n "$androidjar" ]; then
  [ -f "$androidjar" ] || { echo "android-res.sh: $androidjar missing" >&2; exit 1; }
  stub=$build/android-stub
  if [ ! -s "$stub/android-stub.apk" ] || [ "$androidjar" -nt "$stub/android-stub.apk" ] ||
      [ "$fw" -nt "$stub/android-stub.apk" ] || [ "$0" -nt "$stub/android-stub.apk" ]; then
    rm -rf "$stub"
    mkdir -p "$stub/res/values"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$stub/AndroidManifest.xml"
    # public names of framework-res.apk, spelled as android.R fields (style Theme.X -> Theme_X)
    aapt2 dump resources "$fw" | awk '$1 == "resource" && $NF == "PUBLIC" { n = $3; gsub(/\./, "_", n); print n }' > "$stub/have.txt"
    # every constant of android.R$<type> that framework-res.apk lacks (flagged APIs have no constant)
    # shellcheck disable=SC2046
    javap -constants -cp "$androidjar" $(unzip -Z1 "$androidjar" 'android/R$*.class' | grep -v styleable | sed 's/\.class$//; s#/#.#g') |
      awk -v out="$stub/res/values" '
        BEGIN { print "<resources>" > (out "/public.xml"); print "<resources>" > (out "/values.xml") }
        NR == FNR { have[$1] = 1; next }
        /^public final class android\.R\$/ { t = $4; sub(/^android\.R\$/, "", t); next }
        /static final int .* = / {
          n = $5; v = $7; sub(/;$/, "", v)
          if ((t "/" n) in have) next
          if (t == "style") gsub(/_/, ".", n)
          printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", t, n, v > (out "/public.xml")
          if (t == "attr") d = "<attr name=\"" n "\" />"
          else if (t == "id") d = "<item type=\"id\" name=\"" n "\" />"
          else if (t == "style") d = "<style name=\"" n "\" parent=\"\" />"
          else if (t == "color" || t == "drawable") d = "<" t " name=\"" n "\">#00000000</" t ">"
          else if (t == "dimen") d = "<dimen name=\"" n "\">0dp</dimen>"
          else if (t == "bool") d = "<bool name=\"" n "\">false</bool>"
          else if (t == "integer") d = "<integer name=\"" n "\">0</integer>"
          else if (t == "string") d = "<string name=\"" n "\" />"
          else if (t == "array") d = "<array name=\"" n "\" />"
          else { print "android-res.sh: no stub for android:" t "/" n > "/dev/stderr"; exit 1 }
          print "    " d > (out "/values.xml")
        }
        END { print "</resources>" > (out "/public.xml"); print "</resources>" > (out "/values.xml") }' "$stub/have.txt" -
    aapt2 compile --dir "$stub/res" -o "$stub/res.flata"
    aapt2 link --manifest "$stub/AndroidManifest.xml" "$stub/res.flata" -o "$stub/android-stub.apk"
    echo "android-res.sh: $(grep -c '<public ' "$stub/res/values/public.xml") public resources of $(basename "$androidjar") that $(basename "$fw") lacks are in $stub/android-stub.apk"
  fi
  fwextra=(-I "$stub/android-stub.apk")
fi

# 2. resources
appres=()
for r in ${res[@]+"${res[@]}"}; do
  [ -d "$r" ] && appres+=("$r")
done
libres=()
for d in "$unpacked"/main/*/; do
  [ -d "${d}res" ] && libres+=("${d}res")
done
assetsarg=()
[ -d "$assets" ] && assetsarg=(-A "$assets")

if [ "$tool" = aapt2 ]; then
  # Every input is an overlay (-R): the last one wins, and declare-styleables of the same name
  # merge (material and com.github.clans:fab both declare FloatingActionButton). Libraries go in
  # file-name order, the app's res/ last, so it wins over them.
  flat=$build/aapt/flat
  mkdir -p "$flat"
  inputs=()
  for r in ${libres[@]+"${libres[@]}"}; do
    f=$flat/$(basename "$(dirname "$r")").flata
    aapt2 compile --dir "$r" -o "$f"
    inputs+=(-R "$f")
  done
  i=0
  for r in ${appres[@]+"${appres[@]}"}; do
    i=$((i + 1))
    aapt2 compile --dir "$r" -o "$flat/app-$i.flata"
    inputs+=(-R "$flat/app-$i.flata")
  done
  link() {
    aapt2 link -I "$fw" ${fwextra[@]+"${fwextra[@]}"} --manifest "$manifest" --auto-add-overlay --no-version-vectors \
      ${assetsarg[@]+"${assetsarg[@]}"} ${inputs[@]+"${inputs[@]}"} "$@" \
      -o "$build/resources.ap_" --output-text-symbols "$build/aapt/R.txt"
  }
  link
  # 2b. The checked-in R classes (src/main/java/**/R.java) are the ones compiled: pin each of their
  #     ids that the linked table holds to its checked-in value, then link again. Styles are named
  #     with dots in res/ and with underscores in R.
  pins=$build/aapt/pins/values
  mkdir -p "$pins"
  awk '
    FILENAME ~ /R\.txt$/ { have[$2 " " $3] = 1; next }
    FILENAME ~ /\.xml$/ { while (match($0, /<style name="[^"]+"/)) { n = substr($0, RSTART + 13, RLENGTH - 14); u = n; gsub(/\./, "_", u); dot[u] = n; $0 = substr($0, RSTART + RLENGTH) } next }
    FNR == 1 { if (!started++) print "<resources>" }
    /public static final class/ { t = $5; next }
    /public static int [A-Za-z0-9_]+ = [0-9]+;/ {
      n = $4; v = $6; sub(/;/, "", v)
      if (!((t " " n) in have) || t == "styleable") next
      if (t == "style" && (n in dot)) n = dot[n]
      key = t " " n; if (key in done) next; done[key] = 1
      printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", t, n, v
    }
    END { print "</resources>" }' "$build/aapt/R.txt" $(find ${appres[@]+"${appres[@]}"} -path '*/values*/*.xml') \
    $(find "$rjava" -name R.java | sort) > "$pins/public.xml"
  aapt2 compile --dir "$(dirname "$pins")" -o "$flat/pins.flata"
  inputs+=(-R "$flat/pins.flata")
  link
fi

# 3. one R class per AAR package: the AAR's R.txt names the symbols, the merged R.txt gives the ids.
#    Symbols an AAR recorded from other versions of its dependencies are absent and skipped.
apppkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
declare -A symfiles=()
for d in "$unpacked"/main/*/; do
  [ -s "${d}R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$apppkg" ] || continue
  symfiles[$pkg]="${symfiles[$pkg]:-} ${d}R.txt"
done
for pkg in "${!symfiles[@]}"; do
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    NR == FNR {
      if ($1 == "int[]") { v = $0; sub(/^[^{]*\{/, "", v); sub(/\}.*$/, "", v); arr[$3] = v }
      else val[$2 " " $3] = $4
      next
    }
    {
      type = ($1 == "int[]") ? "styleable" : $2
      key = $1 " " type " " $3
      if (key in seen) next
      seen[key] = 1
      if ($1 == "int[]") {
        if (!($3 in arr)) next
        line = "        public static final int[] " $3 " = {" arr[$3] "};"
      } else {
        if (!(($2 " " $3) in val)) next
        line = "        public static final int " $3 " = " val[$2 " " $3] ";"
      }
      if (!(type in body)) order[++ntypes] = type
      body[type] = body[type] line "\n"
    }
    END {
      print "// Generated by tools/android-res.sh from the AAR R.txt and the ids the app build gave. Do not edit."
      print "package " pkg ";\n\npublic final class R {\n    private R() {\n    }"
      for (i = 1; i <= ntypes; i++) {
        t = order[i]
        print "\n    public static final class " t " {\n        private " t "() {\n        }\n"
        printf "%s", body[t]
        print "    }"
      }
      print "}"
    }' "$build/aapt/R.txt" ${symfiles[$pkg]} > "$out"
done
echo "android-res.sh: $tool linked $(ls "$build"/aar/main/*.aar 2>/dev/null | wc -l) AARs into $build/resources.ap_; ${#symfiles[@]} library R classes"

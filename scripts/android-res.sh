#!/usr/bin/env bash
# Turns the AARs that Maven resolved into things javac/kotlinc/Robolectric can use:
#   1. classes.jar (+ libs/*.jar) of each AAR  -> unpacked into target/classes (test AARs -> target/test-classes)
#   2. res/ of the app + every AAR             -> aapt (v1) link -> target/android/resources.ap_
#                                                 + R.java for the app AND each library package
#   3. com/android/tools/test_config.properties in target/test-classes for Robolectric's binary mode
# Inputs (env, set by exec-maven-plugin in pom.xml): BASEDIR TARGET APP_PACKAGE [FRAMEWORK_RES] [AAPT]
# The ordered AAR lists come from maven-dependency-plugin:build-classpath (target/aars-*.txt).
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
OUT=$TARGET/android            # everything this script makes, except classes and R.java
GEN=$TARGET/generated-sources/r
MAIN_SRC=$BASEDIR/src/main
MANIFEST=$MAIN_SRC/AndroidManifest.xml

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$OUT/aars" "$TARGET/classes" "$TARGET/test-classes" "$GEN"

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }

# AARs are built for aapt2; aapt (v1) needs these spellings changed, all meaning-preserving:
#   <id name="x"/>                                 -> <item type="id" name="x"/>   (aapt1: "Found tag id where item is expected")
#   <attr format="dimension" name="android:x"/>    -> <attr name="android:x"/>     (aapt1: "Attribute "android:x" has already been defined")
#   <dimen name="x">30%</dimen>                    -> <item name="x" type="dimen" format="fraction">30%</item>
#                                                     (material >= 1.6; aapt1: "Fraction types not allowed")
#   layouts: ="@id/x" -> ="@+id/x"
# DROP_RES_V31=1 (opt-in, LOSSY): delete res/*-v31..v39 dirs of AARs. Lets material 1.6.0 link (its
#   values-v31 uses @android:color/system_* of API 31), but drops ~200 dynamic-color symbols.
sanitize_res() {
  [ -d "$1" ] || return 0
  if [ -n "${DROP_RES_V31:-}" ]; then find "$1" -maxdepth 1 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +; fi
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # aapt1 wants @+id/ for an id first used before it is declared (aapt2 takes @id/): "No resource found ... '@id/x'"
  find "$1" \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' -o -path '*/xml*/*.xml' \) -type f -print0 \
    | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
}

# ---- 1. unpack AARs (stamp per AAR: skip unchanged ones) -----------------------------------------
unpack_aar() { # aar-file classes-dest
  local aar=$1 dest=$2 name dir
  # group's last segment + file name: unique enough (androidx/core/core/1.6.0/core-1.6.0.aar -> core_core-1.6.0)
  name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")_$(basename "$aar" .aar)
  dir=$OUT/aars/$name
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # rc 11 = "nothing matched" (e.g. an empty classes.jar), fine
      unzip -qq -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]
    done
    sanitize_res "$dir/res"
    touch "$dir/.stamp"
  fi
  echo "$dir"
}

# SmartRefreshLayout 2.x AARs are built on the old support library: rewrite them to AndroidX with the
# served jetifier (scripts/Jet.java) before they are unpacked. Outputs are kept until the AAR changes.
JET=$OUT/jetifier
jetify() { # aar -> jetified aar path
  local aar=$1 out=$JET/$(basename "$1")
  if [ ! -f "$out" ] || [ "$aar" -nt "$out" ]; then
    if [ ! -d "$JET/lib" ]; then
      mvn -q -B -f "$BASEDIR/scripts/jetifier-pom.xml" dependency:copy-dependencies -DoutputDirectory="$JET/lib" >&2
    fi
    java -cp "$JET/lib/*" "$BASEDIR/scripts/Jet.java" "$aar" "$out" >&2
  fi
  echo "$out"
}

AAR_DIRS=()
while read -r aar; do
  case "$aar" in */io/github/scwang90/*) aar=$(jetify "$aar");; esac
  AAR_DIRS+=("$(unpack_aar "$aar" "$TARGET/classes")")
done < <(read_list "$TARGET/aars-main.txt")
while read -r aar; do unpack_aar "$aar" "$TARGET/test-classes" >/dev/null; done < <(read_list "$TARGET/aars-test.txt")

# ---- 2. aapt: one link over app res + all AAR res, R.java for app + library packages ------------
# LIB_R=rtxt (default): each library's R holds only the symbols of its own R.txt, with the ids of the
#                       linked table (aapt --output-text-symbols), like AGP does. Small, fast to compile.
# LIB_R=extra:          aapt --extra-packages: every library R is a full copy of the app R (simple, ~10 s more javac).
LIB_R=${LIB_R:-rtxt}
gen_lib_r() { # package lib-R.txt -> $GEN/<package path>/R.java
  local pkg=$1 txt=$2 dest=$GEN/${1//.//}/R.java
  mkdir -p "$(dirname "$dest")"
  awk -v pkg="$pkg" -v libtxt="$txt" '
    FNR == NR {                                   # the linked table: type name value / int[] styleable name { ... }
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); arr[$3] = v } else val[$2 " " $3] = $4
      next
    }
    $1 == "int[]" || $1 == "int" {
      k = $2 " " $3
      if (k in seen) next
      seen[k] = 1
      if ($1 == "int[]") { if (!($3 in arr)) { miss++; next } ; body[$2] = body[$2] "    public static final int[] " $3 " = " arr[$3] ";\n" }
      else { if (!(k in val)) { miss++; next } ; body[$2] = body[$2] "    public static final int " $3 " = " val[k] ";\n" }
    }
    END {
      printf "/* Generated by scripts/android-res.sh from %s and the linked R.txt. */\npackage %s;\n\npublic final class R {\n  private R() {}\n", libtxt, pkg
      for (t in body) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", t, t, body[t]
      print "}"
      if (miss) printf "android-res.sh: note: %s: %d symbols of its R.txt are not in the linked table (left out; stale names from older deps)\n", pkg, miss > "/dev/stderr"
    }' "$OUT/R.txt" "$txt" > "$dest"
}

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

RES_ARGS=()
[ -d "$MAIN_SRC/res" ] && RES_ARGS+=(-S "$MAIN_SRC/res")
ASSET_ARGS=()
[ -d "$MAIN_SRC/assets" ] && ASSET_ARGS+=(-A "$MAIN_SRC/assets")
EXTRA=(); EXTRA_TXT=()
for dir in "${AAR_DIRS[@]}"; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  # a library needs an R class if its code can reference resources: R.txt not empty
  [ -s "$dir/R.txt" ] || continue
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
  # a hand-kept R.java in the sources wins (e.g. androidx/lifecycle/viewmodel/ktx/R.java): no duplicate class
  if [ -f "$MAIN_SRC/java/${pkg//.//}/R.java" ] || [ -f "$MAIN_SRC/kotlin/${pkg//.//}/R.java" ]; then
    echo "android-res.sh: keeping hand-kept R for $pkg, not generating one" >&2; continue
  fi
  case " ${EXTRA[*]:-} " in *" $pkg "*) ;; *) EXTRA+=("$pkg"); EXTRA_TXT+=("$dir/R.txt");; esac
done

# re-link only when an input is newer than the last output
STAMP=$OUT/resources.ap_
need_link=1
if [ -f "$STAMP" ] && [ -f "$OUT/inputs.txt" ] && [ -f "$GEN/${APP_PACKAGE//.//}/R.java" ]; then
  printf '%s\n' "${RES_ARGS[@]}" "${EXTRA[@]:-}" > "$OUT/inputs.new"
  if cmp -s "$OUT/inputs.new" "$OUT/inputs.txt" && [ "$MANIFEST" -ot "$STAMP" ] \
     && [ -z "$(find "$MAIN_SRC/res" "$MAIN_SRC/assets" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then need_link=0; fi
fi
if [ $need_link = 1 ]; then
  rm -rf "$GEN"; mkdir -p "$GEN"
  EXTRA_ARGS=()
  if [ "$LIB_R" = extra ] && [ ${#EXTRA[@]} -gt 0 ]; then
    EXTRA_ARGS=(--extra-packages "$(IFS=:; echo "${EXTRA[*]}")")   # every library R = the full app R
  fi
  set -x
  "$AAPT" package -f -m --auto-add-overlay --no-crunch \
    -M "$MANIFEST" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" "${EXTRA_ARGS[@]}" \
    --custom-package "$APP_PACKAGE" \
    -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"
  { set +x; } 2>/dev/null
  if [ "$LIB_R" = rtxt ]; then
    for i in "${!EXTRA[@]}"; do gen_lib_r "${EXTRA[$i]}" "${EXTRA_TXT[$i]}"; done
  fi
  printf '%s\n' "${RES_ARGS[@]}" "${EXTRA[@]:-}" > "$OUT/inputs.txt"
fi

# ---- 3. Robolectric: where the linked resources are --------------------------------------------
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$MAIN_SRC/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-res.sh: ${#AAR_DIRS[@]} AARs, R for $APP_PACKAGE + ${#EXTRA[@]} library packages"

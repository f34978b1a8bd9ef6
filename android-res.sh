#!/usr/bin/env bash
# Run by `mvn` (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin has copied
# every AAR dependency to <build dir>/aar/*.aar. Arguments: the build dir, then the pom's build.exclude list.
#  1. gathers src/main/java and each stand-in library of stubs/ (all but stubs/server) into <build dir>/src,
#     leaving out the files that build.exclude names (paths under src/main/java; * matches across folders);
#  2. unzips each AAR and puts its classes.jar (and libs/*.jar) into <build dir>/classes;
#  3. links the app's res/ with the stand-ins' and every AAR's res/ using aapt v1 against Android 10's
#     framework-res.apk, giving <build dir>/app.ap_ (the binary resources Robolectric loads) and R.java for the
#     app and for each library package whose classes use one; compiles those R classes into <build dir>/classes.
set -euo pipefail
cd "$(dirname "$0")"
T=$(realpath -m --relative-to=. "${1:-target}")
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  if [ "$(id -u)" = 0 ]; then apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
  else echo "android-res.sh: run: sudo apt-get install -y aapt android-framework-res" >&2; exit 1; fi
fi
rm -rf "$T/src" "$T/r-src" && mkdir -p "$T/classes" "$T/r-src" "$T/src"
cp -r src/main/java/. "$T/src/"
res=(src/main/res) pkgs=(com.dorrivik.lifeinall io.rong.imkit)
for s in stubs/*/; do
  [ "$s" = stubs/server/ ] && continue
  [ -d "$s"java ] && cp -r "$s"java/. "$T/src/"
  [ -d "$s"res ] && res+=("${s}res")
  [ -f "$s"package ] && pkgs+=("$(cat "$s"package)")
done
set -f; for f in ${2:-}; do find "$T/src" -path "$T/src/$f" -delete; done; set +f
for a in "$T"/aar/*.aar; do
  d="${a%.aar}/" && rm -rf "$d" && unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d"res ]; then
    res+=("${d}res")
    # aapt v1 rejects two things newer AARs write: <id name=../> and a format on an android: attr
    find "$d"res -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  fi
  # an AAR whose R.txt is not empty has classes that use <its package>.R (com.umeng.R is a first-commit file)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n1)
  [ -s "$d"R.txt ] && [[ "$p" != com.umeng* ]] && pkgs+=("$p")
done
# aapt v1 rejects @id/x used above the @+id/x that defines it (material does that): declare every id up front
mkdir -p "$T/aapt-ids/values"
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "${res[@]}" | sort -u |
    sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > "$T/aapt-ids/values/ids.xml"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.dorrivik.lifeinall | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# first -S wins: the app's res/ comes first; --auto-add-overlay adds what only the libraries define
sargs=(); for r in "${res[@]}" "$T/aapt-ids"; do sargs+=(-S "$r"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${sargs[@]}" "${assets[@]}" \
  -I "$FW" -J "$T/r-src" -F "$T/app.ap_" ${extra:+--extra-packages "$extra"}
find "$T/r-src" -name R.java -print0 | xargs -0 javac -nowarn --release 8 -d "$T/classes"

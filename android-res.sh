#!/usr/bin/env bash
# Build step run by Maven (generate-sources): Maven puts no AAR on a class path and AARs carry no R
# class. This unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class
# paths, links src/main/res with the libraries' res through Debian's aapt into R.java and the
# resource APK that Robolectric reads, and writes an R for each library package.
set -euo pipefail
T=${1:-target}
cd "$(dirname "$0")"
rm -rf "$T/classes" "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/generated-sources/r" "$T/aapt"
res=() assets=() pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$out"
    done
    [ $scope = test ] && continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -d "$d/assets" ] && assets+=(-A "$d/assets")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
# aapt v1 knows neither a format on an android: attribute nor forward "@id/" references.
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  's/(<attr )format="[^"]*" (name="android:)/\1\2/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
find "$T/aar" -path '*/res/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" -F "$T/aapt/resources.ap_"
app=$T/generated-sources/r/com/user/yamaha/R.java
sed -i 's/public static final class/public static class/' "$app"
types=$(sed -n 's/.*public static class \([a-z]*\) .*/\1/p' "$app")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = com.user.yamaha ] && continue
  dir=$T/generated-sources/r/${p//.//}
  mkdir -p "$dir"
  {
    echo "package $p;"
    echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends com.user.yamaha.R.$t {}"; done
    echo "}"
  } > "$dir/R.java"
done

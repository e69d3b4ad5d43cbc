#!/bin/bash
# Build step (run by Maven at generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path, and links the app's resources with theirs through Debian's
# aapt (aapt1) into target/resources.ap_, which Robolectric reads. aapt also writes the libraries'
# R classes; the app's own R.java is the one kept in src/main/java.
set -e
cd target
rm -rf aar gen
mkdir -p aar gen classes
res=() pkgs=()
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  if [ -d "$d/res" ]; then
    # aapt1 reads no <id name=.../> tags, which savedstate and lifecycle use.
    grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
    res+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.ap_
rm gen/com/example/tk3remotecontrolpair/R.java

#!/bin/bash
# Developer check: compiles the given source files (and what they use, from the source path)
# into a private folder, with R made afresh from src/main/res. Needs one `mvn compile` run first.
# Usage: build/check.sh TAG file.java...
set -e
cd "$(dirname "$0")/.."
TAG=$1; shift
O=/tmp/check-$TAG; rm -rf $O; mkdir -p $O/r $O/classes
RES="-S src/main/res"
for d in $(ls -d target/aarx/*/ | sort); do [ -d "$d/res" ] && RES="$RES -S ${d}res"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J $O/r --extra-packages "$(cat target/pkgs.txt)"
javac -nowarn -Xmaxerrs 2000 -Xprefer:source -encoding UTF-8 -d $O/classes \
  -cp "target/classes:$(cat target/cp.txt)" \
  -sourcepath "src/main/java:stubs/java:$O/r" "$@"

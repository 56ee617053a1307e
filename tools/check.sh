#!/bin/bash
# Quick javac check of the whole tree (src/main/java + stubs + R), no Maven build: prints the error
# count and the errors whose text matches the optional REGEX. Run from the project root after one
# `mvn generate-sources` (which unzips the AARs into target/).
set -u
out=$(mktemp -d /tmp/chk.XXXX); mkdir -p $out/r
[ -s target/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
python3 tools/genres.py >/dev/null 2>&1
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $(for d in target/aar/*/res; do echo -S $d; done) -m -J $out/r >/dev/null 2>$out/aapt.err || cat $out/aapt.err
find src/main/java stubs $out/r -name '*.java' > $out/files
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -d $out/classes \
  -cp "$(cat target/cp.txt):$(ls target/aar/*/classes.jar | tr '\n' ':')" @$out/files > $out/errors 2>&1
grep -E "^[^ ].*\.java:[0-9]+: error" $out/errors | sed 's/:[0-9]*: error.*//' | sort | uniq -c | sort -rn > $out/byfile
echo "errors: $(grep -c ': error' $out/errors)  files with errors: $(wc -l < $out/byfile)   full log: $out/errors"
if [ $# -gt 0 ]; then grep -A2 -E "$1" $out/errors | head -300; fi

#!/bin/bash
# Compiles src/main/java + stubs + R with javac (no Maven), into a private folder.
# Usage: tools/check.sh [grep-pattern-for-error-paths]   (run from project root)
# Needs /work/tools/cp.txt (mvn dependency:build-classpath) and /work/tools/libclasses (AAR classes).
set -u
out=$(mktemp -d /tmp/chk.XXXX); mkdir -p $out/r
python3 tools/genres.py >/dev/null 2>&1
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $(for d in target/aar/*/res; do echo -S $d; done) -m -J $out/r >/dev/null 2>$out/aapt.err || { cat $out/aapt.err; }
find src/main/java stubs $out/r -name '*.java' > $out/files
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -d $out/classes -cp "$(cat /work/tools/cp.txt):/work/tools/libclasses" @$out/files > $out/errors 2>&1
grep -E "^[^ ].*\.java:[0-9]+: error" $out/errors | sed 's/:[0-9]*: error.*//' | sort | uniq -c | sort -rn > $out/byfile
echo "errors: $(grep -c ': error' $out/errors)  files with errors: $(wc -l < $out/byfile)   full log: $out/errors"
if [ $# -gt 0 ]; then grep -A2 -E "$1" $out/errors | head -300; fi

#!/bin/bash
# Lead's checkpoint: copies the tree to /work/wt/snap, keeps only the test files listed in the
# arguments (plus the shared test support), runs the whole suite there, and on success stages that
# snapshot in /work/main's git index (nothing is committed here).
set -e
dst=/work/wt/snap
mkdir -p $dst
rsync -a --delete --exclude target --exclude .git /work/main/ $dst/
cd $dst
keep="AppTestRunner.java LaunchApp.java TestScreens.java $*"
find src/test/java -name '*.java' | while read f; do
  b=$(basename $f); case " $keep " in *" $b "*) ;; *) rm "$f";; esac
done
mvn -B -o test > /tmp/snap.log 2>&1 || { grep -E "Tests run:|FAIL|ERROR\]" /tmp/snap.log | head -30; exit 1; }
grep -E "Tests run:" /tmp/snap.log | tail -1
cd /work/main && git --work-tree=$dst add -A . && git status --short | head -5

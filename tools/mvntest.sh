#!/bin/bash
# Runs Maven on a private copy of the work tree, so several people can run tests at once.
# Usage: tools/mvntest.sh NAME [maven args, e.g. -Dtest=StartPathTest]
set -e
name=$1; shift
dst=/work/wt/$name
mkdir -p "$dst"
rsync -a --delete --exclude target --exclude .git /work/main/ "$dst/"
cd "$dst" && mvn -B -o test "$@" 2>&1 | grep -vE "^\[INFO\] (Download|Copying|Unpacking|Executing|Adding|---|$)" | tail -80

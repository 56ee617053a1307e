#!/usr/bin/env python3
"""Finds the first-commit files that don't compile yet and writes them as the pom's <excludes>.

Compiles src/main/java + stubs with javac, drops every file that has an error, and repeats until
the rest compiles; then rewrites the block between <!--EXCLUDES--> markers in pom.xml.
Run from the project root after `mvn generate-sources` (needs target/generated-sources/r).
Uses /work/tools/cp.txt + /work/tools/libclasses as the class path (see tools/check.sh).
"""
import os, re, subprocess, sys, tempfile

cp = open("/work/tools/cp.txt").read().strip() + ":/work/tools/libclasses"
files = []
for root in ("src/main/java", "stubs", "target/generated-sources/r"):
    for d, _, fs in os.walk(root):
        files += [os.path.join(d, f) for f in fs if f.endswith(".java")]
out = tempfile.mkdtemp()
excluded = set()
while True:
    cur = [f for f in files if f not in excluded]
    open(out + "/files", "w").write("\n".join(cur))
    r = subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-proc:none", "-Xmaxerrs", "100000",
                        "-d", out + "/classes", "-cp", cp, "@" + out + "/files"], capture_output=True, text=True)
    bad = set(re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M))
    if not bad:
        break
    stub_bad = [b for b in bad if b.startswith("stubs") or b.startswith("target")]
    if stub_bad:
        print("errors outside src/main/java:", *stub_bad[:20], sep="\n  ")
        print(r.stderr[:3000])
        sys.exit(1)
    excluded |= bad
    print("excluding", len(bad), "more; total", len(excluded))
rel = sorted(os.path.relpath(f, "src/main/java") for f in excluded)
pom = open("pom.xml").read()
block = "<!--EXCLUDES-->\n" + "".join("            <exclude>%s</exclude>\n" % f for f in rel) + "            <!--/EXCLUDES-->"
pom = re.sub(r"<!--EXCLUDES-->.*?(<!--/EXCLUDES-->|(?=\n\s*</excludes>))", block, pom, flags=re.S)
open("pom.xml", "w").write(pom)
print("excluded files:", len(rel), "of", len([f for f in files if f.startswith("src/main/java")]))

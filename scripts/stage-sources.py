#!/usr/bin/env python3
"""Stages the app's sources for kotlinc and javac (kotlin-maven-plugin has no excludes).

    stage-sources.py <basedir> <out-dir>

Copies 001_app/src/main/java, 002_app/src/main/java and stubs/ into <out-dir>, leaving out every
path listed in left-out.txt (one path a line, relative to <basedir>; '#' starts a comment; a
folder leaves out all below it; the environment variable LEFT_OUT may name another list). Two
staged files on one path are an error.
"""
import os, shutil, sys

base, out = sys.argv[1], sys.argv[2]
left_out = []
for line in open(os.environ.get("LEFT_OUT") or os.path.join(base, "left-out.txt"), encoding="utf-8"):
    line = line.split("#", 1)[0].strip()
    if line:
        left_out.append(line.rstrip("/"))
shutil.rmtree(out, ignore_errors=True)
staged = {}
for root in ("001_app/src/main/java", "002_app/src/main/java", "stubs"):
    for d, _, files in os.walk(os.path.join(base, root)):
        for name in files:
            if not name.endswith((".java", ".kt")):
                continue
            rel = os.path.relpath(os.path.join(d, name), base)
            if any(rel == l or rel.startswith(l + "/") for l in left_out):
                continue
            target = os.path.relpath(rel, root)
            if target in staged:
                sys.exit(f"stage-sources: {rel} and {staged[target]} both stage as {target}")
            staged[target] = rel
            os.makedirs(os.path.join(out, os.path.dirname(target)), exist_ok=True)
            shutil.copy2(os.path.join(base, rel), os.path.join(out, target))
print(f"stage-sources: {len(staged)} source files staged")

#!/bin/bash
# Links src/main/java into target/src-main, less the first commit's files that do not compile yet
# (left-out.txt: one path under src/main/java a line, '#' starts a comment; README says why).
# Usage: sources.sh <basedir> <out-dir>
set -euo pipefail
BASE=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort > "$OUT.all"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/left-out.txt" | sort -u > "$OUT.left"
comm -23 "$OUT.all" "$OUT.left" | while read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$PWD/$f" "$OUT/$f"
done
echo "sources.sh: $(comm -23 "$OUT.all" "$OUT.left" | wc -l) files in the build, $(wc -l < "$OUT.left") left out"

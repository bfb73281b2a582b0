#!/usr/bin/env bash
# The sources that the build compiles: src/main/java and stubs/java, less each path (or glob)
# that excluded-sources.txt names. Usage: sources.sh <module basedir>
set -euo pipefail
B=$(cd "$1" && pwd); R=$(cd "$B/.." && pwd); OUT=$B/target/src-main
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$R/src/main/java/." "$OUT/"
[ -d "$R/stubs/java" ] && cp -r "$R/stubs/java/." "$OUT/"
shopt -s globstar nullglob
while IFS= read -r line; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  [ -n "$line" ] || continue
  rel=${line#src/main/java/}; rel=${rel#stubs/java/}
  for f in "$OUT"/$rel; do rm -rf "$f"; done
done < "$R/excluded-sources.txt"
echo "sources: $(find "$OUT" -name '*.kt' | wc -l) .kt, $(find "$OUT" -name '*.java' | wc -l) .java"

#!/usr/bin/env bash
# Quick check for developers (not used by the build): compiles the given .java files against the class path
# of the last `mvn` build, the current res (R made again into a temp folder), stubs/java and, as a source
# path, all of src/main/java; prints only the errors in the given files. Kotlin classes are not seen here.
# Needs one `mvn -B generate-sources` (or any fuller build) first, and target/cp.txt from
#   mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
set -uo pipefail
cd "$(dirname "$0")/.."
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
R=target/generated-sources/aapt
if bash build/aapt.sh --out "$tmp/res" >"$tmp/aapt.log" 2>&1; then R="$tmp/res/gen"; else
    echo "aapt failed (using the last R):"; grep -i error "$tmp/aapt.log" | head -20; fi
files=()
for f in "$@"; do files+=("$(realpath --relative-to=. "$f")"); done
javac -d "$tmp/out" -cp "$(cat target/cp.txt):target/classes" -sourcepath "src/main/java:stubs/java:$R" \
    -implicit:none -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 "${files[@]}" >"$tmp/javac.log" 2>&1
pat=$(printf '%s\n' "${files[@]}" | sed 's/[.$]/\\&/g' | paste -sd'|')
grep -E -A2 "^($pat):[0-9]+: error" "$tmp/javac.log"
n=$(grep -cE "^($pat):[0-9]+: error" "$tmp/javac.log")
echo "== $n error(s) in the given files; $(grep -c ': error' "$tmp/javac.log") in all"

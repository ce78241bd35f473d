#!/usr/bin/env bash
# Quick check for developers (not used by the build): runs kotlinc 2.1.20 (from the local Maven repository) over
# every .kt and .java file of src/main/java and stubs/java with the current res's R, and prints the errors in the
# .kt files (all of them, or only those whose path contains one of the given words).
set -uo pipefail
cd "$(dirname "$0")/.."
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
bash build/aapt.sh --out "$tmp/res" >"$tmp/aapt.log" 2>&1 || { echo "aapt failed:"; grep -i error "$tmp/aapt.log" | head; exit 1; }
M=~/.m2/repository/org/jetbrains
KCP=$M/kotlin/kotlin-compiler/2.1.20/kotlin-compiler-2.1.20.jar:$M/kotlin/kotlin-stdlib/2.1.20/kotlin-stdlib-2.1.20.jar
KCP=$KCP:$M/kotlin/kotlin-script-runtime/2.1.20/kotlin-script-runtime-2.1.20.jar:$M/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar
KCP=$KCP:$M/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$(ls $M/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar | tail -1)
KCP=$KCP:$M/kotlin/kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar:$M/annotations/13.0/annotations-13.0.jar
find src/main/java stubs/java "$tmp/res/gen" \( -name '*.java' -o -name '*.kt' \) > "$tmp/files"
java -Xmx3g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 11 \
    -Xnullability-annotations=@android.annotation:warn -nowarn -cp "$(cat target/cp.txt):target/classes" \
    -d "$tmp/out" @"$tmp/files" >"$tmp/k.log" 2>&1
pat=${*:-.}; pat=$(echo "$pat" | tr ' ' '|')
grep -E -A3 "\.kt:[0-9]+:[0-9]+: error" "$tmp/k.log" | grep -E -A3 "$pat" | grep -v '^--$'
echo "== $(grep -cE "\.kt:[0-9]+:[0-9]+: error" "$tmp/k.log") Kotlin error(s) in all"

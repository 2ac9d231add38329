#!/usr/bin/env bash
# Quick javac check of main sources (no aapt, no tests); prints javac's errors. Needs one `mvn compile` run before (target/cp.txt, target/aar, R).
root=$(cd "$(dirname "$0")/.." && pwd); t=$root/target
[ -f "$t/cp.txt" ] || (cd "$root" && mvn -q -B -o dependency:build-classpath -Dmdep.outputFile="$t/cp.txt" >/dev/null)
cp=$(cat "$t/cp.txt"):$(ls "$t"/aar/*/classes.jar "$t"/aar/*/libs/*.jar 2>/dev/null | tr '\n' ':')
out=$(mktemp -d); src=$(mktemp)
excl=$(sed -n '/maven-compiler-plugin/,/<\/plugin>/p' "$root/pom.xml" | sed -n 's/.*<exclude>\(.*\)<\/exclude>.*/\1/p')
find "$root/src/main/java" "$root/stubs/java" "${R_DIR:-$t/generated-sources/r}" -name '*.java' 2>/dev/null | while read -r f; do
  rel=${f#$root/src/main/java/}; skip=
  for e in $excl; do [[ $rel == $e ]] && skip=1; done; [ -z "$skip" ] && echo "$f"; done > "$src"
javac -nowarn -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 100000 -d "$out" -cp "$cp" "@$src" 2>&1 | grep -v '^warning\|^Note:'
rm -rf "$out" "$src"

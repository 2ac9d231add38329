#!/usr/bin/env bash
# Starts the app as a phone does when its icon is tapped, under Robolectric, against the backend
# stand-in on loopback; prints the screens it reaches and saves target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
cat target/start.txt

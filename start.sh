#!/usr/bin/env bash
# Starts the app as a phone does when its icon is tapped, under Robolectric, against the backend
# stand-in on loopback; prints the screens it reaches and saves target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
# Each argument is the id name of a view the user taps once the app waits (e.g. ensure_tv btn_start).
taps=$(IFS=,; echo "$*")
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dlws.taps="$taps"
cat target/start.txt

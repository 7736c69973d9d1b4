#!/usr/bin/env bash
# Starts the app as a user would: the stand-in server of stubs/server on this machine, then a
# Robolectric run that launches IntroActivity from the launcher and goes through the start-up,
# printing each screen's visible texts and writing a PNG of each screen to target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
java stubs/server/StubServer.java 8765 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false

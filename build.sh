#!/usr/bin/env bash
# From a clean checkout: the system packages that aapt needs, then one Maven build that compiles
# the app and runs its tests (Robolectric), with the stub server (stubs/server) running for the
# tests that start the app.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
STUB_JVM=$(bash stubs/server/start.sh)
trap 'bash stubs/server/stop.sh >/dev/null 2>&1 || true' EXIT
mvn -B test -Dstart.jvm="$STUB_JVM" "$@"

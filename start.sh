#!/usr/bin/env bash
# The start: builds, starts the stub server (stubs/server), runs the app under Robolectric from its
# launcher activity and drives it by the commands in FILE, or on standard input, one a line:
#   tap <id|text>   type <id> <text>   enter <id>   back   open   wait <ms>   print   png <file>
# After each command it prints the current activity and its visible texts with their ids.
# Usage: bash start.sh [FILE]     (the transcript is also left in app/target/start.out)
set -euo pipefail
cd "$(dirname "$0")"
CMDS=$(mktemp)
if [ $# -gt 0 ]; then cp "$1" "$CMDS"; elif [ ! -t 0 ]; then cat > "$CMDS"; fi
trap 'rm -f "$CMDS"' EXIT
mkdir -p app/target && rm -f app/target/start.out
# build.sh starts the stub server and hands its JVM options on; these come after them
if ! bash build.sh -Dtest=StartHarness -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.args="-Dstart.commands=$CMDS -Dstart.dir=$PWD -Dstart.out=$PWD/app/target/start.out" \
    > app/target/start.log 2>&1; then
  tail -60 app/target/start.log
fi
cat app/target/start.out 2>/dev/null

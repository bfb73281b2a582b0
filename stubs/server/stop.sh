#!/usr/bin/env bash
# Stops the local stand-in of the service's servers that start.sh started (by the process id it saved).
HERE="$(cd "$(dirname "$0")" && pwd)"
PIDFILE="${1:-$HERE/target}/server.pid"
[ -f "$PIDFILE" ] || exit 0
PID=$(cat "$PIDFILE")
if kill -0 "$PID" 2>/dev/null; then
    kill "$PID"
    for _ in $(seq 1 50); do kill -0 "$PID" 2>/dev/null || break; sleep 0.1; done
fi
rm -f "$PIDFILE"

#!/usr/bin/env bash
# Starts the local stand-in of the service's servers: builds it, makes its TLS key, a trust store and a hosts file
# under a target folder (default stubs/server/target), starts it in the background, waits until it answers and
# prints the JVM options that the app (or its tests) needs. Stop it with stop.sh (same folder argument).
set -euo pipefail
HERE="$(cd "$(dirname "$0")" && pwd)"
OUT="$(mkdir -p "${1:-$HERE/target}" && cd "${1:-$HERE/target}" && pwd)"
PORT="${STUB_PORT:-443}"
"$HERE/stop.sh" "$OUT" >/dev/null 2>&1 || true

rm -rf "$OUT/classes" && mkdir -p "$OUT/classes"
javac -nowarn -d "$OUT/classes" "$HERE"/src/stub/server/*.java

HOSTS=$(awk '!/^#/ && NF >= 2 { print $1 }' "$HERE/data/hosts.txt")
SAN=$(printf 'dns:%s,' $HOSTS)ip:127.0.0.1
PASS=$(od -An -N12 -tx1 /dev/urandom | tr -d ' \n')
rm -f "$OUT/server.p12" "$OUT/server.pem" "$OUT/truststore.p12"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 30 -dname "CN=local service stand-in" \
    -ext "SAN=$SAN" -keystore "$OUT/server.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS" 2>/dev/null
keytool -exportcert -rfc -alias stub -keystore "$OUT/server.p12" -storepass "$PASS" -file "$OUT/server.pem" 2>/dev/null
# the JDK's own roots plus this certificate, so that the app's JVM still trusts the hosts it reaches elsewhere
CACERTS="$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")/lib/security/cacerts"
if [ -f "$CACERTS" ]; then
    keytool -importkeystore -srckeystore "$CACERTS" -srcstorepass changeit -destkeystore "$OUT/truststore.p12" \
        -deststoretype PKCS12 -deststorepass changeit -noprompt >/dev/null 2>&1 || true
fi
keytool -importcert -noprompt -alias local-stub -file "$OUT/server.pem" -keystore "$OUT/truststore.p12" \
    -storetype PKCS12 -storepass changeit >/dev/null 2>&1
# each host on its address: 127.0.0.1, or the one hosts.txt gives it
awk '!/^#/ && NF >= 2 { a = NF == 3 ? $3 : "127.0.0.1"; h[a] = h[a] " " $1 } END { for (a in h) print a h[a] }' \
    "$HERE/data/hosts.txt" > "$OUT/hosts"

nohup java -Djava.awt.headless=true -cp "$OUT/classes" stub.server.Main "$HERE/data" "$PORT" "$OUT/server.p12" "$PASS" \
    > "$OUT/server.log" 2>&1 &
echo $! > "$OUT/server.pid"
for _ in $(seq 1 100); do
    if grep -q "listening" "$OUT/server.log" 2>/dev/null; then break; fi
    if ! kill -0 "$(cat "$OUT/server.pid")" 2>/dev/null; then cat "$OUT/server.log" >&2; exit 1; fi
    sleep 0.1
done
if command -v curl >/dev/null; then
    curl -sf --resolve "cms.example:$PORT:127.0.0.1" --cacert "$OUT/server.pem" -o /dev/null \
        "https://cms.example:$PORT/htmlapp/client/appconfig/views_client.json"
fi
echo "-Djdk.net.hosts.file=$OUT/hosts -Djavax.net.ssl.trustStore=$OUT/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12"

#!/bin/sh
# Builds the jar, then runs its three jobs against stubs/moses.py.
set -e
mvn -q -B package >&2
python3 stubs/moses.py &
trap "kill $!" EXIT
sleep 2
run() { port=$1; shift; java -Dmoses.url="http://127.0.0.1:$port/RPC2" -jar target/TalkToMoses.jar "$@" 2>/dev/null; }
check() { [ "$1" = "$2" ] || { echo "FAIL: got '$1', want '$2'"; exit 1; }; }
check "$(run 8999 "big house")" "big home|large house|large home"
check "$(run 8999)" 'usage: java -jar TalkToMoses.jar "<query text>"'
check "$(run 9 "big house")" ""
echo "3 passed, 0 failed"

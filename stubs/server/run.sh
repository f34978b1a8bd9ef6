#!/bin/sh
# Runs the backend stand-in on port $1 (default 8080) from the test class path; build first: mvn -q test-compile
cd "$(dirname "$0")/../.." || exit 1
GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar"
exec java -cp "target/test-classes:$GSON" com.dorrivik.lifeinall.server.Server "${1:-8080}"

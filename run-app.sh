#!/usr/bin/env bash
# Starts the backend stand-in and the app's launcher activity under Robolectric, driven by typed commands
# (click ID | tap TEXT | type ID TEXT | allow | pick FILE... | wait MS | shot NAME | back | quit), e.g.
#   printf 'wait 6000\nclick tvAgree\nquit\n' | ./run-app.sh
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test -Dmdep.includeTypes=jar </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -cp "target/test-classes:target/classes:$(cat target/test.cp)" \
  org.junit.runner.JUnitCore com.dorrivik.lifeinall.AppRunner

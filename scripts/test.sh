#!/bin/bash
# Builds and runs every test from a clean checkout. Installs Debian's aapt and the framework
# resources it links against where they are missing.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    SUDO=$([ "$(id -u)" = 0 ] || echo sudo)
    $SUDO apt-get update -qq
    $SUDO apt-get install -y -qq aapt android-framework-res
fi
mvn -B test "$@"

#!/usr/bin/env bash
# Prepares this machine for the report: installs MariaDB and Xvfb where missing, starts MariaDB,
# creates the databases purchase and purchase_test and their user, and loads the schema into
# purchase. SQL files given as arguments are loaded into purchase after it (the sample data, say).
set -euo pipefail
cd "$(dirname "$0")/.."
missing=()
[ -x /usr/sbin/mariadbd ] || missing+=(mariadb-server)
command -v xvfb-run >/dev/null || missing+=(xvfb)
if [ ${#missing[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}" >/dev/null
fi
mariadb-admin ping >/dev/null 2>&1 || service mariadb start >/dev/null
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS purchase;
CREATE DATABASE IF NOT EXISTS purchase_test;
CREATE USER IF NOT EXISTS 'purchase'@'localhost' IDENTIFIED BY 'purchase';
GRANT ALL ON purchase.* TO 'purchase'@'localhost';
GRANT ALL ON purchase_test.* TO 'purchase'@'localhost';
SQL
mariadb purchase < src/main/resources/schema.sql
for file in "$@"; do mariadb purchase < "$file"; done

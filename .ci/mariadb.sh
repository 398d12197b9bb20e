#!/bin/bash
# Installs (if missing) and starts MariaDB, and creates the database and user that the default config.yml names.
set -e
if ! command -v mariadbd >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
mariadb -e "CREATE DATABASE IF NOT EXISTS coins;
CREATE USER IF NOT EXISTS 'coins'@'localhost' IDENTIFIED BY 'coins';
GRANT ALL PRIVILEGES ON coins.* TO 'coins'@'localhost';"

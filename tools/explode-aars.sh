#!/usr/bin/env bash
# Unzips each AAR copied to TARGET/aar-files and puts its classes.jar (and libs/*.jar) into
# TARGET/classes, so that the reactor hands them to kotlinc, javac and surefire.
set -eu
target="$1"
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes"
  done
done
rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA
exit 0

#!/usr/bin/env bash
# Starts Debian 12's Eclipse 4.26 IDE workbench with both plug-ins installed, on $DISPLAY.
# Usage: ./start.sh [WORKSPACE]   (default: target/workspace)
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
area=$root/target/eclipse
workspace=${1:-$root/target/workspace}
plugins=(001_BidiConversionTable/target/001_BidiConversionTable-1.0.0.jar 002_BidiFormatConfiguration/target/002_BidiFormatConfiguration-1.0.0.jar)

packages="libeclipse-ui-ide-application-java libeclipse-ui-navigator-resources-java libeclipse-ui-editors-java
  libequinox-launcher-java libswt-gtk-4-java libswt-gtk-4-jni libfelix-scr-java libequinox-event-java
  libeclipse-emf-ecore-change-java libbatik-java libcommons-jxpath-java libservlet-api-java"
missing=$(for p in $packages; do dpkg -s "$p" >/dev/null 2>&1 || echo "$p"; done)
if [ -n "$missing" ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends $missing
fi
for jar in "${plugins[@]}"; do [ -f "$root/$jar" ] || (cd "$root" && mvn -B -q package -DskipTests); done

# A bundle made of the files under DIR, with the manifest headers given after it.
make_bundle() { # name dir headers...
  local name=$1 dir=$2; shift 2
  printf '%s\n' "Bundle-ManifestVersion: 2" "$@" |  # manifest lines are folded at 70 characters
    awk '{ print substr($0, 1, 70); for (s = substr($0, 71); s != ""; s = substr(s, 70)) print " " substr(s, 1, 69) }' > "$area/tmp/$name.mf"
  jar --create --file "$area/bundles/$name.jar" --manifest "$area/tmp/$name.mf" -C "$dir" .
}
if [ ! -d "$area/bundles" ]; then
  mkdir -p "$area/tmp" "$area/bundles"
  # Debian's SWT says 3.114.100 in its manifest but is 3.122.0, which jface.text needs.
  cp /usr/share/java/swt4.jar "$area/bundles/org.eclipse.swt.jar"
  echo "Bundle-Version: 3.122.0" > "$area/tmp/swt.mf"
  jar ufm "$area/bundles/org.eclipse.swt.jar" "$area/tmp/swt.mf" 2>/dev/null
  # osgi.cmpn.jar has no OSGi headers: one small bundle for each service package used.
  (cd "$area/tmp" && mkdir cmpn && cd cmpn && jar xf /usr/share/java/osgi.cmpn.jar org/osgi)
  for pv in org.osgi.service.prefs:1.1.1 org.osgi.service.event:1.4.0 org.osgi.util.function:1.1.0 org.osgi.util.promise:1.1.0; do
    p=${pv%%:*} v=${pv##*:}; d=$area/tmp/$p; mkdir -p "$d/${p//.//}"
    cp -r "$area/tmp/cmpn/${p//.//}/." "$d/${p//.//}/"
    make_bundle "$p" "$d" "Bundle-SymbolicName: $p" "Bundle-Version: $v" "Export-Package: $p;version=$v" \
      "Import-Package: org.osgi.framework;resolution:=optional,org.osgi.util.function;resolution:=optional"
  done
  # bcprov and bcpg have no OSGi headers, but p2 imports them: each jar wrapped in a bundle.
  for b in bcprov bcpg; do
    d=$area/tmp/$b; mkdir -p "$d"; cp "/usr/share/java/$b.jar" "$d/"
    exports=$(unzip -Z1 "$d/$b.jar" | grep '\.class$' | sed 's|/[^/]*$||' | sort -u | tr / . | sed 's/$/;version=1.72.0/' | paste -sd,)
    make_bundle "$b" "$d" "Bundle-SymbolicName: org.bouncycastle.$b" "Bundle-Version: 1.72.0" \
      "Bundle-ClassPath: $b.jar" "Export-Package: $exports"
  done
fi

bundles=$(ls /usr/lib/eclipse/plugins/*.jar | grep -v -e org.eclipse.osgi_ -e org.eclipse.osgi.services_ -e org.eclipse.equinox.launcher_
  for j in atinject-jsr330-api geronimo-annotation-1.3-spec icu4j batik-css batik-util batik-i18n batik-gui-util xml-apis-ext \
           commons-jxpath servlet-api org.apache.felix.scr jna jna-platform xz; do echo /usr/share/java/$j.jar; done
  ls "$area"/bundles/*.jar; for jar in "${plugins[@]}"; do echo "$root/$jar"; done)
list=$(for b in $bundles; do
  case $b in
    */org.apache.felix.scr.jar|*/org.eclipse.equinox.common_*|*/org.eclipse.equinox.event_*) echo "reference:file:$b@2:start";;
    */org.eclipse.core.runtime_*) echo "reference:file:$b@start";;
    *) echo "reference:file:$b";;
  esac; done | paste -sd,)
rm -rf "$area/configuration"; mkdir -p "$area/configuration"
echo "org.eclipse.urischeme/skipAutoRegistration=true" > "$area/plugin_customization.ini"
cat > "$area/configuration/config.ini" <<INI
osgi.framework=file:$(ls /usr/lib/eclipse/plugins/org.eclipse.osgi_*.jar)
osgi.bundles.defaultStartLevel=4
eclipse.application=org.eclipse.ui.ide.workbench
eclipse.pluginCustomization=$area/plugin_customization.ini
osgi.bundles=$list
INI
exec java -jar /usr/share/java/equinox-launcher.jar -install "$area" -configuration "$area/configuration" \
  -data "$workspace" -consoleLog -clean

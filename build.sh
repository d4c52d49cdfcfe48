set -e
command -v aapt || { apt-get update; apt-get install -y aapt; }
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/deps
cd target
cap=../node_modules/@capacitor/android/capacitor/src/main
res="-S ../src/main/res -S $cap/res" pkgs=
for a in deps/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' $(grep -rl '<id name=' deps/*/res)
mkdir -p r classes/com/android/tools
aapt package -f -M ../src/main/AndroidManifest.xml -I deps/android-all-*.jar $res --auto-add-overlay -A ../src/main/assets -A $cap/assets -J r -m --custom-package com.getcapacitor.android --extra-packages ${pkgs#:} -F app.apk
echo android_resource_apk=$PWD/app.apk > classes/com/android/tools/test_config.properties
cd ..
mvn test

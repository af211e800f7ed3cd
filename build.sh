set -e
npm i
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
cd target
C=../node_modules/@capacitor/android/capacitor/src/main
S=
P=com.getcapacitor.android
for a in dep/*.aar; do
d=${a%.aar}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d classes
P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
if [ -d $d/res ]; then S="$S -S $d/res"; sed -i 's/<id /<item type="id" /g' $d/res/values/values.xml || true; fi
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S $C/res $S -A $C/assets -A ../src/main/assets -I dep/android-all-*.jar -F res.apk -J r --custom-package com.getcapacitor.android --extra-packages $P
javac -d classes -cp "classes:dep/*" $(find $C/java r -name '*.java')
cd ..
mvn test -Dmaven.compiler.source=17 -Dmaven.compiler.target=17

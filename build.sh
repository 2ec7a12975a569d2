# Links the resources under R.java's ids with aapt2, then builds and tests with Maven.
set -e
mvn -q dependency:resolve
mkdir -p target/test-classes
awk '/ class /{t=$5} /static int/{printf "com.pritavo.books8767:%s/%s = 0x%x\n", t, $4, $6}' src/main/java/com/pritavo/books8767/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.ap_ --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -I "$(find ~/.m2 -name android-all-14-robolectric-10818077.jar)" target/res.zip
(cd target/test-classes
jar xf "$(find ~/.m2 -name monitor-1.8.0.aar)" classes.jar
jar xf classes.jar)
mvn test "$@"

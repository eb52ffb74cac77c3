// Runs inside Maven (gmavenplus-plugin, phase generate-sources). Bound: project, session, log.
// 1. unpack every resolved AAR (compile + test scope) into target/aar/
// 2. put each AAR's classes.jar (and libs/*.jar) on Maven's class paths (as resolved jar artifacts, same scope as the AAR)
// 3. aapt (v1, Debian) -> R.java for the app package and every library package with resources,
//    plus the resources APK (resources.ap_) that Robolectric's binary resource mode loads
// 4. writes com/android/tools/test_config.properties (read by Robolectric) into test-classes
// 5. sources: src/main/java less tools/kept-out.txt (copied to target/app-src) and stubs/device as main sources,
//    stubs/backend as test sources
import java.util.zip.ZipFile

def p = project
def prop = { String k, String d -> (session.userProperties[k] ?: p.properties[k] ?: d) as String }
File target = new File(p.build.directory)
File aarRoot = new File(target, 'aar')
File androidDir = new File(target, 'android'); androidDir.mkdirs()
File rDir = new File(target, 'generated-sources/r')
File manifest = new File(p.basedir, 'src/main/AndroidManifest.xml')
File resDir = new File(p.basedir, 'src/main/res')
File assetsDir = new File(p.basedir, 'src/main/assets')
File apk = new File(androidDir, 'resources.ap_')
String framework = prop('android.framework.res', '/usr/share/android-framework-res/framework-res.apk')
String aapt = prop('android.aapt', 'aapt')
String appPkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/)[0][1]

// aapt v1 (Android 10) linked against the API 29 framework cannot read some constructs of newer AAR resources;
// rewrite them in the unpacked copy (done once per unpack):
//  - <id name=".."/>                      -> <item type="id" name=".."/>
//  - format= on <attr name="android:..">  -> dropped (aapt v1 treats it as a redefinition)
//  - "@id/x" forward references in layouts -> "@+id/x"
//  - <dimen>30%</dimen> (aapt2 only)      -> <item type="dimen" format="fraction">
//  - <macro> (aapt2, material >= 1.6)      -> inlined where referenced (@macro/name), then removed
//  - android:lStar (API 31, core >= 1.7)   -> local attr android_lStar: same R field name ColorStateListItem_android_lStar
//  - qualifier dirs for API > 29 (-v30.., e.g. dynamic colors @android:color/system_*) -> deleted
int maxApi = (prop('android.res.maxApi', '29')) as int
void sanitizeRes(File res, int maxApi) {
    if (!res.isDirectory()) return
    res.eachDir { d -> def m = d.name =~ /-v(\d+)(-|$)/; if (m.find() && (m.group(1) as int) > maxApi) d.deleteDir() }
    def macros = [:]
    res.eachDir { d ->
        if (!d.name.startsWith('values')) return
        d.eachFileMatch(~/.*\.xml/) { f ->
            String t = f.text, o = t
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/(<attr\b[^>]*name="android:[^"]+"[^>]*>)/) { all, tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
            t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            t = t.replaceAll(/<attr\s+name="android:lStar"\s*\/>/, '<attr name="android_lStar" format="float"/>')
            t = t.replaceAll(/(?s)\s*<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, v -> macros[n] = v.trim(); '' }
            if (t != o) f.text = t
        }
    }
    // resolve macros that point at other macros
    for (int i = 0; i < 5; i++) macros.each { k, v -> if (v.startsWith('@macro/')) macros[k] = macros[v.substring(7)] ?: v }
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.text, o = t
        if (macros && t.contains('@macro/')) t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
        if (!f.parentFile.name.startsWith('values') && t.contains('"@id/')) t = t.replace('"@id/', '"@+id/')
        if (t != o) f.text = t
    }
}

// ---- 1. unpack AARs
def libs = []
p.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(a.file).withCloseable { z ->
            z.entries().each { e ->
                if (e.directory || e.name.contains('..')) return
                File f = new File(dir, e.name); f.parentFile.mkdirs()
                z.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
            }
        }
        sanitizeRes(new File(dir, 'res'), maxApi)
        stamp.text = a.id
    }
    File mf = new File(dir, 'AndroidManifest.xml')
    String pkg = mf.exists() ? ((mf.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }) : null
    libs << [a: a, dir: dir, pkg: pkg, test: a.scope == 'test']
}

// ---- 2. class path: add each AAR's classes.jar (+ libs/*.jar) as a resolved jar artifact with the AAR's scope.
// Maven computes every later class path (kotlin, javac, surefire, exec) from the project's resolved artifacts;
// gmavenplus' execute already resolved the test scope, so later mojos do not resolve again.
def jarHandler = new org.apache.maven.artifact.handler.DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true; jarHandler.language = 'java'; jarHandler.extension = 'jar'
def added = []
libs.each { l ->
    def jars = [new File(l.dir, 'classes.jar')] + ((new File(l.dir, 'libs').listFiles() ?: []) as List).findAll { it.name.endsWith('.jar') }.sort()
    jars.findAll { it.isFile() }.eachWithIndex { File j, int i ->
        def art = new org.apache.maven.artifact.DefaultArtifact(l.a.groupId, l.a.artifactId, l.a.baseVersion,
                l.a.scope, 'jar', i == 0 ? 'aar-classes' : "aar-libs-${i}", jarHandler)
        art.file = j; art.resolved = true
        art.dependencyTrail = l.a.dependencyTrail
        added << art
    }
}
def resolved = new LinkedHashSet(p.artifacts); resolved.addAll(added)
p.setResolvedArtifacts(resolved)

// ---- 3. aapt: resources.ap_ + R.java (app + libraries). Test-only AARs have no resources we need.
def resLibs = libs.findAll { !it.test && new File(it.dir, 'res').isDirectory() && new File(it.dir, 'res').list().length > 0 }
rDir.deleteDir(); rDir.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', framework, '-F', apk.path, '-J', rDir.path]
if (resDir.isDirectory()) cmd += ['-S', resDir.path]
resLibs.each { cmd += ['-S', new File(it.dir, 'res').path] }
if (assetsDir.isDirectory()) cmd += ['-A', assetsDir.path]
def extra = resLibs.collect { it.pkg }.findAll { it && it != appPkg }.unique()
if (extra) cmd += ['--extra-packages', extra.join(':')]
log.info("aapt: ${resLibs.size()} library res dirs, R for ${appPkg} + ${extra.size()} library packages")
def proc = cmd.execute()
def out = new StringBuilder(); proc.consumeProcessOutput(out, out)
int rc = proc.waitFor()
new File(androidDir, 'aapt.log').text = cmd.join(' ') + '\n' + out
if (rc != 0) {
    throw new RuntimeException("aapt failed (exit ${rc}), see ${androidDir}/aapt.log:\n" + out.readLines().take(40).join('\n'))
}
p.addCompileSourceRoot(rDir.path)

// ---- 4. Robolectric test config (binary resources)
File tc = new File(p.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
def lines = ["android_merged_manifest=${manifest.absolutePath}",
             "android_resource_apk=${apk.absolutePath}",
             "android_custom_package=${appPkg}"]
if (assetsDir.isDirectory()) lines << "android_merged_assets=${assetsDir.absolutePath}"
tc.text = lines.join('\n') + '\n'

// ---- 5. sources: src/main/java less the files listed in tools/kept-out.txt (files that do not compile yet),
// copied to target/app-src; stubs/device (stand-ins for device libraries) beside it; stubs/backend for the tests and the start
File keptOut = new File(p.basedir, 'tools/kept-out.txt')
def skip = keptOut.exists() ? keptOut.readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } as Set : [] as Set
File srcDir = new File(p.basedir, 'src/main/java')
File appSrc = new File(target, 'app-src'); appSrc.deleteDir()
srcDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = srcDir.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (skip.contains(rel)) return
    File o = new File(appSrc, rel); o.parentFile.mkdirs(); o.bytes = f.bytes
}
p.compileSourceRoots.remove(srcDir.absolutePath)
p.addCompileSourceRoot(appSrc.path)
File device = new File(p.basedir, 'stubs/device'), backend = new File(p.basedir, 'stubs/backend')
if (device.isDirectory()) p.addCompileSourceRoot(device.path)
if (backend.isDirectory()) p.addTestCompileSourceRoot(backend.path)

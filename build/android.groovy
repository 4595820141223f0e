// Android build step for plain Maven (run by gmavenplus in the initialize phase).
// 1. Resolves the graph of the libraries listed in the pom property android.libs (highest version
//    wins, <dependencyManagement> versions forced), unpacks each AAR and puts its classes.jar and
//    libs/*.jar on the project's class paths.
// 2. Runs Debian's aapt over the app's resources and the libraries' resources: R for the app
//    package, R for each library package and for android.extraRPackages, and the resource package
//    with the test config that Robolectric loads.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import java.util.zip.ZipFile

def props = project.properties
def base = project.basedir
def target = new File(project.build.directory)
def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories

def aapt = 'aapt'
def frameworkRes = new File(props['android.frameworkRes'])
if (!frameworkRes.isFile() || ['sh', '-c', 'command -v aapt'].execute().waitFor() != 0) {
    throw new IllegalStateException("aapt or ${frameworkRes} is missing: apt-get install -y aapt android-framework-res")
}

// ---------------------------------------------------------------- 1. the library graph
def managed = [:]
project.dependencyManagement?.dependencies?.each { managed["${it.groupId}:${it.artifactId}".toString()] = it.version }
def clean = { String v ->
    v = v.trim()
    if (v.startsWith('[') || v.startsWith('(')) v = v.substring(1).split(/[,\])]/)[0].trim()
    v
}
def higher = { String a, String b -> new ComparableVersion(a) > new ComparableVersion(b) }

def chosen = [:]          // "g:a" -> [g, a, version, test]
def visited = [] as Set   // "g:a:v:test"
def queue = []
props['android.libs'].trim().split(/\s+/).each { line ->
    def p = line.split(':')
    queue << [p[0], p[1], p[2], p.length > 3 && p[3] == 'test']
}
// AARs that Maven resolved itself (Robolectric's androidx.test:monitor) but left off the class path
project.artifacts.findAll { it.type == 'aar' }.each { queue << [it.groupId, it.artifactId, it.version, it.scope == 'test'] }
def unserved = []
def packaging = [:]
while (queue) {
    def (g, a, v, test) = queue.remove(0)
    def ga = "$g:$a".toString()
    v = managed[ga] ?: clean(v)
    def cur = chosen[ga]
    if (cur) {
        if (higher(v, cur[2])) cur[2] = v
        if (!test) cur[3] = false
        v = cur[2]; test = cur[3]
    } else {
        chosen[ga] = cur = [g, a, v, test]
    }
    if (!visited.add("$ga:$v:$test".toString())) continue
    def pom
    try {
        pom = system.resolveArtifact(repoSession, new ArtifactRequest(
                new org.eclipse.aether.artifact.DefaultArtifact(g, a, 'pom', v), repos, null)).artifact.file
        def descriptor = system.readArtifactDescriptor(repoSession, new ArtifactDescriptorRequest(
                new org.eclipse.aether.artifact.DefaultArtifact(g, a, 'pom', v), repos, null))
        def m = (pom.text =~ /<packaging>\s*([\w.-]+)\s*<\/packaging>/)
        packaging["$ga:$v".toString()] = m.find() ? m.group(1) : 'jar'
        descriptor.dependencies.each { d ->
            if (d.optional || !(d.scope in ['compile', 'runtime', ''])) return
            def da = d.artifact
            queue << [da.groupId, da.artifactId, da.version, test]
        }
    } catch (Exception e) {
        unserved << "$ga:$v"
    }
}
if (unserved) throw new IllegalStateException("Not served: ${unserved.unique().join(', ')}")

def aarsDir = new File(target, 'aars')
def libraries = []       // [package, res dir, R.txt]
def added = []
chosen.values().each { g, a, v, test ->
    def pack = packaging["$g:$a:$v".toString()]
    if (pack == 'pom') return
    def ext = pack == 'aar' ? 'aar' : 'jar'
    def file = system.resolveArtifact(repoSession, new ArtifactRequest(
            new org.eclipse.aether.artifact.DefaultArtifact(g, a, ext, v), repos, null)).artifact.file
    def jars = []
    if (ext == 'aar') {
        def dir = new File(aarsDir, "$g-$a-$v")
        if (!new File(dir, 'AndroidManifest.xml').exists()) {
            def zip = new ZipFile(file)
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { it << zip.getInputStream(e) }
            }
            zip.close()
        }
        if (new File(dir, 'classes.jar').exists()) jars << [a, new File(dir, 'classes.jar')]
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each {
            jars << ["$a-${it.name - '.jar'}".toString(), it]
        }
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)
        libraries << [pkg.find() ? pkg.group(1) : null, new File(dir, 'res'), new File(dir, 'R.txt')]
    } else {
        jars << [a, file]
    }
    jars.each { id, jar ->
        def handler = new DefaultArtifactHandler('jar')
        handler.addedToClasspath = true
        def art = new DefaultArtifact(g, id, v, test ? 'test' : 'compile', 'jar', null, handler)
        art.file = jar
        added << art
    }
}
def rank = ['compile': 0, 'provided': 1, 'runtime': 2, 'test': 3]
def all = new LinkedHashMap()
project.artifacts.each { all["${it.groupId}:${it.artifactId}".toString()] = it }
added.each { art ->
    def key = "${art.groupId}:${art.artifactId}".toString()
    def old = all[key]
    if (old == null) { all[key] = art; return }
    def scope = rank[art.scope] < rank[old.scope] ? art.scope : old.scope
    def keep = old.type == 'aar' || higher(art.version, old.version) ? art : old
    keep.scope = scope
    all[key] = keep
}
project.setResolvedArtifacts(new LinkedHashSet(all.values()))

// ---------------------------------------------------------------- 2. resources
def resWork = new File(target, 'res')
resWork.deleteDir()
def gen = new File(target, 'generated-sources/r')
gen.deleteDir(); gen.mkdirs()
[gen.path, new File(base, 'stubs/app').path].each { if (!project.compileSourceRoots.contains(it)) project.addCompileSourceRoot(it) }
project.addTestCompileSourceRoot(new File(base, 'stubs/station-api').path)

// the app's res: aapt v1 has no navigation type, so navigation/ becomes xml/
def appRes = new File(resWork, 'app')
def navigationNames = []
new File(base, 'src/main/res').eachFileRecurse { f ->
    if (!f.isFile()) return
    def rel = base.toPath().resolve('src/main/res').relativize(f.toPath()).toString()
    if (rel.startsWith('navigation/')) { navigationNames << (f.name - '.xml'); rel = 'xml/' + f.name }
    def out = new File(appRes, rel)
    out.parentFile.mkdirs()
    if (f.name.endsWith('.xml')) out.text = f.text.replace('@navigation/', '@xml/') else out.bytes = f.bytes
}

// library res, patched where aapt v1 cannot read it
def dbf = DocumentBuilderFactory.newInstance()
dbf.namespaceAware = true
def aaptNs = 'http://schemas.android.com/aapt'
def extractedDir = [vector: 'drawable', 'animated-vector': 'drawable', selector: 'drawable', objectAnimator: 'animator',
                    set: 'animator', animator: 'animator', pathInterpolator: 'interpolator']
def libResDirs = []
libraries.eachWithIndex { lib, i ->
    def (pkg, res, rTxt) = lib
    if (!res.isDirectory() || !res.list()) return
    def dest = new File(resWork, "lib$i")
    libResDirs << dest
    res.eachFileRecurse { f ->
        if (!f.isFile()) return
        def out = new File(dest, res.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { out.bytes = f.bytes; return }
        def text = f.text
        text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        text = text.replaceAll(/<attr\b[^>]*name="android:[^>]*>/) { tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
        text = text.replace('"@id/', '"@+id/')
        if (text.contains(aaptNs)) {
            def doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes('UTF-8')))
            def inline = doc.getElementsByTagNameNS(aaptNs, 'attr')
            def n = 0
            while (inline.length > 0) {
                def attr = inline.item(0)
                def child = (0..<attr.childNodes.length).collect { attr.childNodes.item(it) }.find { it.nodeType == 1 }
                def type = extractedDir[child.localName ?: child.nodeName] ?: 'drawable'
                def childName = "${f.name - '.xml'}__${n++}"
                def childDoc = dbf.newDocumentBuilder().newDocument()
                def copy = childDoc.importNode(child, true)
                copy.setAttributeNS('http://www.w3.org/2000/xmlns/', 'xmlns:android', 'http://schemas.android.com/apk/res/android')
                childDoc.appendChild(copy)
                def childFile = new File(dest, "$type/${childName}.xml")
                childFile.parentFile.mkdirs()
                TransformerFactory.newInstance().newTransformer().transform(new DOMSource(childDoc), new StreamResult(childFile))
                attr.parentNode.setAttribute(attr.getAttribute('name'), "@$type/$childName")
                attr.parentNode.removeChild(attr)
            }
            def t = TransformerFactory.newInstance().newTransformer()
            t.setOutputProperty(OutputKeys.ENCODING, 'UTF-8')
            def sw = new StringWriter()
            t.transform(new DOMSource(doc), new StreamResult(sw))
            text = sw.toString()
        }
        out.text = text
    }
}

def symbolsDir = new File(target, 'aapt-symbols')
symbolsDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path, '-I', frameworkRes.path,
           '-J', gen.path, '-F', apk.path, '--output-text-symbols', symbolsDir.path, '-S', appRes.path]
libResDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(new StringBuffer(), err)
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$err")

// the final ids: "type name" -> R.txt line
def appPackage = props['android.package']
def symbols = new LinkedHashMap()
new File(symbolsDir, 'R.txt').eachLine { line ->
    def p = line.split(' ', 4)
    symbols["${p[1]} ${p[2]}".toString()] = line
}
def navigationIds = navigationNames.collect { "int navigation $it ${symbols["xml $it"].split(' ', 4)[3]}".toString() }
def writeR = { String pkg, Collection<String> lines ->
    def byType = new TreeMap()
    lines.each { line -> byType.computeIfAbsent(line.split(' ', 4)[1]) { [] } << line }
    def sb = new StringBuilder("/* Generated by build/android.groovy from aapt's symbols. */\npackage $pkg;\n\npublic final class R {\n")
    byType.each { type, ls ->
        sb << "  public static final class $type {\n"
        ls.each { line ->
            def (kind, t, name, value) = line.split(' ', 4)
            sb << "    public static final ${kind} ${name} = ${value};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def out = new File(gen, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = sb.toString()
}
writeR(appPackage, symbols.values() + navigationIds)
props['android.extraRPackages'].trim().split(/\s+/).each { writeR(it, symbols.values() + navigationIds) }
libraries.each { pkg, res, rTxt ->
    if (!pkg || pkg == appPackage || !rTxt.isFile()) return
    def lines = []
    rTxt.eachLine { line ->
        def p = line.split(' ', 4)
        def fin = p.length == 4 ? symbols["${p[1]} ${p[2]}".toString()] : null
        if (fin) lines << fin
    }
    writeR(pkg, lines)
}

// Robolectric's test config: only the app's manifest is seen, and the resources aapt linked
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${apk.path}
android_custom_package=${appPackage}
"""

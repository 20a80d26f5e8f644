import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build helper, run by the JDK's single-file source launcher from the Maven build (see pom.xml):
 *   java tools/AarBuild.java key=value ...
 * 1. every *.aar in mainAars: classes.jar + libs/*.jar -> classes, res/ -> work/res/NAME, package from its
 *    AndroidManifest.xml; every *.aar in testAars: classes.jar + libs/*.jar -> testClasses.
 * 2. aapt2 compile appRes and each aar's res; aapt2 link them (aars first, the app last, so the app's
 *    resources win) into apk, with R.java (final ids) for the manifest's package, extraPackages and every aar package,
 *    the app's assets, and the ids pinned in stableIds.
 */
public class AarBuild {
    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (String a : args) {
            o.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        }
        Path work = Paths.get(o.get("work"));
        delete(work);
        delete(Paths.get(o.get("java"))); // no stale R.java of a removed aar
        extract(Paths.get(o.get("testAars")), Paths.get(o.get("testClasses")), null, null);
        Set<String> packages = new LinkedHashSet<>(Arrays.asList(o.get("extraPackages").split(":")));
        List<String> link = new ArrayList<>(Arrays.asList(o.get("aapt2"), "link", "-o", o.get("apk"),
                "-I", o.get("framework"), "--manifest", o.get("manifest"), "--auto-add-overlay",
                "--java", o.get("java")));
        for (Path res : extract(Paths.get(o.get("mainAars")), Paths.get(o.get("classes")), work, packages)) {
            link.addAll(Arrays.asList("-R", compile(o.get("aapt2"), res, work)));
        }
        link.addAll(Arrays.asList("-R", compile(o.get("aapt2"), Paths.get(o.get("appRes")), work)));
        link.addAll(Arrays.asList("--extra-packages", String.join(":", packages)));
        if (Files.isRegularFile(Paths.get(o.get("stableIds")))) {
            link.addAll(Arrays.asList("--stable-ids", o.get("stableIds"))); // ids that the code names by number
        }
        if (Files.isDirectory(Paths.get(o.get("assets")))) {
            link.addAll(Arrays.asList("-A", o.get("assets")));
        }
        Files.createDirectories(Paths.get(o.get("java")));
        run(link);
        System.out.println("[AarBuild] linked " + o.get("apk") + "; R.java for " + packages);
    }

    /** Extracts classes of every aar in dir into out; with work != null also res/ (returned) and packages. */
    static List<Path> extract(Path dir, Path out, Path work, Set<String> packages) throws Exception {
        List<Path> resDirs = new ArrayList<>();
        if (!Files.isDirectory(dir)) {
            return resDirs;
        }
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, "*.aar")) {
            s.forEach(aars::add);
        }
        Collections.sort(aars);
        out = out.toAbsolutePath().normalize();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path res = work == null ? null : work.resolve("res").resolve(name).toAbsolutePath().normalize();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
                        try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                                if (!c.isDirectory() && !c.getName().startsWith("META-INF/")) {
                                    copy(in, out, c.getName());
                                }
                            }
                        }
                    } else if (res != null && n.startsWith("res/") && !e.isDirectory()) {
                        copy(zip.getInputStream(e), res, n.substring(4));
                    } else if (packages != null && n.equals("AndroidManifest.xml")) {
                        try (InputStream in = zip.getInputStream(e)) {
                            packages.add(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                    .parse(in).getDocumentElement().getAttribute("package"));
                        }
                    }
                }
            }
            if (res != null && Files.isDirectory(res)) {
                resDirs.add(res);
            }
            System.out.println("[AarBuild] " + name + " -> " + out + (res != null && Files.isDirectory(res) ? " + res" : ""));
        }
        return resDirs;
    }

    static void delete(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> all = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) all.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(p);
                }
            }
        }
    }

    static void copy(InputStream in, Path root, String name) throws IOException {
        Path target = root.resolve(name).normalize();
        if (!target.startsWith(root)) {
            throw new IOException("bad zip entry " + name);
        }
        Files.createDirectories(target.getParent());
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
    }

    static String compile(String aapt2, Path res, Path work) throws Exception {
        Path flat = work.resolve("flat").resolve(res.getFileName() + ".zip").toAbsolutePath();
        Files.createDirectories(flat.getParent());
        run(Arrays.asList(aapt2, "compile", "--dir", res.toString(), "-o", flat.toString()));
        return flat.toString();
    }

    static void run(List<String> cmd) throws Exception {
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) {
            throw new IllegalStateException("exit " + rc + ": " + String.join(" ", cmd));
        }
    }
}

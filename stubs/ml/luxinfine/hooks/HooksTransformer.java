// Stand-in for the LuxinFine Hooks transformer: finds the mod's @RawTransformer classes by scanning its class files and runs them on each class as it loads.
package ml.luxinfine.hooks;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import ml.luxinfine.helper.utils.objects.ClassAccessor;
import ml.luxinfine.hooks.api.IASMTransformer;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;

public class HooksTransformer implements IClassTransformer {
    private static final String ANNOTATION = "L" + IASMTransformer.RawTransformer.class.getName().replace('.', '/') + ";";
    private List<IASMTransformer> transformers;
    private boolean busy;

    @Override
    public synchronized byte[] transform(String name, String transformedName, byte[] bytes) {
        if (busy || bytes == null) return bytes;
        busy = true;
        try {
            if (transformers == null) transformers = load();
            if (transformers.isEmpty()) return bytes;
            ClassNode node = new ClassNode();
            new ClassReader(bytes).accept(node, 0);
            boolean changed = false;
            for (IASMTransformer t : transformers) {
                IASMTransformer.TransformResult r = t.transform(transformedName, node, new ClassAccessor(transformedName));
                if (r == IASMTransformer.TransformResult.PASS) continue;
                changed = true;
                if (r == IASMTransformer.TransformResult.FINAL) break;
            }
            if (!changed) return bytes;
            ClassWriter w = new Writer();
            node.accept(w);
            return w.toByteArray();
        } finally {
            busy = false;
        }
    }

    // Every class file under the roots that hold a manifest with FMLCorePluginContainsFMLMod, annotated, is built once.
    private List<IASMTransformer> load() {
        List<IASMTransformer> list = new ArrayList<>();
        ClassLoader loader = getClass().getClassLoader();
        try {
            for (URL u : Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                try (InputStream in = u.openStream()) {
                    if (new Manifest(in).getMainAttributes().getValue("FMLCorePluginContainsFMLMod") == null) continue;
                }
                for (String c : annotated(u)) list.add((IASMTransformer) Class.forName(c, true, loader).getConstructor().newInstance());
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load raw transformers", e);
        }
        return list;
    }

    private static List<String> annotated(URL manifest) throws IOException {
        List<String> found = new ArrayList<>();
        if (manifest.getProtocol().equals("jar")) {
            JarURLConnection conn = (JarURLConnection) manifest.openConnection();
            conn.setUseCaches(false);
            try (JarFile jar = conn.getJarFile()) {
                for (var e : Collections.list(jar.entries()))
                    if (e.getName().endsWith(".class")) try (InputStream in = jar.getInputStream(e)) {
                        check(in.readAllBytes(), found);
                    }
            }
        } else {
            Path root;
            try {
                root = Paths.get(manifest.toURI()).getParent().getParent();
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) check(Files.readAllBytes(p), found);
            }
        }
        return found;
    }

    private static void check(byte[] bytes, List<String> found) {
        ClassReader r = new ClassReader(bytes);
        r.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                if (desc.equals(ANNOTATION)) found.add(r.getClassName().replace('/', '.'));
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }

    // Computes frames without loading classes: supertypes are read from class bytes, unknown ones meet at Object.
    private static final class Writer extends ClassWriter {
        Writer() {
            super(COMPUTE_FRAMES);
        }

        @Override
        protected String getCommonSuperClass(String a, String b) {
            List<String> chain = new ArrayList<>();
            for (String c = a; c != null; c = superOf(c)) chain.add(c);
            for (String c = b; c != null; c = superOf(c)) if (chain.contains(c)) return c;
            return "java/lang/Object";
        }

        private static String superOf(String name) {
            if (name.equals("java/lang/Object")) return null;
            ClassLoader l = Thread.currentThread().getContextClassLoader();
            try (InputStream in = (l != null ? l : Writer.class.getClassLoader()).getResourceAsStream(name + ".class")) {
                if (in == null) return null;
                ClassReader r = new ClassReader(in);
                return (r.getAccess() & Opcodes.ACC_INTERFACE) != 0 ? null : r.getSuperName();
            } catch (IOException e) {
                return null;
            }
        }
    }
}

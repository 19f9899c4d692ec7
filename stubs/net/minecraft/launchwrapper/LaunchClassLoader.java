// Stand-in for LaunchWrapper LaunchClassLoader: loads the game's classes itself and runs the registered transformers on their bytes.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public class LaunchClassLoader extends ClassLoader {
    private static final String[] SHARED = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.junit.", "org.opentest4j.",
            "org.apiguardian.", "org.objectweb.asm.", "org.apache.logging.", "com.google.", "gnu.trove.", "io.netty.",
            "org.jetbrains.", "net.minecraft.launchwrapper."};
    private final List<IClassTransformer> transformers = new CopyOnWriteArrayList<>();
    private final Set<String> transformerExceptions = new HashSet<>();

    public LaunchClassLoader(ClassLoader parent) {
        super(parent);
    }

    public void registerTransformer(String name) {
        try {
            transformers.add((IClassTransformer) loadClass(name).getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // A transformer that fails to load throws here, where LaunchWrapper logs the error and
            // goes on.
            throw new RuntimeException(e);
        }
    }

    public void addTransformerExclusion(String prefix) {
        transformerExceptions.add(prefix);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String p : SHARED) if (name.startsWith(p)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            return c != null ? c : findClass(name);
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] b;
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            b = in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        if (transformerExceptions.stream().noneMatch(name::startsWith))
            for (IClassTransformer t : transformers) b = t.transform(name, name, b);
        return defineClass(name, b, 0, b.length);
    }
}

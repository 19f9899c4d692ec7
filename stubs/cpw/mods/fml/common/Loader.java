// Stand-in for FML 1.7.10 Loader: finds the @Mod class next to the coremod manifest, builds it and runs its phases.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.*;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.client.renderer.texture.TextureMap;
import org.objectweb.asm.*;

import java.io.InputStream;
import java.lang.reflect.*;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.jar.Manifest;
import java.util.stream.Stream;

public class Loader {
    /**
     * Ids in this set count as loaded with no mod class behind them, unlike FML, which reports
     * only the mods it found and built.
     */
    private static final Set<String> mods = new HashSet<>(List.of("appliedenergistics2", "ticlib", "MineTweaker3", "NotEnoughItems"));

    public static boolean isModLoaded(String modid) {
        return mods.contains(modid);
    }

    public static void load() throws Exception {
        ClassLoader l = Loader.class.getClassLoader();
        List<Object> found = new ArrayList<>();
        for (URL u : Collections.list(l.getResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = u.openStream()) {
                if (!"true".equals(new Manifest(in).getMainAttributes().getValue("FMLCorePluginContainsFMLMod"))) continue;
            }
            for (String name : modClasses(u)) {
                Class<?> c = Class.forName(name, true, l);
                Object mod = c.getConstructor().newInstance();
                mods.add(c.getAnnotation(Mod.class).modid());
                for (Field f : c.getDeclaredFields())
                    if (f.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        // Each static @Mod.Instance field gets the mod's own instance and the
                        // annotation's value is ignored, whereas in FML that value can name
                        // another mod to inject.
                        f.set(null, mod);
                    }
                found.add(mod);
            }
        }
        // Only these three phases run, without FML's construction, inter-mod message and
        // load-complete events.
        for (Object mod : found) fire(mod, new FMLPreInitializationEvent());
        for (Object mod : found) fire(mod, new FMLInitializationEvent());
        for (Object mod : found) fire(mod, new FMLPostInitializationEvent());
        // texture stitching: every block and item registers its icons
        TextureMap icons = new TextureMap();
        GameRegistry.blocks.values().forEach(b -> b.func_149651_a(icons));
        GameRegistry.items.values().forEach(i -> i.func_94581_a(icons));
    }

    private static void fire(Object mod, Object event) throws Exception {
        for (Method m : mod.getClass().getMethods())
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass())
                try {
                    m.invoke(mod, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception x ? x : e;
                }
    }

    // names of the classes annotated @Mod in the class-path entry (dir or jar) holding this manifest, read without loading them
    private static List<String> modClasses(URL manifest) throws Exception {
        List<byte[]> classes = new ArrayList<>();
        if (manifest.getProtocol().equals("jar")) {
            var jar = ((JarURLConnection) manifest.openConnection()).getJarFile();
            for (var e : Collections.list(jar.entries()))
                if (e.getName().endsWith(".class")) try (InputStream in = jar.getInputStream(e)) { classes.add(in.readAllBytes()); }
        } else try (Stream<Path> s = Files.walk(Paths.get(manifest.toURI()).getParent().getParent())) {
            for (Path p : (Iterable<Path>) s::iterator) if (p.toString().endsWith(".class")) classes.add(Files.readAllBytes(p));
        }
        List<String> names = new ArrayList<>();
        for (byte[] b : classes) {
            ClassReader r = new ClassReader(b);
            r.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                    if (desc.equals("Lcpw/mods/fml/common/Mod;")) names.add(r.getClassName().replace('/', '.'));
                    return null;
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }
        return names;
    }
}

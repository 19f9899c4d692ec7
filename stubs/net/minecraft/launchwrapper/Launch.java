// Stand-in for LaunchWrapper Launch: finds the coremods, starts the game in a LaunchClassLoader and prints what loaded.
package net.minecraft.launchwrapper;

import java.io.File;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import java.util.jar.Manifest;

public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();
    public static LaunchClassLoader classLoader;

    /**
     * Prints the loaded registries instead of reading launch arguments and running tweakers, as
     * LaunchWrapper's entry point does.
     */
    public static void main(String[] args) throws Exception {
        ClassLoader l = start();
        Class<?> ib = l.loadClass("net.minecraft.item.ItemBlock");
        print("Blocks", field(l, "cpw.mods.fml.common.registry.GameRegistry", "blocks"));
        Map<?, ?> items = new LinkedHashMap<>((Map<?, ?>) field(l, "cpw.mods.fml.common.registry.GameRegistry", "items"));
        items.values().removeIf(ib::isInstance);
        print("Items", items);
        print("Tile entities", field(l, "cpw.mods.fml.common.registry.GameRegistry", "tiles"));
        print("Enum constants added", field(l, "net.minecraftforge.common.util.EnumHelper", "added"));
        Object r = null;
        for (String m : new String[]{"instance", "registries", "cell", "getHandlers"}) r = call(r, r == null ? l.loadClass("appeng.api.AEApi") : null, m);
        print("AE cell handlers", r);
        print("Ore names", Arrays.asList((String[]) call(null, l.loadClass("net.minecraftforge.oredict.OreDictionary"), "getOreNames")));
        File cfg = new File("config", "ExtraAE.json");
        System.out.println("Config: " + cfg.getAbsolutePath() + (cfg.isFile() ? "" : " (missing)"));
    }

    public static synchronized ClassLoader start() throws Exception {
        if (classLoader != null) return classLoader;
        blackboard.put("fml.deobfuscatedEnvironment", false);
        LaunchClassLoader l = new LaunchClassLoader(Launch.class.getClassLoader());
        List<String> plugins = new ArrayList<>();
        // Coremods named by FMLCorePlugin in a manifest are loaded here directly, a step that
        // FML's tweaker takes in a real launch.
        for (URL u : Collections.list(l.getResources("META-INF/MANIFEST.MF")))
            try (InputStream in = u.openStream()) {
                String p = new Manifest(in).getMainAttributes().getValue("FMLCorePlugin");
                if (p != null) plugins.add(p);
            }
        plugins.add("ml.luxinfine.hooks.HooksLoadingPlugin");
        Map<String, Object> data = new HashMap<>(Map.of("runtimeDeobfuscationEnabled", true));
        for (String p : plugins) {
            Class<?> c = l.loadClass(p);
            for (Annotation a : c.getAnnotations())
                if (a.annotationType().getSimpleName().equals("TransformerExclusions"))
                    for (String e : (String[]) call(a, a.annotationType(), "value")) l.addTransformerExclusion(e);
            Object o = c.getConstructor().newInstance();
            c.getMethod("injectData", Map.class).invoke(o, data);
            String[] ts = (String[]) c.getMethod("getASMTransformerClass").invoke(o);
            if (ts != null) for (String t : ts) l.registerTransformer(t);
        }
        classLoader = l;
        l.loadClass("cpw.mods.fml.common.Loader").getMethod("load").invoke(null);
        return l;
    }

    private static Object call(Object o, Class<?> c, String name) throws Exception {
        Method m = (c != null ? c : o.getClass()).getMethod(name);
        m.setAccessible(true);
        return m.invoke(o);
    }

    private static Object field(ClassLoader l, String c, String name) throws Exception {
        return l.loadClass(c).getField(name).get(null);
    }

    private static void print(String title, Object o) {
        System.out.println(title + ":");
        if (o instanceof Map<?, ?> m) m.forEach((k, v) -> System.out.println("  " + k + " = " + (v instanceof Class<?> c ? c : v.getClass()).getName()));
        else for (Object e : (Iterable<?>) o) System.out.println("  " + (e instanceof Enum || e instanceof String ? e : e.getClass().getName()));
    }
}

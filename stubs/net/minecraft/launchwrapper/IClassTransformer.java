// Stand-in for LaunchWrapper IClassTransformer: only what ExtraAE calls.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}

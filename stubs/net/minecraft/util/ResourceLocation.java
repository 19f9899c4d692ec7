// Stand-in for Minecraft 1.7.10 ResourceLocation: a domain and a path.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain, path;

    public ResourceLocation(String domain, String path) {
        // A null or empty domain is kept as given, whereas Minecraft's constructor uses minecraft
        // in its place.
        this.domain = domain;
        this.path = path;
    }

    public ResourceLocation(String location) {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
    }

    public String func_110624_b() { return domain; }

    public String func_110623_a() { return path; }

    @Override
    public boolean equals(Object o) { return o instanceof ResourceLocation r && r.toString().equals(toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }

    @Override
    public String toString() { return domain + ":" + path; }
}

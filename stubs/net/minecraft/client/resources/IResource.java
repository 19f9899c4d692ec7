// Stand-in for Minecraft 1.7.10 IResource.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;

public interface IResource {
    InputStream func_110527_b() throws IOException;
}

// Stand-in for Minecraft 1.7.10 EntityPlayerMP: the server's player, made from a world and a name.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(World world, String name) {
        super(world, name);
    }
}

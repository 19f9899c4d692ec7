// Stand-in for Minecraft 1.7.10 ChunkCoordinates: a block position.
package net.minecraft.util;

public class ChunkCoordinates {
    public int field_71574_a, field_71572_b, field_71573_c;

    public ChunkCoordinates(int x, int y, int z) {
        field_71574_a = x;
        field_71572_b = y;
        field_71573_c = z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkCoordinates c && c.field_71574_a == field_71574_a && c.field_71572_b == field_71572_b && c.field_71573_c == field_71573_c;
    }

    @Override
    public int hashCode() {
        // This hash formula differs from Minecraft's, which combines the coordinates with bit
        // shifts.
        return (field_71574_a * 31 + field_71572_b) * 31 + field_71573_c;
    }
}

/*
 * Shows the processor unifier screen and, on every foreground pass, recomputes two totals by
 * scanning the tile's internal inventory: crafting storage in bytes and the co-processor count.
 * Only block items count. Each recognized block and metadata value adds a fixed amount per item in
 * the stack, and unknown blocks or metadata add nothing. The totals are drawn under a fixed title
 * with a word form chosen by StringUtils.dependName, while the background pass only draws the
 * texture.
 */
package ru.bravazo.extraae.common.client.gui;

import appeng.api.AEApi;
import appeng.client.gui.AEBaseGui;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.common.container.ContainerProcessorUnifier;
import ru.bravazo.extraae.common.tile.TileProcessorUnifier;
import ru.bravazo.ticglib.api.utils.helpers.StringUtils;

public class GuiProcessorUnifier extends AEBaseGui {
    public static final ResourceLocation GUI_TEXTURE = new ResourceLocation("extraae", "textures/gui/gui_block_unifier.png");
    private final TileProcessorUnifier tile;
    protected final ContainerProcessorUnifier container;

    public GuiProcessorUnifier(ContainerProcessorUnifier container) {
        super(container);
        this.container = container;
        this.tile = container.getTile();
        field_146999_f = 212;
        field_147000_g = 202;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
    }

    @Override
    public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
        // accel sums co-processors as an int, while bytes is a long so that sums over many large
        // stacks stay exact.
        int accel = 0;
        long bytes = 0;
        for (int i = 0; i < tile.getInternalInventory().func_70302_i_(); i++) {
            ItemStack itemStack = tile.getInternalInventory().func_70301_a(i);
            // Empty slots and non-block items are skipped.
            if (itemStack != null) {
                Item item = itemStack.func_77973_b();
                if (item instanceof ItemBlock) {
                    Block block = ((ItemBlock) item).field_150939_a;
                    int size = itemStack.field_77994_a;
                    if (block == AEApi.instance().definitions().blocks().craftingStorage1k().maybeBlock().get()) {
                        // AE storage metadata 0 to 3 adds 1024, 4096, 16384 or 65536 bytes per
                        // item, with 1L keeping each product in long arithmetic; for example, 3
                        // items of metadata 1 add 12288.
                        switch (itemStack.func_77960_j()) {
                            case 0:
                                bytes += (1L << 10) * size;
                                break;
                            case 1:
                                bytes += (1L << 12) * size;
                                break;
                            case 2:
                                bytes += (1L << 14) * size;
                                break;
                            case 3:
                                bytes += (1L << 16) * size;
                                break;
                        }
                    } else if (block == ExtraAE.getInstance().getRegistry().getBlockExtraCraftingStorage()) {
                        // The extra storage block continues the scale by factors of 4: metadata 0
                        // to 3 adds 262144, 1048576, 4194304 or 16777216 bytes per item.
                        switch (itemStack.func_77960_j()) {
                            case 0:
                                bytes += (1L << 18) * size;
                                break;
                            case 1:
                                bytes += (1L << 20) * size;
                                break;
                            case 2:
                                bytes += (1L << 22) * size;
                                break;
                            case 3:
                                bytes += (1L << 24) * size;
                                break;
                        }
                    } else if (block == AEApi.instance().definitions().blocks().craftingUnit().maybeBlock().get()) {
                        // Only metadata 1 of the AE crafting unit counts, at one co-processor per
                        // item.
                        if (itemStack.func_77960_j() == 1) {
                            accel += size;
                        }
                    } else if (block == ExtraAE.getInstance().getRegistry().getBlockExtraCraftingUnit()) {
                        // Extra crafting units add 8, 16, 32 or 64 per item for metadata 0 to 3,
                        // so 2 items of metadata 2 add 64.
                        switch (itemStack.func_77960_j()) {
                            case 0:
                                accel += 8 * size;
                                break;
                            case 1:
                                accel += 16 * size;
                                break;
                            case 2:
                                accel += 32 * size;
                                break;
                            case 3:
                                accel += 64 * size;
                                break;
                        }
                    }
                }
            }
        }
        // dependName picks one of the three Russian word forms from the number.
        String dependByte = StringUtils.dependName(bytes, "байт", "байта", "байтов");
        String dependAccel = StringUtils.dependName(accel, "штука", "штуки", "штук");
        // Locale.US with %,d groups digits with commas, so 12288 prints as 12,288 whatever the
        // player's locale.
        field_146289_q.func_85187_a("Хранилище: " + String.format(Locale.US, "%,d", bytes) + " " + dependByte,
                13, 34, 0x404040, false);
        field_146289_q.func_85187_a("Сопроцессоры: " + StringUtils.formatInt(accel) + " " + dependAccel,
                13, 74, 0x404040, false);
        StringUtils.drawCenteredText(field_146289_q, "Объединитель ЦП", 94, 5, 0x404040);
    }

    @Override
    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(GUI_TEXTURE);
        this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }
}

/*
 * Defines a crafting-storage block variant with its own tile entity, whose texture depends on its
 * metadata. Icon registration loads a base icon plus three arrays of four tiered icons, each named
 * with a suffix X2, X4, X8 or X16, which is double the meta values 1, 2, 4 and 8. The icon lookup
 * maps metadata onto those arrays. The creative list offers metas 0 to 3, and the unlocalized name
 * turns those same metas into the matching X2 to X16 suffix.
 */
package ru.bravazo.extraae.common.block;

import appeng.block.AEBaseItemBlock;
import appeng.block.crafting.BlockCraftingUnit;
import appeng.client.texture.FlippableIcon;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.IResource;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.common.tile.TileEntityExtraCraftingUnit;
import ru.bravazo.simplecore.api.block.IHasItemBlock;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;

/**
 * Блок в котором хранятся расширения добавляемые к заготовкам под блоки крафтового хранилища
 */
public class BlockExtraCraftingUnit extends BlockCraftingUnit
	implements IHasRegistrationName, IHasItemBlock<AEBaseItemBlock> {

	//Сколько иконок, столько типов расширений что блок поддерживает
	private final IIcon[] iconCraftingAccelerator = new IIcon[4];
	/**
	 * Index 0 to 3 holds tiers X2 to X16, filled during icon registration and returned for
	 * metadata 12 to 15.
	 */
	private final IIcon[] iconCraftingUnitFit = new IIcon[4];
	/**
	 * Returned for metadata 8 to 11, same tier order as the other arrays.
	 */
	private final IIcon[] iconCraftingAcceleratorFit = new IIcon[4];

	public BlockExtraCraftingUnit() {
		super();
		this.setTileEntity(TileEntityExtraCraftingUnit.class);
		this.func_149663_c("extraae.blockExtraCraftingUnit");
		this.func_149647_a(ExtraAE.getCreativeTab());
	}

	/**
	 * Every metadata value gets a fresh tile of the same class; the arguments are not read.
	 */
	public TileEntity createTileEntity(final World world, final int metadata) {
		return new TileEntityExtraCraftingUnit();
	}

	@Override
	public void func_149651_a(final IIconRegister iconRegister) {
		// The parent registers its icons first, so the assignments below overwrite the base icon
		// it set.
		super.func_149651_a(iconRegister);

		// A null substitute makes optionalIcon skip the resource check and register the name
		// directly.
		field_149761_L = optionalIcon(iconRegister, "extraae:crafting_unit/blockExtraCraftingUnit", null);
		// Each meta value becomes a suffix by doubling, e.g. i = 3 gives meta 8 and the names
		// ending in "X16".
		final int[] metaValues = {1, 2, 4, 8};
		for (int i = 0; i < 4; i++) {
			final int meta = metaValues[i];
			final String multiplier = "X" + (meta * 2);
			iconCraftingAccelerator[i] = optionalIcon(
				iconRegister,
				"extraae:crafting_unit/blockExtraCraftingAccelerator" + multiplier,
				null
			);
			iconCraftingAcceleratorFit[i] = optionalIcon(
				iconRegister,
				"extraae:crafting_unit/blockExtraCraftingAcceleratorFit" + multiplier,
				null
			);
			iconCraftingUnitFit[i] = optionalIcon(
				iconRegister,
				"extraae:crafting_unit/blockExtraCraftingUnitFit" + multiplier,
				null
			);
		}
	}

	@Override
	public IIcon func_149691_a(final int direction, final int metadata) {
		// Direction is ignored. Meta 0 and any value not listed (4 to 7, or above 15) fall to the
		// default X2 accelerator icon. Meta 1 to 3 give accelerator X4 to X16, 8 to 11 give
		// accelerator-fit X2 to X16, and 12 to 15 give unit-fit X2 to X16.
		switch (metadata) {
			case 1:
				return iconCraftingAccelerator[1];
			case 2:
				return iconCraftingAccelerator[2];
			case 3:
				return iconCraftingAccelerator[3];
			case 8:
				return iconCraftingAcceleratorFit[0];
			case 9:
				return iconCraftingAcceleratorFit[1];
			case 10:
				return iconCraftingAcceleratorFit[2];
			case 11:
				return iconCraftingAcceleratorFit[3];
			case 12:
				return iconCraftingUnitFit[0];
			case 13:
				return iconCraftingUnitFit[1];
			case 14:
				return iconCraftingUnitFit[2];
			case 15:
				return iconCraftingUnitFit[3];
			default:
				return iconCraftingAccelerator[0];
		}
	}

	//Сокращение, запаковывает в FlippableIcon иконку из оригинального метода
	public FlippableIcon optionalIcon(
		final IIconRegister iconRegister,
		final String name,
		final IIcon substitute) {
		// Unwraps the substitute through any number of nested FlippableIcon layers so the result
		// is never wrapped twice.
		IIcon tmp = substitute;
		while (tmp instanceof FlippableIcon) {
			tmp = ((FlippableIcon) tmp).getOriginal();
		}
		// With a non-null substitute, the texture file is looked up first. It is built as the
		// name's domain plus "textures/blocks/crafting_unit/" plus the name's path plus ".png". If
		// the lookup throws, the unwrapped substitute is used instead; otherwise the name itself
		// is registered.
		if (tmp != null) {
			try {
				ResourceLocation resLoc = new ResourceLocation(name);
				resLoc = new ResourceLocation(
					resLoc.func_110624_b(),
					String.format("%s/%s%s", "textures/blocks/crafting_unit", resLoc.func_110623_a(), ".png")
				);
				// Goes through the client Minecraft instance and its resource manager, so this
				// path only works on the client.
				final IResource res = Minecraft.func_71410_x().func_110442_L().func_110536_a(resLoc);
				if (res != null) {
					return new FlippableIcon(iconRegister.func_94245_a(name));
				}
			} catch (final Throwable e) {
				return new FlippableIcon(tmp);
			}
		}
		return new FlippableIcon(iconRegister.func_94245_a(name));
	}

	@SideOnly(Side.CLIENT)
	public void getCheckedSubBlocks(final Item item, final CreativeTabs creativeTab, final List<ItemStack> itemStacks) {
		// Only metas 0 to 3 are listed; these select the X2 to X16 accelerator icons and names.
		itemStacks.add(new ItemStack(this, 1, 0));
		itemStacks.add(new ItemStack(this, 1, 1));
		itemStacks.add(new ItemStack(this, 1, 2));
		itemStacks.add(new ItemStack(this, 1, 3));
	}

	@Override
	public String getUnlocalizedName(final ItemStack itemStack) {
		// Example: meta 2 gives "tile.extraae.blockExtraCraftingUnitX8".
		return "tile.extraae.blockExtraCraftingUnitX" + getMetaName(itemStack);
	}

	private String getMetaName(final ItemStack itemStack) {
		// Every meta outside 1 to 3, including the fit metas 8 to 15, reads as "2".
		switch (itemStack.func_77960_j()) {
			case 1:
				return "4";
			case 2:
				return "8";
			case 3:
				return "16";
			default:
				return "2";
		}
	}

	@Override
	public @NotNull Class<AEBaseItemBlock> getItemClass() {
		return AEBaseItemBlock.class;
	}

	@Override
	public @NotNull String getRegistrationName() {
		// This registration name carries no tier suffix, unlike the per-stack unlocalized names.
		return "tile.extraae.blockExtraCraftingUnit";
	}
}

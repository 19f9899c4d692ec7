/*
 * Client-only renderer for the level maintainer model, both as an item and as a placed block. Each
 * path saves the matrix, applies a translation and Y rotation for the view, passes a texture to
 * func_147499_a, replays the model's display list and restores the matrix. Placed blocks are
 * rotated by one of four angles mapped from the tile's func_145832_p value. The texture depends on
 * the tile's power state: powered tiles use the active texture instead of the model's own.
 */
package ru.bravazo.extraae.common.client.renderer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ru.bravazo.extraae.common.tile.TileLevelMaintainer;
import ru.bravazo.simplecore.api.renderer.tileentity.AbstractTileEntityModelRenderer;

@SideOnly(Side.CLIENT)
public class BlockRendererLevelMaintainer extends AbstractTileEntityModelRenderer<TileLevelMaintainer> {

	/**
	 * Resolved under the extraae resource domain. It is built once and reused on every frame where
	 * the tile is powered.
	 */
	private static final ResourceLocation TEXTURE_ACTIVE = new ResourceLocation("extraae", "textures/blocks/blockLevelMaintainer_active.png");

	/**
	 * Returning true for every type sends all item views to renderItem.
	 */
	public boolean handleRenderType(final ItemStack itemStack, final IItemRenderer.ItemRenderType itemRenderType) {
		return true;
	}

	/**
	 * Forge's helpers are kept on for every helper kind.
	 */
	public boolean shouldUseRenderHelper(final IItemRenderer.ItemRenderType type, final ItemStack item, final IItemRenderer.ItemRendererHelper helper) {
		return true;
	}

	public void renderItem(final IItemRenderer.ItemRenderType type, final ItemStack itemStack, final Object... objects) {
		// The push and the final pop keep these view transforms from affecting later rendering.
		GL11.glPushMatrix();
		if(type == IItemRenderer.ItemRenderType.EQUIPPED) {
			GL11.glTranslatef(0.3F, -0.1F, 0.3F); // Положение от третьего лица.
			GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
		} else if(type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON) {
			GL11.glTranslatef(0.5F, 0.5F, 0.3F); //Положение от первого лица.
			GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
		} else if(type == IItemRenderer.ItemRenderType.INVENTORY) {
			GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
		} else if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glRotatef( -90.0F, 0.0F, 1.0F, 0.0F);
		}
		// The item form always uses the model's own texture, whatever the power state.
		func_147499_a(getModel().getModelTexture());
		GL11.glCallList(getModel().getModelAddress());

		GL11.glPopMatrix();
	}

	@Override
	public void renderTileEntity(final TileLevelMaintainer tileEntity, final double x, final double y, final double z, final float dataGeneral) {
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z );
		// Centring on the block makes the Y rotation turn the model in place.
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
		// Source-alpha blending shows translucent texels. It is switched off before the pop.
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glScalef(1.0F, 1.0F, 1.0F); // масштаб

		// поворот модели по метаданным
		float meta = tileEntity.func_145832_p();

		// Exact float comparisons give the same mapping as a switch. For example, 0 gives 180
		// degrees, 1 gives 90, 3 gives -90, and 2 or any other value gives 0.
		if (meta == 0f) {
			meta = 180.0F;
		} else if (meta == 1f) {
			meta = 90.0F;
		} else if (meta == 3f) {
			meta = -90.0F;
		} else {
			meta = 0.0F;
		}

		GL11.glRotatef(meta, 0.0F, 1.0F, 0.0F);
		// Only the texture follows the power state. The display list is the same, so powered and
		// unpowered blocks share one geometry.
		func_147499_a(tileEntity.isPowered() ? TEXTURE_ACTIVE : getModel().getModelTexture());
		GL11.glCallList(getModel().getModelAddress());
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}
}

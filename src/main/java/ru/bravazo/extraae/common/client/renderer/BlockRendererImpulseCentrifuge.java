/*
 * Client-only renderer that draws the impulse centrifuge model in item form and as a placed block.
 * Both paths push the GL matrix, apply a translation and Y-axis rotation for the view, pass the
 * model texture to func_147499_a, call the model's display list and pop the matrix. For placed
 * blocks, the rotation is picked from four angles using the tile's func_145832_p value.
 */
package ru.bravazo.extraae.common.client.renderer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ru.bravazo.extraae.common.tile.machine.TileEntityImpulseCentrifuge;
import ru.bravazo.simplecore.api.renderer.tileentity.AbstractTileEntityModelRenderer;

@SideOnly(Side.CLIENT)
public class BlockRendererImpulseCentrifuge extends AbstractTileEntityModelRenderer<TileEntityImpulseCentrifuge> {

	/**
	 * True for every render type, so all item views are drawn by renderItem.
	 */
	public boolean handleRenderType(final ItemStack itemStack, final IItemRenderer.ItemRenderType itemRenderType) {
		return true;
	}

	/**
	 * Forge's helpers stay on for every helper kind.
	 */
	public boolean shouldUseRenderHelper(final IItemRenderer.ItemRenderType type, final ItemStack item, final IItemRenderer.ItemRendererHelper helper) {
		return true;
	}

	public void renderItem(final IItemRenderer.ItemRenderType type, final ItemStack itemStack, final Object... objects) {
		// Pairing this push with the pop at the end confines the view transforms to this item
		// draw.
		GL11.glPushMatrix();
		if(type == IItemRenderer.ItemRenderType.EQUIPPED) {
			GL11.glTranslatef(0.3f, -0.1f, 0.3f); // Положение от третьего лица.
			GL11.glRotatef(90f, 0F, 1F, 0F);
		} else if(type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON) {
			GL11.glTranslatef(0.5f, 0.5f, 0.3f); //Положение от первого лица.
			GL11.glRotatef(90f, 0F, 1F, 0F);
		} else if(type == IItemRenderer.ItemRenderType.INVENTORY ){
			GL11.glRotatef(180f, 0F, 1F, 0F);
		} else if (type == IItemRenderer.ItemRenderType.ENTITY) {
			GL11.glRotatef(-90f, 0F, 1F, 0F);
		}
		// Render types with no branch above draw with no translation or rotation.
		func_147499_a(getModel().getModelTexture());
		GL11.glCallList(getModel().getModelAddress());

		GL11.glPopMatrix();
	}

	@Override
	public void renderTileEntity(final TileEntityImpulseCentrifuge tileEntity, final double x, final double y, final double z, final float dataGeneral) {
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z );
		// The half-block offset moves the pivot to the block's centre, so the rotation below keeps
		// the model inside its block space.
		GL11.glTranslatef(0.5f, 0.5f, 0.5f);
		// Blending uses source alpha for translucent texels and is disabled again before
		// returning.
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glScalef(1.0f, 1.0f, 1.0f); // масштаб

		// поворот модели по метаданным
		float meta=tileEntity.func_145832_p();

		// The float is truncated to int. Worked through: 0 gives 180 degrees, 1 gives 90, 3 gives
		// -90, and 2 or any other value gives 0.
		switch ((int)meta) 
		{
		case 0:
			meta = 180f;
			break;
		case 1:
			meta = 90f;
			break;
		case 3:
			meta = -90f;
			break;
		default:
			meta = 0f;
			break;
		}
		GL11.glRotatef(meta, 0F, 1F, 0F);
		func_147499_a(getModel().getModelTexture());
		GL11.glCallList(getModel().getModelAddress());
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}
}

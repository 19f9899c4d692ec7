/*
 * Client-only renderer for the processor unifier model, used for item views and for placed blocks.
 * Each path pushes the matrix, applies translations and Y-axis rotations, passes the model texture
 * to func_147499_a, calls the model's display list and pops the matrix. Item views add a fixed
 * quarter-turn offset after the per-view rotation. Placed blocks map pairs of func_145832_p values
 * to four angles.
 */
package ru.bravazo.extraae.common.client.renderer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ru.bravazo.extraae.common.tile.TileProcessorUnifier;
import ru.bravazo.simplecore.api.renderer.tileentity.AbstractTileEntityModelRenderer;

@SideOnly(Side.CLIENT)
public class BlockRendererProcessorUnifier extends AbstractTileEntityModelRenderer<TileProcessorUnifier> {

	/**
	 * True for every render type, so renderItem draws the item in all views.
	 */
	public boolean handleRenderType(final ItemStack itemStack, final IItemRenderer.ItemRenderType itemRenderType) {
		return true;
	}

	/**
	 * Forge's helpers are used for each helper kind.
	 */
	public boolean shouldUseRenderHelper(final IItemRenderer.ItemRenderType type, final ItemStack item, final IItemRenderer.ItemRendererHelper helper) {
		return true;
	}

	public void renderItem(final IItemRenderer.ItemRenderType type, final ItemStack itemStack, final Object... objects) {
		// Saved here and restored at the end, so the view rotations do not leak into later draws.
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
		// This 270-degree turn is applied after the view rotation in every case, including render
		// types with no branch above. For example, an inventory item ends at 180 + 270 = 450
		// degrees, which matches a 90-degree turn.
		GL11.glRotatef(270f, 0F, 1F, 0F);
		func_147499_a(getModel().getModelTexture());
		GL11.glCallList(getModel().getModelAddress());

		GL11.glPopMatrix();
	}

	@Override
	public void renderTileEntity(final TileProcessorUnifier tileEntity, final double x, final double y, final double z, final float dataGeneral) {
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z );
		// The half-block shift places the pivot at the block's centre before rotating.
		GL11.glTranslatef(0.5f, 0.5f, 0.5f);
		// Source-alpha blending is enabled for translucent texels and disabled again before the
		// pop.
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glScalef(1.0f, 1.0f, 1.0f); // масштаб

		// поворот модели по метаданным; прочие значения поворачивают на сам номер
		float meta=tileEntity.func_145832_p();

		// Values come in pairs that share an angle: 8 and 12 give 90 degrees, 9 and 13 give 0, 10
		// and 14 give -90, and 11 and 15 give 180.
		switch ((int)meta) 
		{
		case 8:
		case 12:
			meta = 90f;
			break;
		case 9:
		case 13:
			meta = 0f;
			break;
		case 10:
		case 14:
			meta = -90f;
			break;
		case 11:
		case 15:
			meta = 180f;
			break;
		default:
			break;
		}
		GL11.glRotatef(meta, 0F, 1F, 0F);
		func_147499_a(getModel().getModelTexture());
		GL11.glCallList(getModel().getModelAddress());
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}
}

/*
 * Edits five level-maintainer rows, each with a request count field, a batch size field, a
 * one-character priority area and an on/off button, all mirroring values in the
 * TileLevelMaintainer. The widgets are built and filled from the tile in func_73866_w_, so
 * drawing, key handling and receiveUpdate depend on it having run. Every accepted edit is written
 * to the local tile first and then sent to the server as a GuiLevelMaintainerPacket whose payload
 * is "index:value". receiveUpdate copies tile values back into the widgets. Counts use tile
 * indices 0 to 4 and batch sizes use 5 to 9, and numberChange splits indices the same way.
 */
package ru.bravazo.extraae.common.client.gui;

import appeng.client.gui.AEBaseGui;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import ru.bravazo.extraae.asm.network.NetworkManager;
import ru.bravazo.extraae.common.client.widget.GuiTextArea;
import ru.bravazo.extraae.common.client.widget.GuiTextFieldLevelMaintainer;
import ru.bravazo.extraae.common.client.widget.INumberChangeListener;
import ru.bravazo.extraae.common.client.widget.button.LevelMaintainerStateButton;
import ru.bravazo.extraae.common.container.ContainerLevelMaintainer;
import ru.bravazo.extraae.common.tile.TileLevelMaintainer;
import ru.bravazo.extraae.manager.network.GuiLevelMaintainerPacket;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.ticglib.api.utils.helpers.StringUtils;

public class GuiLevelMaintainer extends AEBaseGui implements INumberChangeListener {
    public static final ResourceLocation GUI_TEXTURE = new ResourceLocation("extraae", "textures/gui/gui_level_maintainer.png");
    private final TileLevelMaintainer tile;
    protected final ContainerLevelMaintainer container;
    /**
     * The four arrays hold one widget per row and stay null until func_73866_w_ fills them. The
     * key and mouse handlers check for null, but drawBG and receiveUpdate do not.
     */
    private final GuiTextFieldLevelMaintainer[] countFields = new GuiTextFieldLevelMaintainer[5];
    private final GuiTextFieldLevelMaintainer[] batchFields = new GuiTextFieldLevelMaintainer[5];
    private final GuiTextArea[] priorityFields = new GuiTextArea[5];
    private final LevelMaintainerStateButton[] stateButtons = new LevelMaintainerStateButton[5];

    public GuiLevelMaintainer(ContainerLevelMaintainer container) {
        super(container);
        this.container = container;
        this.tile = container.getTile();
        field_146999_f = 188;
        field_147000_g = 221;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Key repeat is turned on here and back off in func_146281_b, so the two calls must stay
        // paired.
        Keyboard.enableRepeatEvents(true);

        for (int id = 0; id < 5; id++) {
            // Rows sit 20 pixels apart; the count field gets id 0 to 4 and the batch field gets
            // that id plus 5, matching the tile's count indices.
            countFields[id] = new GuiTextFieldLevelMaintainer(this, this, id, (field_147003_i + 29), field_147009_r + 27 + id * 20);
            countFields[id].setText(String.valueOf(tile.getCount(id)));
            batchFields[id] = new GuiTextFieldLevelMaintainer(this, this, id + 5, (field_147003_i + 94), field_147009_r + 27 + id * 20);
            // Batch sizes are shown capped at 1024, so a stored 5000 appears as 1024.
            batchFields[id].setText(String.valueOf(Math.min(tile.getCount(id + 5), 1024)));
            priorityFields[id] = new GuiTextArea(field_146289_q, field_147003_i + 169, field_147009_r + 26 + 20 * id, 13, 13, 1, true);
            priorityFields[id].setMaxGuiLength(3);
            // A one-character limit restricts the typed priority to a single digit from 0 to 9, or
            // a lone sign.
            priorityFields[id].setMaxStringLength(1);
            priorityFields[id].setFocused(false);
            priorityFields[id].writeText(String.valueOf(tile.getPriority(id)));
            stateButtons[id] = new LevelMaintainerStateButton(id, field_147003_i + 155, field_147009_r + 26 + 20 * id, "");
            stateButtons[id].setState(tile.getEnabled(id));
            field_146292_n.add(stateButtons[id]);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        int firstFieldX;
        int secondFieldX;
        int firstFieldY;
        // Hover boxes use coordinates relative to field_147003_i and field_147009_r. The count
        // column spans 36 to 95, the batch column 101 to 160 and the priority column 169 to 182,
        // each 11 pixels tall from the row's y.
        for (int id = 0; id < 5; id++) {
            firstFieldX = 36;
            secondFieldX = 101;
            firstFieldY = 27 + id * 20;

            if (isMouseOver(mouseX, mouseY, firstFieldX, firstFieldX + 59, firstFieldY, firstFieldY + 11)) {
                drawHoveringText(StringUtils.addSpecialTooltip(StatCollector.func_74838_a("extraae.level_maintainer.request_size"),
                        StatCollector.func_74838_a("extraae.level_maintainer.request_size.1"), 45),
                        mouseX, mouseY, field_146289_q);
            }

            if (isMouseOver(mouseX, mouseY, secondFieldX, secondFieldX + 59, firstFieldY, firstFieldY + 11)) {
                drawHoveringText(StringUtils.addSpecialTooltip(StatCollector.func_74838_a("extraae.level_maintainer.batch_size"),
                        StatCollector.func_74838_a("extraae.level_maintainer.batch_size.1"), 45),
                        mouseX, mouseY, field_146289_q);
            }

            if (isMouseOver(mouseX, mouseY, 169, 182, firstFieldY, firstFieldY + 11)) {
                drawHoveringText(StringUtils.addSpecialTooltip(StatCollector.func_74838_a("extraae.level_maintainer.priority"),
                        StatCollector.func_74838_a("extraae.level_maintainer.priority.1"), 45),
                        mouseX, mouseY, field_146289_q);
            }
        }
    }

    @Override
    public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
        StringUtils.drawCenteredText(field_146289_q, StatCollector.func_74838_a("tile.extraae.blockLevelMaintainer.name"), 94, 6, 0x404040);
    }

    @Override
    protected void func_146284_a(GuiButton btn) {
        try {
            super.func_146284_a(btn);
            if (btn instanceof LevelMaintainerStateButton) {
                // Button ids are 0 to 4, so the modulo picks the same button, and its id then
                // serves as the tile index.
                LevelMaintainerStateButton active = stateButtons[btn.field_146127_k % 5];
                int index = active.field_146127_k;
                boolean wasEnabled = tile.getEnabled(index);
                tile.setEnabled(index, !wasEnabled);
                // The payload carries the new state, so disabling row 2 sends "2:0" and enabling
                // it sends "2:1".
                NetworkManager.instance.sendToServer(new GuiLevelMaintainerPacket("AutoCrafter.StateChange", index + ":" + (wasEnabled ? 0 : 1)));
                active.setState(!wasEnabled);
            }
        } catch (Throwable ex) {
            throw ex;
        }
    }

    @Override
    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(GUI_TEXTURE);
        this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
        // The fields are drawn in the background pass after the texture, so they sit over it.
        for (int i = 0; i < 5; i++) {
            countFields[i].drawTextBox();
            batchFields[i].drawTextBox();
            priorityFields[i].drawTextBox();
        }
    }

    @Override
    protected void func_73869_a(char character, int key) {
        // Keys that func_146983_a accepts go straight to the superclass and never reach any field.
        if (func_146983_a(key)) {
            super.func_73869_a(character, key);
        } else {
            for (int i = 0; i < 5; i++) {
                // Each focused priority area takes the key first, and its first line is parsed
                // afterward.
                if (priorityFields[i] != null && priorityFields[i].isFocused()) {
                    this.priorityFields[i].textAreaKeyTyped(character, key);
                    if (this.priorityFields[i].getText() != null) {
                        String text = this.priorityFields[i].getText()[0];
                        try {
                            int priority = Integer.parseInt(text);
                            if (priority > 9) priority = 9;
                            // On a valid number the tile is updated locally before the packet is
                            // sent.
                            this.tile.setPriority(i, priority);
                            NetworkManager.instance.sendToServer(new GuiLevelMaintainerPacket("AutoCrafter.PriorityChange", i + ":" + priority));
                        } catch (Throwable e) {
                            // A failed parse sends nothing. The error toast appears only for
                            // non-empty text, so clearing the area with backspace stays silent.
                            if (!text.isEmpty()) {
                                SimpleToast.addOrUpdate(SimpleToast.Icon.INFO, SimpleToast.Type.ERROR,
                                        new ChatComponentText("Ошибка!"),
                                        new ChatComponentText("Вводите только цифры."),
                                        5000);
                            }
                        }
                    }
                }
            }

            // Only delete, the arrow keys, backspace, minus and digits are offered to the number
            // fields; every other key goes to the superclass.
            if (key == Keyboard.KEY_DELETE || key == Keyboard.KEY_RIGHT || key == Keyboard.KEY_LEFT || key == Keyboard.KEY_BACK
                    || character == '-' || Character.isDigit(character)) {
                GuiTextFieldLevelMaintainer box = findFocusedBox();
                // When no number field is focused, or the field rejects the key, the key falls
                // through to the superclass.
                if (box != null && box.textboxKeyTyped(character, key)) {
                    // Leading zeros are stripped only for the sign check, so "007" becomes "7" and
                    // an empty result becomes "0". The box text itself changes only when the value
                    // is negative; for example, "-5" is replaced by "1". A lone "-" fails to parse
                    // and is left as typed.
                    String out = box.getText().replaceAll("^0+", "");
                    if (out.isEmpty()) out = "0";
                    try {
                        long result = Long.parseLong(out);
                        if (result < 0) box.setText("1");
                    } catch (NumberFormatException ignored) {
                    }
                } else {
                    super.func_73869_a(character, key);
                }
            } else {
                super.func_73869_a(character, key);
            }
        }
    }

    @Nullable
    private GuiTextFieldLevelMaintainer findFocusedBox() {
        // Within a row the count field is checked before the batch field, and the first focused
        // field found is returned.
        for (int i = 0; i < 5; i++) {
            if (countFields[i] != null && countFields[i].isFocused()) return countFields[i];
            if (batchFields[i] != null && batchFields[i].isFocused()) return batchFields[i];
        }
        return null;
    }

    @Override
    public void numberChange(int index) {
        // The old value is read from the tile so that only real changes are sent.
        int oldVal = tile.getCount(index);
        int newVal = 0;
        try {
            if (index >= 0 && index < 5) {
                newVal = Integer.parseInt(countFields[index].getText());
            }
            if (index >= 5 && index < 10) {
                // Batch input is capped at 1024: typing 2000 for index 7 stores 1024, and nothing
                // is sent if the tile already holds 1024.
                newVal = Math.min(Integer.parseInt(batchFields[index - 5].getText()), 1024);
            }
            if (oldVal != newVal) {
                tile.setCount(index, newVal);
                NetworkManager.instance.sendToServer(new GuiLevelMaintainerPacket("AutoCrafter.CountChange", index + ":" + newVal));
            }
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void drawHoverText(List<String> list, int x, int y) {
        drawHoveringText(list, x, y, field_146289_q);
    }

    @Override
    public void func_73864_a(int xCoord, int yCoord, int mouseButton) {
        super.func_73864_a(xCoord, yCoord, mouseButton);
        // Every field gets the click, not just the one under the cursor, so each can update its
        // own focus.
        for (int i = 0; i < 5; i++) {
            if (countFields[i] != null) {
                countFields[i].mouseClicked(xCoord, yCoord, mouseButton);
            }
            if (batchFields[i] != null) {
                batchFields[i].mouseClicked(xCoord, yCoord, mouseButton);
            }
            if (priorityFields[i] != null) {
                priorityFields[i].mouseClicked(xCoord, yCoord, mouseButton);
            }
        }
    }

    /**
     * Overwrites all field texts with tile values, including a field the player is editing at that
     * moment.
     */
    public void receiveUpdate() {
        for (int i = 0; i < 5; i++) {
            countFields[i].setText(String.valueOf(tile.getCount(i)));
            batchFields[i].setText(String.valueOf(Math.min(tile.getCount(i + 5), 1024)));
            priorityFields[i].writeText(String.valueOf(tile.getPriority(i)));
        }
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Bounds are inclusive and offset by field_147003_i and field_147009_r.
     */
    private boolean isMouseOver(int mouseX, int mouseY, int x1, int x2, int y1, int y2) {
        return mouseX >= field_147003_i + x1 && mouseX <= field_147003_i + x2 && mouseY >= field_147009_r + y1 && mouseY <= field_147009_r + y2;
    }
}

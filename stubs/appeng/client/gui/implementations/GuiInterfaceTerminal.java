// Stand-in for AE2's GuiInterfaceTerminal: lists the grid's interfaces by name, one line of 9 pattern slots each (ExtraAE's coremod rewrites postUpdate, drawFG and drawBG).
package appeng.client.gui.implementations;

import appeng.api.networking.IGrid;
import appeng.client.gui.AEBaseGui;
import appeng.client.gui.widgets.GuiScrollbar;
import appeng.client.gui.widgets.MEGuiTextField;
import appeng.client.me.ClientDCInternalInv;
import appeng.client.me.SlotDisconnected;
import appeng.container.implementations.ContainerInterfaceTerminal;
import appeng.core.localization.GuiText;

import com.google.common.collect.HashMultimap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.lwjgl.opengl.GL11;

public class GuiInterfaceTerminal extends AEBaseGui {
    private static final int LINES_ON_PAGE = 6;
    private final HashMap<Long, ClientDCInternalInv> byId = new HashMap<>();
    private final HashMultimap<String, ClientDCInternalInv> byName = HashMultimap.create();
    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<Object> lines = new ArrayList<>();
    private final Map<String, Set<Object>> cachedSearches = new WeakHashMap<>();
    private boolean refreshList = false;
    private MEGuiTextField searchField;

    public GuiInterfaceTerminal(InventoryPlayer ip, IGrid grid) {
        super(new ContainerInterfaceTerminal(ip, grid));
        setScrollBar(new GuiScrollbar());
        field_146999_f = 195;
        field_147000_g = 222;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // AE2 passes typed keys to this field and refreshes the list as the text changes; this
        // class handles no keys, so typing never reaches the field.
        searchField = new MEGuiTextField(field_146289_q, field_147003_i + 104, field_147009_r + 4, 65, 12);
    }

    @Override
    public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
        field_146289_q.func_78276_b(getGuiDisplayName(GuiText.InterfaceTerminal.getLocal()), 8, 6, 4210752);
        field_146289_q.func_78276_b(GuiText.inventory.getLocal(), 8, field_147000_g - 96 + 3, 4210752);
        for (Iterator<Slot> i = field_147002_h.field_75151_b.iterator(); i.hasNext(); ) if (i.next() instanceof SlotDisconnected) i.remove();
        int ex = getScrollBar().getCurrentScroll();
        for (int x = 0, offset = 17; x < LINES_ON_PAGE && ex + x < lines.size(); x++, offset += 18) {
            Object line = lines.get(ex + x);
            if (line instanceof ClientDCInternalInv) {
                for (int z = 0; z < 9; z++) field_147002_h.field_75151_b.add(new SlotDisconnected((ClientDCInternalInv) line, z, z * 18 + 8, 1 + offset));
            } else {
                field_146289_q.func_78276_b((String) line, 10, 6 + offset, 4210752);
            }
        }
        if (searchField != null) searchField.func_146194_f();
    }

    @Override
    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        bindTexture("guis/interfaceterminal.png");
        func_73729_b(offsetX, offsetY, 0, 0, field_146999_f, field_147000_g);
        int ex = getScrollBar().getCurrentScroll();
        for (int x = 0, offset = 17; x < LINES_ON_PAGE && ex + x < lines.size(); x++, offset += 18) {
            if (lines.get(ex + x) instanceof ClientDCInternalInv) {
                GL11.glColor4f(1, 1, 1, 1);
                func_73729_b(offsetX + 7, offsetY + offset, 7, 139, 162, 18);
            }
        }
    }

    // one update from the container: "clear" empties the list; each "=<id base 36>" key carries an interface's name, sort key and changed slots
    public void postUpdate(NBTTagCompound in) {
        if (in.func_74767_n("clear")) {
            byId.clear();
            refreshList = true;
        }
        for (Object oKey : in.func_150296_c()) {
            String key = (String) oKey;
            if (!key.startsWith("=")) continue;
            try {
                NBTTagCompound invData = in.func_74775_l(key);
                ClientDCInternalInv current = getById(Long.parseLong(key.substring(1), 36), invData.func_74763_f("sortBy"), invData.func_74779_i("un"));
                for (int x = 0; x < current.getInventory().func_70302_i_(); x++) {
                    String which = Integer.toString(x);
                    if (invData.func_74764_b(which)) current.getInventory().func_70299_a(x, ItemStack.func_77949_a(invData.func_74775_l(which)));
                }
            } catch (NumberFormatException ignored) {
            }
        }
        if (refreshList) {
            refreshList = false;
            cachedSearches.clear();
            refreshList();
        }
    }

    private ClientDCInternalInv getById(long id, long sortBy, String string) {
        ClientDCInternalInv o = byId.get(id);
        if (o == null) {
            byId.put(id, o = new ClientDCInternalInv(9, id, sortBy, string));
            refreshList = true;
        }
        return o;
    }

    // rebuilds the lines: each name (filtered by the search text) followed by its interfaces in sort order
    void refreshList() {
        byName.clear();
        String search = searchField == null ? "" : searchField.func_146179_b().toLowerCase();
        Set<Object> cache = cachedSearches.get(search);
        if (cache == null) cachedSearches.put(search, cache = new HashSet<>());
        for (ClientDCInternalInv entry : byId.values()) {
            // AE2 also lists an interface when an item in its patterns matches the search text;
            // this stub tests names only.
            if (cache.contains(entry) || entry.getName().toLowerCase().contains(search)) {
                cache.add(entry);
                byName.put(entry.getName(), entry);
            }
        }
        names.clear();
        names.addAll(byName.keySet());
        Collections.sort(names);
        lines.clear();
        for (String n : names) {
            lines.add(n);
            ArrayList<ClientDCInternalInv> invs = new ArrayList<>(byName.get(n));
            Collections.sort(invs);
            lines.addAll(invs);
        }
        getScrollBar().setRange(0, lines.size() - LINES_ON_PAGE, 2);
    }
}

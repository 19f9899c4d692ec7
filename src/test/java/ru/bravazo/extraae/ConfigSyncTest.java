package ru.bravazo.extraae;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.common.FMLCommonHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import ru.bravazo.extraae.common.tile.machine.TileEntityEnergizer;
import ru.bravazo.extraae.common.tile.machine.TileEntityEtcher;
import ru.bravazo.extraae.config.ExtraAEConfig;
import ru.bravazo.extraae.config.property.PropertyMechanism;
import ru.bravazo.extraae.test.GameExtension;
import ru.bravazo.extraae.test.Play;

/** The machine config read from config/ExtraAE.json and sent to a player on login. */
@ExtendWith(GameExtension.class)
class ConfigSyncTest {
    private final World world = new World();
    private final EntityPlayerMP player = new EntityPlayerMP(world, "player");

    private static String etcherRate(String json, int rate) {
        // Rewrites only the first etcher tickRate, keeping the matched prefix through $1. The
        // pattern needs the layout `"etcher": {`, then whitespace, then `"tickRate": `; any other
        // layout leaves the string unchanged.
        return json.replaceFirst("(\"etcher\": \\{\\s*\"tickRate\": )\\d+", "$1" + rate);
    }

    /** The config a game started in dir reads from its config/ExtraAE.json. */
    private static ExtraAEConfig startIn(Path dir) throws Exception {
        String cwd = System.getProperty("user.dir");
        // user.dir is swapped so config/ExtraAE.json resolves under dir. The finally block
        // restores it even if reading throws.
        System.setProperty("user.dir", dir.toString());
        try {
            ExtraAEConfig c = new ExtraAEConfig();
            c.readFromDisk();
            return c;
        } finally {
            System.setProperty("user.dir", cwd);
        }
    }

    @Test
    void loginSendsServerConfigAndFileKeepsEdits() throws Exception {
        ExtraAEConfig config = ExtraAE.getInstance().getConfig();
        // The shared config is saved so the finally block can put it back for other tests.
        String saved = config.toJson();
        try {
            // 150 is the etcher's tick rate before any edit.
            assertEquals(150, config.getMechanismProperty(TileEntityEtcher.class).getTickRate());
            // Client and server share this instance and sendTo delivers at once, so the server's 40 is put in first and
            // the client's entry must come back rebuilt from the bytes sent.
            config.fromJson(etcherRate(saved, 40));
            PropertyMechanism server = config.getMechanismProperty(TileEntityEtcher.class);
            FMLCommonHandler.instance().firePlayerLoggedIn(player);
            PropertyMechanism client = config.getMechanismProperty(TileEntityEtcher.class);
            // A different object shows the client entry was rebuilt from the sent bytes, not the
            // server's entry reused.
            assertNotSame(server, client);
            assertEquals(40, client.getTickRate());
            TileEntityEtcher etcher = Play.place(world, player, ExtraAE.getInstance().getRegistry().getBlockEtcher(), 0, 0, 64, 0);
            // An etcher placed after login takes its base tick, 40, from the synced config.
            assertEquals(40, etcher.getWorkBaseTick());
        } finally {
            config.fromJson(saved);
        }
        // A fresh start writes the file and the first machine built saves the defaults; the edit is read back next start.
        Path dir = Files.createTempDirectory("extraae"), file = dir.resolve("config/ExtraAE.json");
        // The result is ignored. The call is what makes the defaults get written to the file.
        startIn(dir).getMechanismProperty(TileEntityEtcher.class);
        Files.writeString(file, etcherRate(Files.readString(file), 40));
        assertEquals(40, startIn(dir).getMechanismProperty(TileEntityEtcher.class).getTickRate());
        // A file that lacks a machine gets that machine's own defaults added, and the entries it holds are kept.
        Files.writeString(file, "{\"mechanism\": {\"etcher\": {\"tickRate\": 40}}}");
        // 1500 is the energizer's default, filled in although the file names only the etcher.
        assertEquals(1500, startIn(dir).getMechanismProperty(TileEntityEnergizer.class).getEnergyCostUpgrade());
        assertEquals(40, startIn(dir).getMechanismProperty(TileEntityEtcher.class).getTickRate());
    }
}

// Stands in for Minecraft's server: its levels and its tick; starting it loads the mods.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();

    /**
     * Constructing the server loads the mods here, while in Forge they are loaded before any
     * server exists.
     */
    public MinecraftServer() { ModLoader.loadMods(); }

    public ServerLevel addLevel(long seed) {
        ServerLevel level = new ServerLevel(seed);
        levels.add(level);
        return level;
    }

    public Iterable<ServerLevel> m_129785_() { return levels; }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        levels.forEach(ServerLevel::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}

// Stands in for Forge's TickEvent: the server's is posted at the START and END of each tick.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;

public class TickEvent {
    public enum Phase { START, END }

    public static class ServerTickEvent extends TickEvent {
        public final Phase phase;
        private final MinecraftServer server;

        public ServerTickEvent(Phase phase, MinecraftServer server) {
            this.phase = phase;
            this.server = server;
        }

        public MinecraftServer getServer() { return server; }
    }
}

package net.minecraft.server.v1_8_R3;

/* Stand-in for the Minecraft 1.8.8 server's player entity, which Maven Central does not serve. */
public class EntityPlayer {

    /** The connection latency that the server measures, in ms. */
    public int ping;
}

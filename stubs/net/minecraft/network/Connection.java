// Stand-in for Minecraft's Connection: the client's link to the server.
package net.minecraft.network;

public class Connection {
}

// Stand-in for the game (Minecraft 1.21.1): the client's copy of its player, sharing the synced inventory.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, Player synced) {
        super(level, synced.getGameProfile(), synced.getInventory());
    }
}

// Stand-in for the game (Minecraft 1.21.1) with NeoForge's interaction events: what a player does with blocks and held items.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    /** Using the held item on a block posts RightClickBlock; false when a listener cancelled it. */
    public boolean useItemOn(InteractionHand hand, BlockPos pos) {
        return !NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos)).isCanceled();
    }

    /** Using the held item in the air. */
    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
        // No RightClickItem event is posted here, unlike NeoForge.
        return player.getItemInHand(hand).use(player.level(), player, hand);
    }

    /** Starting to break a block posts LeftClickBlock; false when a listener cancelled it. */
    public boolean handleBlockBreakAction(BlockPos pos) {
        return !NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos)).isCanceled();
    }
}

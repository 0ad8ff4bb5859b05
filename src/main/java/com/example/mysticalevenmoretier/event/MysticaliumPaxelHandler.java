package com.example.mysticalevenmoretier.event;

import com.example.mysticalevenmoretier.MysticaliumPaxelItem;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Lets the Mysticalium paxel break unbreakable blocks as soon as a player starts breaking one.
 */
@EventBusSubscriber(modid = "mysticalevenmoretier")
public class MysticaliumPaxelHandler {

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        ItemStack stack = event.getItemStack();
        // A removed block needs no further breaking, so the event is cancelled then.
        if (stack.getItem() instanceof MysticaliumPaxelItem paxel && paxel.processBlockBreak(stack, event.getPos(), event.getEntity())) {
            event.setCanceled(true);
        }
    }
}

// Stand-in for the game (Minecraft 1.21.1) with NeoForge's CommandEvent: runs commands; only "clear [player]" exists here.
package net.minecraft.commands;

import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.CommandEvent;

public class Commands {
    /** Returns the number of stacks cleared, or 0 when the command was cancelled or not understood. */
    public int performPrefixedCommand(CommandSourceStack source, String command) {
        String text = command.startsWith("/") ? command.substring(1) : command;
        ParseResults<CommandSourceStack> parse = new ParseResults<>(new CommandContextBuilder<>(source), new StringReader(text));
        if (NeoForge.EVENT_BUS.post(new CommandEvent(parse)).isCanceled()) return 0;
        String[] words = text.trim().split("\\s+");
        if (!words[0].equals("clear") || words.length > 2) return 0;
        // The argument is only looked up as a player name, so target selectors such as @a or @p,
        // which the game accepts, find no player and give 0.
        ServerPlayer target = words.length == 2 ? source.getServer().getPlayerList().getPlayerByName(words[1])
                : source.getEntity() instanceof ServerPlayer p ? p : null;
        if (target == null) return 0;
        int cleared = 0;
        for (var list : java.util.List.of(target.getInventory().items, target.getInventory().armor, target.getInventory().offhand))
            for (int i = 0; i < list.size(); i++)
                if (!list.get(i).isEmpty()) {
                    list.set(i, net.minecraft.world.item.ItemStack.EMPTY);
                    // One is counted per non-empty slot, while the game's clear command counts the
                    // items removed, so a full stack of 64 gives 1 here.
                    cleared++;
                }
        return cleared;
    }
}

/*
 * Calls getAllEntities on a server level and discards the result.
 */
package com.example.mysticalevenmoretier;

import net.minecraft.server.level.ServerLevel;

public class Scratch {
    public static void check(ServerLevel level) {
        level.getAllEntities();
    }
}

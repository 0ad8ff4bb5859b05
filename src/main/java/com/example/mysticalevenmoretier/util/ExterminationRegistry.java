/*
 * Keeps a process-wide, thread-safe set of UUIDs that other code marks and queries; null is
 * ignored on add and reads as not marked.
 */
package com.example.mysticalevenmoretier.util;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ExterminationRegistry {
    private static final Set<UUID> ERADICATED_UUIDS = ConcurrentHashMap.newKeySet();

    public static void markForEradication(UUID uuid) {
        if (uuid != null) {
            ERADICATED_UUIDS.add(uuid);
        }
    }

    public static boolean isEradicated(UUID uuid) {
        return uuid != null && ERADICATED_UUIDS.contains(uuid);
    }
}

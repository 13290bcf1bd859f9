// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;

/**
 * Extends nothing here; Minecraft's extends Entity, which declares m_20148_.
 */
public class LivingEntity {
    private final UUID uuid = UUID.randomUUID();
    public UUID m_20148_() { return uuid; }
}

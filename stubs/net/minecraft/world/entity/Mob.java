// Stand-in for Minecraft.
package net.minecraft.world.entity;

public class Mob extends LivingEntity {
    /**
     * Public here; Minecraft's Mob keeps its target private behind a setter.
     */
    public LivingEntity target;
    public LivingEntity m_5448_() { return target; }
}

// Stand-in for Iron's Spellbooks.
package io.redspace.ironsspellbooks.entity.mobs;

public interface IMagicSummon {
    net.minecraft.world.entity.LivingEntity getSummoner();
}

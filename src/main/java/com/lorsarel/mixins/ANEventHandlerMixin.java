/*
 * Uses Mixin overwrites to replace the spell-cast and player-tick handlers of the Parties mod's
 * Ars Nouveau integration with empty bodies.
 */
package com.lorsarel.mixins;

import com.hollingsworth.arsnouveau.api.event.SpellCastEvent;

import io.sedu.mc.parties.api.mod.arsnoveau.ANEventHandler;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

// Turns the Parties mod's Ars Nouveau event handlers into no-ops.
@Mixin(value = ANEventHandler.class, remap = false)
public class ANEventHandlerMixin {

    /**
     * The subscriber stays registered, so each SpellCastEvent still arrives but does nothing.
     */
    @Overwrite(remap = false)
    @SubscribeEvent
    public static void castEvent(SpellCastEvent event) {
    }

    /**
     * Runs every player tick, now doing no work.
     */
    @Overwrite(remap = false)
    @SubscribeEvent
    public static void onEntityTick(TickEvent.PlayerTickEvent e) {
    }

}

// Stand-in for the Parties mod.
package io.sedu.mc.parties.api.mod.arsnoveau;

public class ANEventHandler {
    public static void castEvent(com.hollingsworth.arsnouveau.api.event.SpellCastEvent event) {}
    public static void onEntityTick(net.minecraftforge.event.TickEvent.PlayerTickEvent e) {}
}

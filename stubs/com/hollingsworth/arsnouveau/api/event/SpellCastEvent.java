// Stand-in for Ars Nouveau.
package com.hollingsworth.arsnouveau.api.event;

/**
 * Empty here; Ars Nouveau's extends LivingEvent and carries the spell.
 */
public class SpellCastEvent {
}

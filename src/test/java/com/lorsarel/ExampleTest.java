/*
 * Exercises both mixins by calling their code directly: the static block puts PLAYER and MEMBER in
 * one party and OTHER in another, and every check below relies on those memberships.
 * canContinueToUse drives the targeting handler on a Summon. The tests also read the mixin config
 * and compare each ANEventHandlerMixin method with its ANEventHandler counterpart.
 */
package com.lorsarel;

import static org.junit.Assert.*;

import java.util.Map;

import com.google.gson.Gson;
import com.hollingsworth.arsnouveau.api.event.SpellCastEvent;
import com.lorsarel.mixins.ANEventHandlerMixin;
import com.lorsarel.mixins.IronSpellbooksTargetGoalMixin;
import io.redspace.ironsspellbooks.entity.mobs.IMagicSummon;
import io.sedu.mc.parties.api.helper.PartyAPI;
import io.sedu.mc.parties.api.mod.arsnoveau.ANEventHandler;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// The example plays the game, whose launcher Mixin's weaving needs; the tests go through it.
public class ExampleTest {
    static final ServerPlayer PLAYER = new ServerPlayer();
    static final Player MEMBER = new Player(), OTHER = new Player();

    static {
        PartyAPI.createParty(PLAYER.m_20148_(), MEMBER.m_20148_());
        PartyAPI.createParty(OTHER.m_20148_());
    }

    /**
     * A summon whose summoner and target are fixed at construction; target is the inherited field
     * that the check reads.
     */
    static class Summon extends Mob implements IMagicSummon {
        final Player summoner;

        Summon(Player summoner, Player target) { this.summoner = summoner; this.target = target; }

        public Player getSummoner() { return summoner; }
    }

    // As woven into TargetGoal: the mixin's handler, then the original.
    static boolean canContinueToUse(Mob mob) throws Exception {
        // The handler is found by name and parameter types, so renaming it or changing its
        // signature throws NoSuchMethodException here.
        var handler = IronSpellbooksTargetGoalMixin.class
                .getDeclaredMethod("preventPartyTargeting", CallbackInfoReturnable.class);
        handler.setAccessible(true);
        var cir = new CallbackInfoReturnable<Boolean>("canContinueToUse", true);
        // The instance initializer sets f_26135_ on an anonymous subclass before the handler runs.
        handler.invoke(new IronSpellbooksTargetGoalMixin() {{ f_26135_ = mob; }}, cir);
        // A cancelled callback's value wins; otherwise the goal continues while the mob still has
        // a target.
        return cir.isCancelled() ? cir.getReturnValueZ() : mob.m_5448_() != null;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("summon keeps targeting a party member: " + canContinueToUse(new Summon(PLAYER, MEMBER))
                + ", another party's player: " + canContinueToUse(new Summon(PLAYER, OTHER)));
        ANEventHandlerMixin.castEvent(new SpellCastEvent());
        ANEventHandlerMixin.onEntityTick(new TickEvent.PlayerTickEvent());
        System.out.println("spell cast and player tick sent to the emptied handlers");
    }

    @Test
    public void configNamesBothMixinsAndEachLoads() throws Exception {
        Map<?, ?> config = new Gson().fromJson(
                new String(getClass().getResourceAsStream("/lorsarel.mixins.json").readAllBytes()), Map.class);
        // The list is compared as a string, so reordering or adding a mixin fails this.
        assertEquals("[ANEventHandlerMixin, IronSpellbooksTargetGoalMixin]", config.get("mixins").toString());
        for (Object mixin : (Iterable<?>) config.get("mixins")) Class.forName(config.get("package") + "." + mixin);
    }

    @Test
    public void serverPlayersSummonStopsTargetingItsPartyOnly() throws Exception {
        assertFalse(canContinueToUse(new Summon(PLAYER, MEMBER)));
        assertTrue(canContinueToUse(new Summon(PLAYER, OTHER)));
        // MEMBER's summon keeps targeting PLAYER though both share a party; MEMBER is a plain
        // Player, not a ServerPlayer.
        assertTrue(canContinueToUse(new Summon(MEMBER, PLAYER)));
    }

    @Test
    public void eachOverwriteMatchesAPartiesHandler() throws Exception {
        // Each mixin method needs an ANEventHandler method with the same name and parameters, or
        // getDeclaredMethod throws; modifiers such as static must match too.
        for (var m : ANEventHandlerMixin.class.getDeclaredMethods()) {
            var target = ANEventHandler.class.getDeclaredMethod(m.getName(), m.getParameterTypes());
            assertEquals(m.getModifiers(), target.getModifiers());
        }
    }
}

/*
 * Hooks the start of TargetGoal.canContinueToUse so that an Iron's Spellbooks summon whose
 * summoner is a server player drops a target player in that summoner's party. Both the summon
 * interface and the Parties API are reached by reflection. Any exception along the way leaves the
 * original check to run unchanged.
 */
package com.lorsarel.mixins;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TargetGoal.class)
public class IronSpellbooksTargetGoalMixin {

    @Shadow
    @Final
    protected Mob f_26135_;

    // Stops a magic summon from keeping a player in its summoner's party as target.
    @Inject(method = "canContinueToUse", at = @At("HEAD"), cancellable = true)
    private void preventPartyTargeting(CallbackInfoReturnable<Boolean> cir) {
        try {
            Object summoner = getSummonerIfMagicSummon(this.f_26135_);
            // A null summoner also fails this check, so non-summons return here and the original
            // goal decides.
            if (!(summoner instanceof ServerPlayer summonerPlayer)) return;

            LivingEntity target = this.f_26135_.m_5448_();
            if (!(target instanceof Player targetPlayer)) return;

            if (areInSameParty(summonerPlayer, targetPlayer)) {
                // Setting a return value on the cancellable callback skips the original method, so
                // the goal stops and the target is dropped.
                cir.setReturnValue(false);
            }
        } catch (Exception ignored) {
        }
    }

    // Looked up by reflection so Iron's Spellbooks stays an optional dependency.
    private Object getSummonerIfMagicSummon(Mob mob) {
        try {
            Class<?> magicSummonClass = Class.forName("io.redspace.ironsspellbooks.entity.mobs.IMagicSummon");
            // Returning null for non-summons makes the caller's instanceof check fail.
            if (!magicSummonClass.isInstance(mob)) return null;

            Method getSummoner = magicSummonClass.getMethod("getSummoner");
            return getSummoner.invoke(mob);
        } catch (Exception e) {
            return null;
        }
    }

    private boolean areInSameParty(ServerPlayer player1, Player player2) {
        try {
            Class<?> partyApiClass = Class.forName("io.sedu.mc.parties.api.helper.PartyAPI");

            // getPartyFromMember is invoked with a null receiver, so it must be static.
            Object party1 = partyApiClass.getMethod("getPartyFromMember", UUID.class).invoke(null, player1.m_20148_());
            Object party2 = partyApiClass.getMethod("getPartyFromMember", UUID.class).invoke(null, player2.m_20148_());

            // A player without a party shares none, so targeting continues.
            if (party1 == null || party2 == null) return false;

            Object id1 = party1.getClass().getMethod("getId").invoke(party1);
            Object id2 = party2.getClass().getMethod("getId").invoke(party2);

            // Parties match by their getId values rather than object identity, and a null id never
            // matches.
            return id1 != null && id1.equals(id2);
        } catch (Exception e) {
            return false;
        }
    }
}

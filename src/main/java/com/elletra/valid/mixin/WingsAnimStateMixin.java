/*
 * Runs after each LocalPlayer.aiStep and decides the wings animation state for that player.
 * Per-entity tick memory lives in a static map. Each tick compares against the previous tick to
 * detect opening and closing, which also play local sounds, and to record landings. The chosen
 * WingsAnimState is then published through ClockworkWingsAnimatable.setAnimState. Taking off the
 * named elytra clears both the tick memory and the published state, so the controller falls back
 * to closed.
 */
package com.elletra.valid.mixin;

import com.elletra.valid.item.ClockworkWingsAnimatable;
import com.elletra.valid.item.WingsAnimTickState;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
@Environment(EnvType.CLIENT)
public abstract class WingsAnimStateMixin {

    /**
     * Keyed by entity id, like the item's state map; an entry exists only while the player wears
     * the named elytra.
     */
    @Unique
    private static final Map<Integer, WingsAnimTickState> wings$tickStates = new HashMap<>();

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void wings$animTick(CallbackInfo ci) {
        LocalPlayer self = (LocalPlayer)(Object) this;
        ItemStack chest = self.getItemBySlot(EquipmentSlot.CHEST);
        int id = self.getId();

        // Not wearing an elytra at all — clear all per-entity state
        if (!chest.is(Items.ELYTRA)) {
            ClockworkWingsAnimatable.removeAnimState(id);
            wings$tickStates.remove(id);
            return;
        }

        // Uses the same exact-name test as the render mixins; an elytra with another name clears
        // state just like having none.
        Component customName = chest.get(DataComponents.CUSTOM_NAME);
        if (customName == null || !customName.getString().equals(ClockworkWingsAnimatable.TRIGGER_NAME)) {
            ClockworkWingsAnimatable.removeAnimState(id);
            wings$tickStates.remove(id);
            return;
        }

        // Created on the first tick the named elytra is worn, starting as on the ground and not
        // gliding.
        WingsAnimTickState ts = wings$tickStates.computeIfAbsent(id, k -> new WingsAnimTickState());

        // tickCount is the clock for every timed window below.
        int     age      = self.tickCount;
        boolean gliding  = self.isFallFlying();
        boolean onGround = self.onGround();
        Vec3    vel      = self.getDeltaMovement();

        // Speeds are in blocks per tick, downward. Falling means airborne, not gliding and
        // dropping faster than 0.75. Diving means gliding, dropping faster than 1.1 and pitched
        // more than 42 degrees down, since positive X rotation looks down.
        boolean isFalling = !onGround && !gliding && vel.y < -0.75;
        boolean isDiving  = gliding   &&  vel.y < -1.1 && self.getXRot() > 42.0f;

        // --- Airborne state tracking for LAND animation fall-impact detection ---
        if (!onGround) {
            // Gliding sets state 2, while falling only raises state 0 to 1. So a glide that turns
            // into a fall still lands as 2 and does not trigger LAND.
            if (gliding || isDiving) {
                ts.airborneState = 2;
            } else if (isFalling && ts.airborneState < 2) {
                ts.airborneState = 1;
            }
        }

        // --- Landing detection ---
        if (onGround && !ts.wasOnGround) {
            // On the first grounded tick after being airborne, the tick and the airborne state
            // landed from are recorded, then the state is reset for the next flight.
            ts.wasOnGround  = true;
            ts.landTick     = age;
            ts.landedFrom   = ts.airborneState;
            ts.airborneState = 0;
        } else if (!onGround) {
            ts.wasOnGround = false;
        }

        // --- Local sound feedback (client-side only) ---
        ClientLevel world = Minecraft.getInstance().level;

        // --- Gliding state change detection + local sound ---
        if (ts.wasGliding && !gliding) {
            ts.closeTick = age;
            if (world != null && ClockworkWingsAnimatable.SOUND_CLOSE != null) {
                // Randomizes the pitch between 0.9 and 1.1.
                float pitch = 0.9f + self.getRandom().nextFloat() * 0.2f;
                world.playLocalSound(self.getX(), self.getY(), self.getZ(),
                        ClockworkWingsAnimatable.SOUND_CLOSE, SoundSource.PLAYERS, 1.0f, pitch, false);
            }
        }
        if (gliding && !ts.wasGliding) {
            ts.openTick = age;
            if (world != null && ClockworkWingsAnimatable.SOUND_OPEN != null) {
                float pitch = 0.9f + self.getRandom().nextFloat() * 0.2f;
                world.playLocalSound(self.getX(), self.getY(), self.getZ(),
                        ClockworkWingsAnimatable.SOUND_OPEN, SoundSource.PLAYERS, 1.0f, pitch, false);
            }
        }
        // Both transition checks above compare against the previous tick's flag, so it is updated
        // only after both have run.
        ts.wasGliding = gliding;

        // --- Determine animation state for this tick ---
        boolean playingClose = ts.closeTick > 0 && (age - ts.closeTick) < 12;
        ClockworkWingsAnimatable.WingsAnimState next;
        // The branch order sets priority: a recent close beats falling, falling beats diving, and
        // diving beats gliding. LAND shows only when none of these apply.
        if (playingClose && !gliding) {
            next = ClockworkWingsAnimatable.WingsAnimState.CLOSE;
        } else if (isFalling) {
            next = ClockworkWingsAnimatable.WingsAnimState.FALLING;
        } else if (isDiving) {
            next = ClockworkWingsAnimatable.WingsAnimState.DIVING;
        } else if (gliding) {
            // The first 8 ticks after opening show OPEN; opening at tick 200 gives OPEN through
            // 207, then GLIDING.
            next = (age - ts.openTick) < 8
                    ? ClockworkWingsAnimatable.WingsAnimState.OPEN
                    : ClockworkWingsAnimatable.WingsAnimState.GLIDING;
        } else if (ts.landedFrom == 1 && (age - ts.landTick) < 7) {
            next = ClockworkWingsAnimatable.WingsAnimState.LAND;
        } else {
            next = ClockworkWingsAnimatable.WingsAnimState.CLOSED;
        }
        // Published every tick while the named elytra is worn, replacing the previous entry for
        // this id.
        ClockworkWingsAnimatable.setAnimState(id, next);
    }
}

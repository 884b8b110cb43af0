// Minecraft stand-in: the game's start. With no physics, it flies the player itself.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.elletra.valid.item.ClockworkWingsAnimatable;
import com.elletra.valid.item.ClockworkWingsAnimatable.WingsAnimState;

import java.util.List;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel.PlayedSound;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.WingsLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

public class Main {
	/**
	 * Ignores its arguments and runs a fixed flight script, where the game's main parses options
	 * and starts the client.
	 */
	public static void main(String[] args) throws Exception {
		StandInLoader.launch();
		ItemStack wings = elytra("Clockwork Wings");
		fly(wings, 5, false, false, -1.0, 0);
		fly(wings, 8, true, false, 0, 0);
		fly(wings, 12, false, true, -0.4, 10);
		fly(wings, 4, false, true, -1.5, 60);
		fly(wings, 14, true, false, 0, 0);
		fly(new ItemStack(Items.ELYTRA), 3, false, true, -0.4, 10);
	}

	/** Flies the local player, printing each tick's state, sounds and drawing; returns the states. */
	public static String fly(ItemStack chest, int ticks, boolean onGround, boolean gliding, double vy, float pitch) {
		// The game's Main has no such method; the inputs are set once before the ticks, and each
		// tick's state is appended with a trailing space, as in "OPEN GLIDING ".
		LocalPlayer player = Minecraft.getInstance().player;
		List<PlayedSound> played = Minecraft.getInstance().level.played;
		player.chest = chest;
		player.onGround = onGround;
		player.fallFlying = gliding;
		player.deltaMovement = new Vec3(0, vy, 0);
		player.xRot = pitch;
		String states = "";
		for (int i = 0; i < ticks; i++) {
			int heard = played.size();
			player.tick();
			WingsAnimState state = ClockworkWingsAnimatable.getAnimState(player.getId());
			System.out.printf("tick %2d  %-7s %s %s%n", player.tickCount, state, played.subList(heard, played.size()), draw(player, chest));
			states += state + " ";
		}
		return states;
	}

	public static ItemStack elytra(String name) {
		ItemStack stack = new ItemStack(Items.ELYTRA);
		stack.set(DataComponents.CUSTOM_NAME, Component.literal(name));
		return stack;
	}

	/** Draws the armor and wings layers of a player in view; returns what they submitted. */
	public static List<String> draw(Entity wearer, ItemStack chest) {
		Minecraft.getInstance().level.entities.put(wearer.getId(), wearer);
		AvatarRenderState state = new AvatarRenderState();
		state.id = wearer.getId();
		state.chestEquipment = chest;
		SubmitNodeCollector collector = new SubmitNodeCollector();
		new HumanoidArmorLayer().renderArmorPiece(new PoseStack(), collector, chest, EquipmentSlot.CHEST, 0xF000F0, state);
		new WingsLayer().submit(new PoseStack(), collector, 0xF000F0, state, 0, 0);
		return collector.submitted;
	}
}

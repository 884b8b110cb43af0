/*
 * Boots the mod's entrypoints once, then checks its registrations, the wing states and sounds of
 * scripted flights, and what gets drawn. Main.fly holds the player's inputs for some ticks and
 * returns each tick's state as text, while ClientLevel.played records the sounds. The Minecraft
 * singleton, its sound list and the states kept per player id outlive each test, so the flight
 * tests begin with a new LocalPlayer.
 */
package com.elletra.valid;

import static com.elletra.valid.item.ClockworkWingsAnimatable.*;
import static net.minecraft.client.main.Main.draw;
import static net.minecraft.client.main.Main.fly;
import static net.minecraft.client.main.Main.elytra;
import static org.junit.jupiter.api.Assertions.*;

import com.elletra.valid.client.renderer.ClockworkWingsRenderer;
import com.geckolib.animatable.client.GeoRenderProvider;

import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel.PlayedSound;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WingsTest {
	@BeforeAll
	static void load() throws Exception {
		StandInLoader.launch();
	}

	@Test
	void loadRegistersTheItemSoundsAndRenderer() {
		assertEquals("wings:clockwork_wings", ITEM_KEY.location().toString());
		assertSame(INSTANCE, BuiltInRegistries.ITEM.getValue(ITEM_KEY.location()));
		ItemStack stack = new ItemStack(INSTANCE);
		// The chest slot with the elytra asset and the glider component checked below let the item
		// be worn and flown like an elytra.
		assertEquals(new Equippable(EquipmentSlot.CHEST, EquipmentAssets.ELYTRA), stack.get(DataComponents.EQUIPPABLE));
		assertEquals(Unit.INSTANCE, stack.get(DataComponents.GLIDER));
		assertNotNull(getClass().getResource("/assets/wings/items/clockwork_wings.json"));
		assertEquals(List.of(SOUND_OPEN, SOUND_CLOSE, SOUND_FLAP), Stream.of("open", "close", "flap")
				.map(name -> BuiltInRegistries.SOUND_EVENT.getValue(Identifier.fromNamespaceAndPath("wings", "clockwork_wings_" + name))).toList());
		assertSame(ClockworkWingsRenderer.getInstance(), GeoRenderProvider.of(INSTANCE).getGeoArmorRenderer(stack, EquipmentSlot.CHEST));
	}

	@Test
	void flightSetsTheStateAndPlaysTheSounds() {
		Minecraft.getInstance().player = new LocalPlayer();
		List<PlayedSound> played = Minecraft.getInstance().level.played;
		played.clear();
		ItemStack wings = elytra("Clockwork Wings");
		// Airborne, not gliding and falling at vy -1.0: every tick reads FALLING.
		assertEquals("FALLING FALLING ", fly(wings, 2, false, false, -1.0, 0));
		// Touching down from that fall plays LAND for 7 ticks, then CLOSED.
		assertEquals("LAND ".repeat(7) + "CLOSED ", fly(wings, 8, true, false, 0, 0));
		// Gliding at vy -0.4 and pitch 10: OPEN for 8 ticks, GLIDING from the 9th.
		assertEquals("OPEN ".repeat(8) + "GLIDING ", fly(wings, 9, false, true, -0.4, 10));
		assertEquals("DIVING ", fly(wings, 1, false, true, -1.5, 60));
		// Landing from a glide closes for 12 ticks instead of playing LAND.
		assertEquals("CLOSE ".repeat(12) + "CLOSED ", fly(wings, 13, true, false, 0, 0));
		// Of all those ticks, only the opening and the closing were heard, once each.
		assertEquals(List.of(SOUND_OPEN, SOUND_CLOSE), played.stream().map(PlayedSound::sound).toList());
		assertTrue(played.stream().allMatch(sound -> sound.pitch() >= 0.9f && sound.pitch() <= 1.1f));

		fly(wings, 1, false, true, -0.4, 10);
		// An elytra with another name drives no animation, so a glide with it reads CLOSED.
		assertEquals("CLOSED ", fly(elytra("Other Wings"), 1, false, true, -0.4, 10));
		assertEquals("OPEN ", fly(wings, 1, false, true, -0.4, 10));
		// The unnamed mod item reads CLOSED as well.
		assertEquals("CLOSED ", fly(new ItemStack(INSTANCE), 1, false, true, -0.4, 10));
	}

	@Test
	void aNewGlideCutsACloseShortAndAGlideLandingIsNoFallLanding() {
		Minecraft.getInstance().player = new LocalPlayer();
		ItemStack wings = elytra("Clockwork Wings");
		fly(wings, 9, false, true, -0.4, 10);
		assertEquals("CLOSE CLOSE OPEN ", fly(wings, 2, false, false, -0.4, 0) + fly(wings, 1, false, true, -0.4, 10));
		// Closing takes 12 ticks even after a one-tick OPEN, and this glide's touchdown reads
		// CLOSED, not LAND as after the plain fall in the flight test.
		assertEquals("CLOSE ".repeat(12) + "FALLING CLOSED ", fly(wings, 12, false, false, -0.4, 0) + fly(wings, 1, false, false, -1.0, 0) + fly(wings, 1, true, false, 0, 0));
	}

	@Test
	void theControllerPlaysTheAnimationNamedAfterTheState() {
		for (WingsAnimState state : WingsAnimState.values()) {
			// The first submission must end with the state's name in lower case, played once for
			// open, close and land and looped otherwise.
			setAnimState(Minecraft.getInstance().player.getId(), state);
			String name = state.name().toLowerCase();
			assertTrue(draw(Minecraft.getInstance().player, elytra("Clockwork Wings")).get(0).endsWith("playing [" + name + (List.of("open", "close", "land").contains(name) ? " (once)]" : " (loop)]")));
		}
		assertTrue(draw(new LocalPlayer(), elytra("Clockwork Wings")).get(0).endsWith("[closed (loop)]"));
	}

	@Test
	void onlyTheNamedElytraIsDrawnAsTheGeckoLibModel() {
		List<String> drawn = draw(new LocalPlayer(), elytra("Clockwork Wings"));
		// The GeckoLib model takes the place of both the armor piece and the vanilla wings.
		assertEquals(1, drawn.size());
		// GeoArmorRenderer reads this model from
		// assets/wings/geckolib/models/armor/clockwork_wings.geo.json.
		assertTrue(drawn.get(0).startsWith("geckolib model wings:armor/clockwork_wings, texture wings:textures/armor/clockwork_wings.png"));
		assertEquals(List.of("armor piece CHEST", "vanilla elytra wings"), draw(new LocalPlayer(), new ItemStack(Items.ELYTRA)));
	}
}

/*
 * Defines the clockwork wings item, a chest-slot glider drawn with the elytra equipment asset, and
 * its GeckoLib animation logic. A static map holds the current animation state per entity id.
 * WingsAnimStateMixin writes to it each tick through setAnimState. The animation controller reads
 * it back using GeckoLib's instance id, which ClockworkWingsRenderer sets to the entity id. An
 * entity with no entry plays the looping closed animation.
 */
package com.elletra.valid.item;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.constant.DataTickets;
import com.geckolib.renderer.GeoArmorRenderer;
import com.geckolib.util.GeckoLibUtil;
import com.elletra.valid.client.renderer.ClockworkWingsRenderer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;

import org.jspecify.annotations.NullMarked;
import org.jspecify.annotations.Nullable;

@NullMarked
public final class ClockworkWingsAnimatable extends Item implements GeoItem {

	public static final ResourceKey<Item> ITEM_KEY = ResourceKey.create(
			Registries.ITEM,
			Identifier.fromNamespaceAndPath("wings", "clockwork_wings")
	);

	/**
	 * The single instance, made at class load; its properties make it equippable in the chest slot
	 * with the elytra look and give it the glider component.
	 */
	public static final ClockworkWingsAnimatable INSTANCE = new ClockworkWingsAnimatable(
			new Item.Properties()
					.setId(ITEM_KEY)
					.component(
							DataComponents.EQUIPPABLE,
							Equippable.builder(EquipmentSlot.CHEST)
									.setAsset(EquipmentAssets.ELYTRA)
									.build()
					)
					.component(DataComponents.GLIDER, Unit.INSTANCE)
	);

	/**
	 * Exact custom-name text that marks an elytra stack as these wings.
	 */
	public static final String TRIGGER_NAME = "Clockwork Wings";

	/**
	 * Null until Wings registers the sounds, so every reader must null-check them.
	 */
	public static @Nullable SoundEvent SOUND_OPEN  = null;
	public static @Nullable SoundEvent SOUND_CLOSE = null;
	public static @Nullable SoundEvent SOUND_FLAP  = null;

	public enum WingsAnimState {
		CLOSED, OPEN, CLOSE, GLIDING, FLAP, FALLING, DIVING, LAND
	}

	/**
	 * Keyed by entity id; entries are added by setAnimState and dropped only by removeAnimState.
	 */
	private static final Map<Integer, WingsAnimState> ANIM_STATES = new HashMap<>();

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	private ClockworkWingsAnimatable(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
		// Every stack and slot gets the same shared renderer.
		consumer.accept(new GeoRenderProvider() {
			@Override
			public GeoArmorRenderer<?, ?> getGeoArmorRenderer(ItemStack itemStack, EquipmentSlot slot) {
				return ClockworkWingsRenderer.getInstance();
			}
		});
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// One controller, blending over 4 ticks whenever the chosen animation changes.
		controllers.add(
				new AnimationController<ClockworkWingsAnimatable>(animTest -> {
					// With no instance id the controller stops; otherwise the long id is narrowed
					// to int to match the entity-id keys.
					Long idObj = animTest.getData(DataTickets.ANIMATABLE_INSTANCE_ID);
					if (idObj == null) return PlayState.STOP;
					WingsAnimState state = ANIM_STATES.getOrDefault(idObj.intValue(), WingsAnimState.CLOSED);
					// Closed, gliding, flap, falling and diving loop until the state changes,
					// while open, close and land play once.
					switch (state) {
						case CLOSED:
							animTest.setAndContinue(RawAnimation.begin().thenLoop("closed")); break;
						case OPEN:
							animTest.setAndContinue(RawAnimation.begin().thenPlay("open")); break;
						case CLOSE:
							animTest.setAndContinue(RawAnimation.begin().thenPlay("close")); break;
						case GLIDING:
							animTest.setAndContinue(RawAnimation.begin().thenLoop("gliding")); break;
						case FLAP:
							animTest.setAndContinue(RawAnimation.begin().thenLoop("flap")); break;
						case FALLING:
							animTest.setAndContinue(RawAnimation.begin().thenLoop("falling")); break;
						case DIVING:
							animTest.setAndContinue(RawAnimation.begin().thenLoop("diving")); break;
						case LAND:
							animTest.setAndContinue(RawAnimation.begin().thenPlay("land")); break;
					}
					return PlayState.CONTINUE;
				}).setTransitionTicks(4)
		);
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

	public static WingsAnimState getAnimState(int entityId) { return ANIM_STATES.getOrDefault(entityId, WingsAnimState.CLOSED); }
	public static void setAnimState(int entityId, WingsAnimState state) { ANIM_STATES.put(entityId, state); }
	public static void removeAnimState(int entityId) { ANIM_STATES.remove(entityId); }
}

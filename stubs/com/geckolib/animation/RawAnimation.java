// GeckoLib 5 replacement.
package com.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
	public record Stage(String animationName, boolean loop) {}

	public final List<Stage> stages = new ArrayList<>();

	public static RawAnimation begin() { return new RawAnimation(); }

	public RawAnimation thenPlay(String animationName) { stages.add(new Stage(animationName, false)); return this; }
	public RawAnimation thenLoop(String animationName) { stages.add(new Stage(animationName, true)); return this; }
}

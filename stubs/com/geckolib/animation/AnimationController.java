// GeckoLib 5 replacement.
package com.geckolib.animation;

import com.geckolib.animation.object.PlayState;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

public class AnimationController<T> {
	private final AnimationStateHandler<T> handler;
	private GeoRenderState renderState;
	private RawAnimation animation;

	public AnimationController(AnimationStateHandler<T> handler) { this.handler = handler; }

	// Transitions blend poses: the drawing's part.
	public AnimationController<T> setTransitionTicks(int ticks) { return this; }

	/** Asks the handler what plays: the animation it last set, or none once it stops. */
	public RawAnimation process(GeoRenderState renderState) {
		this.renderState = renderState;
		if (handler.handle(this) == PlayState.STOP) animation = null;
		return animation;
	}

	public <D> D getData(DataTicket<D> ticket) { return renderState.getGeckolibData(ticket); }

	public PlayState setAndContinue(RawAnimation animation) {
		this.animation = animation;
		return PlayState.CONTINUE;
	}

	public interface AnimationStateHandler<T> {
		PlayState handle(AnimationController<T> test);
	}
}

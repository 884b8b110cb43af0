// GeckoLib 5 replacement.
package com.geckolib.animation;

import com.geckolib.animation.object.PlayState;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

public class AnimationController<T> {
	private final AnimationStateHandler<T> handler;
	private RawAnimation animation;

	public AnimationController(AnimationStateHandler<T> handler) { this.handler = handler; }

	// Transitions blend bone poses, which is the drawing's part.
	public AnimationController<T> setTransitionTicks(int ticks) { return this; }

	/** Asks the handler what plays for this render state: the animation it last set, or none once it stops. */
	public RawAnimation process(GeoRenderState renderState) {
		if (handler.handle(new AnimationTest(renderState)) == PlayState.STOP) animation = null;
		return animation;
	}

	public interface AnimationStateHandler<T> {
		PlayState handle(AnimationController<T>.AnimationTest test);
	}

	public final class AnimationTest {
		private final GeoRenderState renderState;

		private AnimationTest(GeoRenderState renderState) { this.renderState = renderState; }

		public <D> D getData(DataTicket<D> ticket) { return renderState.getGeckolibData(ticket); }

		public PlayState setAndContinue(RawAnimation animation) {
			AnimationController.this.animation = animation;
			return PlayState.CONTINUE;
		}
	}
}

// GeckoLib 5 replacement.
package com.geckolib.animation.object;

public enum PlayState { CONTINUE, STOP }

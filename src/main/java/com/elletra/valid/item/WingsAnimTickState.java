/*
 * Per-entity memory that WingsAnimStateMixin carries between ticks. The -1000 tick defaults lie
 * far enough in the past that no timed animation window starts open.
 */
package com.elletra.valid.item;

public final class WingsAnimTickState {
    public boolean wasGliding    = false;
    public boolean wasOnGround   = true;
    public int openTick      = -1000;
    public int closeTick     = -1000;
    public int landTick      = -1000;
    public int landedFrom    = 0;
    public int airborneState = 0;  // 0 = ground, 1 = falling, 2 = gliding/diving
}

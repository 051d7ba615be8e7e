package unnamed

/** Builds the block that starts the three animations of [animations] side by side in its scope. */
fun launchAnimations(animations: WI0): suspend Es.() -> Any? = {
    uh.e(this, null, 0, { W7.b(animations.g, 1.0f, ed0.b(75, 0, uH.c, 2), null, 12) }, 3)
    uh.e(this, null, 0, { W7.b(animations.h, 1.0f, ed0.b(225, 0, uH.a_4, 2), null, 12) }, 3)
    uh.e(this, null, 0, { W7.b(animations.i, 1.0f, ed0.b(225, 0, uH.c, 2), null, 12) }, 3)
}

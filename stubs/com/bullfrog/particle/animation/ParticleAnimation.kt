/*
 * Stand-in for the particle library's burst animation (com.bullfrog.particle, served by no
 * registry): it holds the animator and the path source the burst is built from.
 */
package com.bullfrog.particle.animation

import android.animation.Animator

class ParticleAnimation(val animator: () -> Animator, val path: () -> Any) {

    companion object {
        fun with(animator: () -> Animator, path: () -> Any) = ParticleAnimation(animator, path)
    }
}

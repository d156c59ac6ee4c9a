/*
 * Stand-in for the particle library's burst animation (com.bullfrog.particle, served by no
 * registry): it holds the animator and the path source the burst is built from.
 */
package com.bullfrog.particle.animation

import android.animation.Animator

class ParticleAnimation(val animator: () -> Animator, val path: () -> Any) {

    companion object 簟焒埋慤燹鼍慨糕齻 {
        fun 攖縬萙濾蒋媎憛瀿鱜(animator: () -> Animator, path: () -> Any) = ParticleAnimation(animator, path)
    }
}

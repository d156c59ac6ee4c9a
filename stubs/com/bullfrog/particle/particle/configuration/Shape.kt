/*
 * Stand-in for the particle library's particle shapes (com.bullfrog.particle, served by no registry).
 */
package com.bullfrog.particle.particle.configuration

enum class Shape {
    CIRCLE
}

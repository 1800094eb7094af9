/*
 * Receives a rotation step in degrees and the two-finger midpoint.
 */
package com.melmelix.client.photo;

interface RotateListener {
    void onRotate(float deta, float focusX, float focusY);
}

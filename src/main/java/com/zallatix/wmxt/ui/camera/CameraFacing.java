/*
 * Package-private enum with exactly two constants, BACK and FRONT.
 */
package com.zallatix.wmxt.ui.camera;

enum CameraFacing {
    BACK,
    FRONT;
}

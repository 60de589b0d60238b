/*
 * Names the five kinds of face data: position, orientation, 2D shape, 3D shape and pupil.
 */
package com.galtedor.hyperfacelib;

public enum FaceInfoType {
    Position,
    Orientation,
    Shape2d,
    Shape3d,
    Pupil
}

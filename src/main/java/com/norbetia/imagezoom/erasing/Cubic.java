package com.norbetia.imagezoom.erasing;

public class Cubic {
    public static float easeOut(float time, float start, float end, float duration) {
        // Cubic ease-out where start is added as an offset and end scales the curve, so time 0
        // gives start and time equal to duration gives end plus start.
        return end * ((time = time / duration - 1) * time * time + 1) + start;
    }
}

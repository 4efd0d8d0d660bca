package com.norbetia.imagezoom.erasing;

public class Cubic {
    public static float easeOut(float time, float start, float change, float duration) {
        // Cubic ease-out from start (time 0) to start + change (time equal to duration).
        return change * ((time = time / duration - 1) * time * time + 1) + start;
    }
}

package com.example.mylibrary.Tool;

import java.util.Random;

/**
 * Random numbers (the sign-in codes the app sends).
 */
public class RandomUntil {
    private static final Random RANDOM = new Random();

    /** A number from 0 to max - 1. */
    public static int getNum(int max) {
        // max must be positive, or nextInt throws an IllegalArgumentException.
        return RANDOM.nextInt(max);
    }
}

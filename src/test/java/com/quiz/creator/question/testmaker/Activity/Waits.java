package com.quiz.creator.question.testmaker.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Idles the main looper until a condition holds (Room's LiveData and inserts run on workers). */
public final class Waits {
    /**
     * Up to 100 rounds of 50 ms looper time plus 20 ms of real sleep; the test fails if the
     * condition still doesn't hold.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
        assertTrue(condition.getAsBoolean());
    }
}

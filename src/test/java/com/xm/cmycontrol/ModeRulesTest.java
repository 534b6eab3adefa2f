/*
 * Checks the index that ModeContext.selectAdSource returns for the modes selected as "a", "b",
 * "c", "d" and an unknown name. Each call passes an index, a source count, a weight list and a
 * flag, and the test compares the index that comes back.
 */
package com.xm.cmycontrol;

import com.xm.cmycontrol.mode.ModeContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs in Robolectric's sandbox: outside it, Kotlin's random looks up android.os.Build and breaks it for later tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ModeRulesTest {
    /**
     * JUnit builds a new test instance for each method, so each test starts with its own
     * ModeContext.
     */
    private final ModeContext modeContext = new ModeContext();
    private final List<String> noWeights = new ArrayList<>();

    @Test
    public void priorityKeepsTheFirstUntilAChangeThenStepsOn() {
        modeContext.selectMode("a");
        assertEquals(0, modeContext.selectAdSource(1, 3, noWeights, false));
        // With the flag set, index 1 of 3 moves to 2, and in the next call index 2 wraps to 0.
        assertEquals(2, modeContext.selectAdSource(1, 3, noWeights, true));
        assertEquals(0, modeContext.selectAdSource(2, 3, noWeights, true));
    }

    @Test
    public void loopStepsOnEveryTimeAndWraps() {
        modeContext.selectMode("b");
        // Mode b steps even without the flag: 0 gives 1, and 2 wraps to 0.
        assertEquals(1, modeContext.selectAdSource(0, 3, noWeights, false));
        assertEquals(0, modeContext.selectAdSource(2, 3, noWeights, false));
    }

    @Test
    public void randomStaysInRange() {
        modeContext.selectMode("c");
        for (int i = 0; i < 50; i++) {
            int index = modeContext.selectAdSource(0, 3, noWeights, false);
            assertTrue(index >= 0 && index < 3);
        }
    }

    @Test
    public void proportionalFollowsTheWeights() {
        modeContext.selectMode("d");
        for (int i = 0; i < 20; i++) {
            // Only index 1 has a nonzero weight, so all 20 picks must be 1. The later call passes
            // a list shorter than the count that holds a non-number, and it must give 0.
            assertEquals(1, modeContext.selectAdSource(0, 3, new ArrayList<>(List.of("0", "5", "0")), false));
        }
        assertEquals(0, modeContext.selectAdSource(2, 3, new ArrayList<>(List.of("0", "x")), true));
    }

    @Test
    public void unknownModeOrNoSourceGivesTheFirst() {
        modeContext.selectMode("z");
        assertEquals(0, modeContext.selectAdSource(2, 3, noWeights, true));
        for (String mode : new String[]{"a", "b", "c", "d"}) {
            modeContext.selectMode(mode);
            assertEquals(0, modeContext.selectAdSource(0, 0, noWeights, true));
        }
    }
}

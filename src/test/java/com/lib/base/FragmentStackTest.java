/*
 * Builds a stack of fragments in a test activity and calls clearFragmentStack from the top one. It
 * checks that the earlier Target becomes current again, receives the bundle through
 * onUpdateFragment, and is not bound a second time.
 */
package com.lib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * clearFragmentStack(Class, Bundle) pops down to the target fragment, which gets the bundle and
 * keeps its view (it is not bound again).
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentStackTest {
    /**
     * An id chosen for the container view that holds the fragments.
     */
    private static final int CONTAINER = 0x7f0affff;

    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }
    }

    public static class Target extends BaseFragment {
        Bundle update;
        /**
         * Counts onBindData calls so the test can show that uncovering Target does not bind it
         * again.
         */
        int binds;

        @Override
        public void onBindData() {
            binds++;
        }

        @Override
        public void onUpdateFragment(Bundle data) {
            update = data;
        }
    }

    public static class Pushed extends BaseFragment {
    }

    @Test
    public void clearFragmentStackHandsTheBundleToTheUncoveredTarget() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Target target = new Target();
        Pushed first = new Pushed(), second = new Pushed();
        // The root fragment is shown first; idling the looper runs the pending transaction.
        FragmentStack.show(host.getSupportFragmentManager(), CONTAINER, new Pushed(), false);
        shadowOf(Looper.getMainLooper()).idle();
        // Each pass switches from the current top fragment to the next, leaving the root, Target,
        // first and second stacked in that order.
        for (BaseFragment next : new BaseFragment[]{target, first, second}) {
            ((BaseFragment) host.getSupportFragmentManager().findFragmentById(CONTAINER)).switchFragment(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bundle data = new Bundle();
        second.clearFragmentStack(Target.class, data);

        assertSame(target, target.getCurrentFragment());
        assertSame(data, target.update);
        // Target was bound once when first shown and not again when it was uncovered.
        assertEquals(1, target.binds);
        // After first and second are popped, one back-stack entry remains.
        assertEquals(1, host.getSupportFragmentManager().getBackStackEntryCount());
    }
}

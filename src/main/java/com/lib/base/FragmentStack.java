package com.lib.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The fragment stack of one container. The first fragment shown (or one shown as root) replaces
 * everything and has no back-stack entry; every later one is added on top, hiding the one under
 * it, with an entry named after its class. A pop therefore uncovers the previous fragment as it
 * was, and a bundle handed to a pop goes to the uncovered fragment's onUpdateFragment.
 */
public final class FragmentStack {
    private static final Map<FragmentManager, Boolean> SLIDE = new WeakHashMap<>();

    private FragmentStack() {
    }

    public static void setSlide(FragmentManager fm, boolean slide) {
        SLIDE.put(fm, slide);
    }

    public static void show(FragmentManager fm, int containerId, Fragment fragment, boolean asRoot) {
        String tag = fragment.getClass().getName();
        Fragment top = fm.findFragmentById(containerId);
        if (asRoot && !fm.isStateSaved()) {
            popAll(fm);
        }
        FragmentTransaction transaction = fm.beginTransaction();
        if (asRoot || top == null) {
            transaction.replace(containerId, fragment, tag);
        } else {
            if (Boolean.TRUE.equals(SLIDE.get(fm))) {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }
            transaction.hide(top).add(containerId, fragment, tag).addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Pops one fragment; false when only the root is left (nothing popped).
     */
    public static boolean back(FragmentManager fm, int containerId, Bundle data) {
        if (fm.getBackStackEntryCount() == 0) {
            return false;
        }
        if (!fm.isStateSaved()) {
            fm.popBackStackImmediate();
            update(fm, containerId, data);
        }
        return true;
    }

    /**
     * Pops down to the newest fragment of the target class, or to the root when none is stacked.
     */
    public static void clear(FragmentManager fm, int containerId, Class<? extends Fragment> target, Bundle data) {
        if (fm.isStateSaved()) {
            return;
        }
        while (fm.getBackStackEntryCount() > 0 && !target.isInstance(fm.findFragmentById(containerId))) {
            fm.popBackStackImmediate();
        }
        update(fm, containerId, data);
    }

    public static void popAll(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private static void update(FragmentManager fm, int containerId, Bundle data) {
        Fragment top = fm.findFragmentById(containerId);
        if (data != null && top instanceof BaseFragment) {
            ((BaseFragment) top).onUpdateFragment(data);
        }
    }
}

/*
 * Checks that a soft-keyboard listener added through a fragment reacts to the window's global
 * layout passes only while the fragment is attached. A KnowledgeFragment is added to a plain
 * FragmentActivity, a listener records each visible flag, and layout passes are fired straight
 * from the decor view's ViewTreeObserver before and after the fragment is removed.
 */
package com.quanoto.gjbd.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.quanoto.gjbd.AppTest;
import com.quanoto.gjbd.fragment.KnowledgeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class ProjectBaseFragmentTest extends AppTest {
    @Test
    public void keyboardListenerHearsTheWindowOnlyWhileItsFragmentLives() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        KnowledgeFragment fragment = new KnowledgeFragment();
        Bundle arguments = new Bundle();
        // KnowledgeFragment gets a classificationid argument before it is added.
        arguments.putString("classificationid", "zhengzhi");
        fragment.setArguments(arguments);
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<Boolean> heard = new ArrayList<>();
        fragment.addOnSoftKeyBoardVisibleListener(activity, (visible, height) -> heard.add(visible));
        ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();

        // Forcing the last known state to visible makes the next layout pass differ from it, so
        // the listener is called and reports false.
        fragment.isVisiableForLast = true;
        observer.dispatchOnGlobalLayout();
        assertEquals(List.of(false), heard);
        // After removal the same forced state and layout pass add nothing, so the window listener
        // no longer reaches this fragment.
        manager.beginTransaction().remove(fragment).commitNow();
        fragment.isVisiableForLast = true;
        observer.dispatchOnGlobalLayout();
        assertEquals(List.of(false), heard);
    }
}

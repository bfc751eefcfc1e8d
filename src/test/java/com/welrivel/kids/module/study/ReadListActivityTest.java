/*
 * Robolectric tests for ReadListActivity, the top-level grid of picture books, run as logged-in
 * user 13800000001. cell finds a laid-out grid child by its name text. opened removes the next
 * started intent, checks that it targets ReadActivity, and returns its "training_list" extra. The
 * first test checks the grid's layout and what each kind of cell opens. The second passes an empty
 * result straight to getTrainingListSucc and checks the toast and the 3 s close.
 */
package com.welrivel.kids.module.study;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.net.model.Training;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadListActivityTest {

    @Before
    public void setUp() {
        TestEnv.logout();
        TestEnv.login("13800000001");
    }

    private static View cell(RecyclerView list, String name) {
        // Only laid-out children are searched, which is enough for a four-cell grid.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (name.equals(((TextView) v.findViewById(R.id.name)).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no cell " + name);
    }

    @SuppressWarnings("unchecked")
    private static List<Training> opened() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), next.getComponent().getClassName());
        // The list is read under the key "training_list", and the test fails with a
        // ClassCastException if that extra is not a List.
        return (List<Training>) next.getSerializableExtra("training_list");
    }

    /** The top level in a 4-column grid; a folder opens all its books, a single book opens alone. */
    @Test
    public void gridOpensFolderBooksOrSingleBook() {
        ReadListActivity a = Robolectric.buildActivity(ReadListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list);
        assertTrue(TestEnv.waitFor(() -> list.getChildCount() == 4));
        assertEquals("绘本", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View folder = cell(list, "Phonics Readers");
        // A folder cell shows how many items it holds, here "4个"; single-book cells hide the count
        // with GONE.
        assertEquals("4个", ((TextView) folder.findViewById(R.id.count)).getText().toString());
        assertEquals(View.VISIBLE, folder.findViewById(R.id.count).getVisibility());
        assertEquals(View.GONE, cell(list, "Brown Bear.pdf").findViewById(R.id.count).getVisibility());
        assertTrue(TestEnv.waitFor(() -> ((ImageView) folder.findViewById(R.id.image)).getDrawable() != null
                && ((ImageView) cell(list, "Brown Bear.pdf").findViewById(R.id.image)).getDrawable() != null));

        // A single book opens at once as a list of one, without a waitFor.
        cell(list, "Good Night.png").performClick();
        List<Training> single = opened();
        assertEquals(1, single.size());
        assertEquals("Good Night.png", single.get(0).getClientUserResourceFile().getFileName());

        folder.performClick();
        // Clicking a folder starts nothing right away; its books are fetched first, so the test
        // waits until an intent has been started.
        assertTrue(TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        List<Training> books = opened();
        assertEquals(4, books.size());
        for (Training t : books) {
            // Every opened book sits under the folder's tree code 005 and is a file, not a
            // subfolder.
            assertTrue(t.getClientUserResourceFile().getTreeCode().startsWith("005"));
            assertTrue(t.getClientUserResourceFile().isFile());
        }
        // Opening a folder does not replace the grid; it still shows the four top-level cells.
        assertEquals(4, list.getChildCount());
    }

    /** An empty result (top level or folder) toasts and closes the list after 3 s, opening nothing. */
    @Test
    public void emptyResultClosesAfterThreeSeconds() {
        ReadListActivity a = Robolectric.buildActivity(ReadListActivity.class).setup().get();
        assertTrue(TestEnv.waitFor(() -> ((RecyclerView) a.findViewById(R.id.list)).getChildCount() == 4));
        // The empty list is passed in as if folder 005 had returned nothing; the toast appears at
        // once and no activity is started.
        a.getTrainingListSucc(new ArrayList<>(), "005");
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // 2900 ms and then 200 ms more bracket the 3 s delay before the list closes.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(a.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(a.isFinishing());
    }
}

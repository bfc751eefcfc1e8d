/*
 * Checks BoardActivity's rank board. Tab clicks load each period, the header row sits first, then
 * one row per entry, and the user's own entry is marked. The server prints a line for each request
 * it answers, so System.out is wrapped to collect these lines, and the test counts them to prove
 * each tab loaded once. getRankSucc is also fed built lists to check the praise text and the
 * colour of each rank.
 */
package com.welrivel.kids.module.main;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrivel.kids.R;
import com.welrivel.kids.TestEnv;
import com.welrivel.kids.net.ApiClient;
import com.welrivel.kids.net.model.Rank;
import com.welrivel.kids.net.model.RankList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BoardActivityTest {

    /**
     * The original stream is kept so that tearDown can put it back and printing goes on after this
     * test.
     */
    private final PrintStream out = System.out;
    /**
     * Server threads add lines while the test thread reads them, so the list is synchronized and
     * requests reads it inside a lock.
     */
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        TestEnv.logout();
        TestEnv.login("13800000001");
        // the server prints each request it answers
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                served.add(line);
                super.println(line);
            }
        });
    }

    @After
    public void tearDown() {
        System.setOut(out);
    }

    /** DAYS on open, each tab its period once, my rank row first, my entry marked. */
    @Test
    public void tabsLoadTheirPeriodOnce() {
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class).setup().get();
        assertEquals("学习榜单", ((TextView) board.findViewById(R.id.title)).getText().toString());
        int[] tabs = {R.id.day_board, R.id.week_board, R.id.month_board, R.id.total_board};
        String[] periods = {"DAYS", "WEEK", "MONTH", "ALL"};
        // The same rows can come back for two periods, so each tab waits for a new header object
        // and not just for matching rows.
        Object[] shown = {null}; // the answer on screen: each tab waits for a newer one, not for equal rows
        for (int i = 0; i < tabs.length; i++) {
            // The test's own request is counted in the server log along with the app's one.
            RankList expected = ApiClient.getApi().getStudyRankList(periods[i], "AUDIO").blockingFirst();
            // The second click on an already selected tab must not send another request.
            board.findViewById(tabs[i]).performClick();
            board.findViewById(tabs[i]).performClick();
            assertTrue(board.findViewById(tabs[i]).isSelected());
            // The rows must hold one header plus one row per entry. The header shows minutes, for
            // example 150 seconds shows as "2m", and the user's rank number.
            assertTrue(TestEnv.waitFor(() -> header(board) != shown[0]
                    && rows(board).getAdapter().getItemCount() == expected.getRankListList().size() + 1
                    && text(rows(board).getChildAt(0), R.id.time).equals(expected.getCurrentDuration() / 60 + "m")
                    && text(rows(board).getChildAt(0), R.id.index).equals(expected.getCurrentRankNo() + "")));
            shown[0] = header(board);
            RecyclerView rows = rows(board);
            // The header takes row 0, so the entry with rank n sits at row n.
            View mine = rows.getChildAt(expected.getCurrentRankNo());
            assertEquals("小明", text(mine, R.id.nickname));
            assertTrue(mine.findViewById(R.id.info_layout).isSelected());
            // Any other row must not be marked. Row 2 is checked when the user is first, row 1
            // otherwise.
            assertFalse(rows.getChildAt(expected.getCurrentRankNo() == 1 ? 2 : 1).findViewById(R.id.info_layout).isSelected());
        }
        // the app's one and the test's own each
        assertTrue(TestEnv.waitFor(() -> requests("DAYS") == 2 && requests("WEEK") == 2 && requests("MONTH") == 2 && requests("ALL") == 2));
    }

    /** The praise by rank (top 3; above the last three; the rest) and the mark on the entry with the list's id. */
    @Test
    public void praiseByRankAndMyEntryMarked() {
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class).setup().get();
        // the screen's own DAYS answer first, so none of its requests is still on its way when the next test counts them
        assertTrue(TestEnv.waitFor(() -> header(board) != null));
        // With 10 entries: rank 3 is in the top three; ranks 4 and 7 sit above the last three;
        // rank 8 is one of the last three.
        String[] praise = {"表现非常棒", "继续努力", "继续努力", "加油加油"};
        int[] rank = {3, 4, 7, 8};
        for (int i = 0; i < rank.length; i++) {
            RankList list = new RankList();
            list.setId(77);
            list.setCurrentRankNo(rank[i]);
            list.setRankListList(new ArrayList<>());
            for (int n = 1; n <= 10; n++) {
                Rank r = new Rank();
                // Only the entry whose id equals the list's id, 77, is the user's, and its rank is
                // set to the rank under test.
                r.setId(n == rank[i] ? 77 : n);
                r.setRankNo(n);
                list.getRankListList().add(r);
            }
            board.getRankSucc(list);
            RecyclerView rows = rows(board);
            assertEquals(praise[i], text(rows.getChildAt(0), R.id.desc2));
            TextView mine = rows.getChildAt(rank[i]).findViewById(R.id.index);
            assertEquals(Color.parseColor("#FFAA44"), mine.getCurrentTextColor());
            // Rank 9 is never the user's in these cases, so it keeps the plain black colour.
            assertEquals(Color.BLACK, ((TextView) rows.getChildAt(9).findViewById(R.id.index)).getCurrentTextColor());
        }
    }

    /**
     * Counts the logged request lines for one period's AUDIO rank list.
     */
    private int requests(String period) {
        int n = 0;
        synchronized (served) {
            for (String line : served) {
                if (line.contains("rank-list?rankType=" + period + "&resourceContentType=AUDIO")) n++;
            }
        }
        return n;
    }

    /**
     * Returns the first adapter item, or null while the list is empty, so a wait can tell when a
     * new answer has arrived.
     */
    private static Object header(BoardActivity board) {
        List<?> items = ((MultiTypeAdapter) ((RecyclerView) board.findViewById(R.id.list)).getAdapter()).getItems();
        return items.isEmpty() ? null : items.get(0);
    }

    private static RecyclerView rows(BoardActivity board) {
        RecyclerView rows = board.findViewById(R.id.list);
        // The views are not laid out in this test, so the list is measured with no height limit
        // and laid out 800 wide, which creates a child view for each item before getChildAt is
        // used.
        rows.measure(0, 0);
        rows.layout(0, 0, 800, rows.getMeasuredHeight());
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

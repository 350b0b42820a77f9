package com.zentetec.freebookstore.business.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentetec.freebookstore.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.TestEnv;

/** The search screen against the book-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FbSearchActivityTest {
    private FbSearchActivity activity;

    @Before
    public void setUp() {
        // The server setting and the cleared singletons must be in place before the activity is
        // built, since the activity asks for hot words as it starts.
        TestEnv.startServer();
        TestEnv.reset();
        activity = Robolectric.buildActivity(FbSearchActivity.class).setup().get();
        assertTrue(TestEnv.idleUntil(() -> activity.mTgHot.getTags().length == 6, 5000));
    }

    @After
    public void tearDown() {
        TestEnv.startServer();
        Glide.tearDown();
    }

    @Test
    public void hotWordsRefreshToTheNextBatchAndATagSearches() {
        assertArrayEquals(new String[]{"星河剑帝", "苏小暖", "重生", "修仙", "医妃", "甜宠"}, activity.mTgHot.getTags());
        activity.mTvRefreshHot.performClick();
        assertTrue(TestEnv.idleUntil(() -> activity.mTgHot.getTags()[0].equals("都市"), 5000));

        // A tapped tag fills the input and starts a search, and exactly one book matches.
        activity.mTgHot.getChildAt(1).performClick();
        assertEquals("江湖", activity.mEtInput.getText().toString());
        assertTrue(TestEnv.idleUntil(() -> results() == 1, 5000));
    }

    @Test
    public void typingShowsSuggestions() {
        activity.mEtInput.setText("医");
        assertTrue(TestEnv.idleUntil(() -> activity.mTgHot.getTags().length == 3, 5000));
        assertArrayEquals(new String[]{"都市最强医圣", "倾城医妃", "医妃"}, activity.mTgHot.getTags());
    }

    @Test
    public void searchListsBooksOpensOneAndShowsEmptyAndError() {
        activity.mEtInput.setText("苏小暖");
        activity.mIvSearch.performClick();
        assertTrue(TestEnv.idleUntil(() -> results() == 2, 5000));
        View list = activity.mRvSearch;
        // RecyclerView creates its rows only in a layout pass, so the list is laid out at 480x800
        // first; findViewById then finds the first row's label.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("苏小暖 · 古言", ((TextView) list.findViewById(R.id.item_author_book_tv_author)).getText().toString());
        activity.mRvSearch.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FbBookInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("lieying_2004", started.getStringExtra("extra_book_id"));

        activity.mEtInput.setText("不存在的书");
        activity.mEtInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestEnv.idleUntil(() -> activity.getString(R.string.common_empty).equals(tip()), 5000));

        // Nothing is expected to answer on port 1, so the next search must end in the load-error
        // message.
        System.setProperty("freebookstore.server", "http://localhost:1/");
        activity.mIvSearch.performClick();
        assertTrue(TestEnv.idleUntil(() -> activity.getString(R.string.common_load_error).equals(tip()), 5000));
    }

    @Test
    public void emptyQueryDoesNotSearchDeleteClearsBackCloses() {
        activity.mEtInput.setText("  ");
        activity.mIvSearch.performClick();
        // A whitespace-only query starts no search, so the results area stays GONE.
        assertEquals(View.GONE, activity.mRlRefresh.getVisibility());
        activity.mEtInput.setText("重生");
        activity.mIvDelete.performClick();
        assertEquals("", activity.mEtInput.getText().toString());
        activity.mIvBack.performClick();
        assertTrue(activity.isFinishing());
    }

    private int results() {
        // Gives -1 while the results area is hidden, so a wait for a count cannot pass before
        // results are shown.
        return activity.mRlRefresh.getVisibility() == View.VISIBLE ? activity.mRvSearch.getAdapter().getItemCount() : -1;
    }

    /** The message the results area shows, if any. */
    private String tip() {
        for (int i = 0; i < activity.mRlRefresh.getChildCount(); i++) {
            View child = activity.mRlRefresh.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }
}

/*
 * Hosts three pages in one container, flPage: a tag's wallpapers, the calendar and pixel painting.
 * onCreate builds each page once and wires each bottom tab to showPage with its own index, so tab
 * i and page i share an index. showPage adds the chosen page on its first visit, shows it on later
 * visits, hides the pages already added, and commits at once. The tag bar llTag, with its More
 * link, is shown only on page 0. The More link passes the title and tag to MoreActivity through
 * static fields set just before the start.
 */
package flc.ast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.activity.MoreActivity;
import flc.ast.fragment.CalendarFragment;
import flc.ast.fragment.HomeListFragment;
import flc.ast.fragment.PixelPaintingFragment;

import gzwym.wdzt.wdztk.R;

/**
 * The start: three pages (a tag's wallpapers, the calendar, pixel painting), switched by the tabs
 * at the bottom.
 */
public class HomeActivity extends AppCompatActivity {
    /** The resource server's tag that the wallpaper page lists. */
    public static final String TAG_HASH_ID = "scenery";

    /**
     * Indexed like mTabs. showPage walks both arrays with one index, so they must keep the same
     * length.
     */
    private final Fragment[] mPages = new Fragment[3];
    private TextView[] mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are made anew below, so none is restored from the saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        ((TextView) findViewById(R.id.tvTag)).setText(R.string.home_tag_name);
        findViewById(R.id.tvMore).setOnClickListener(v -> {
            MoreActivity.sTitle = getString(R.string.home_tag_name);
            MoreActivity.sHashId = TAG_HASH_ID;
            startActivity(new Intent(this, MoreActivity.class));
        });
        mTabs = new TextView[]{findViewById(R.id.tvWallpaper), findViewById(R.id.tvCalendar),
                findViewById(R.id.tvPainting)};
        mPages[0] = HomeListFragment.newInstance(TAG_HASH_ID);
        mPages[1] = new CalendarFragment();
        mPages[2] = new PixelPaintingFragment();
        // Copied into the effectively final local page so each lambda keeps its own index, because
        // the loop variable i cannot be captured.
        for (int i = 0; i < mTabs.length; i++) {
            int page = i;
            mTabs[i].setOnClickListener(v -> showPage(page));
        }
        showPage(0);
    }

    private void showPage(int page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            mTabs[i].setSelected(i == page);
            // Only the first visit adds the page. After that it is shown again, so its view and
            // state are kept across tab switches.
            if (i == page && !mPages[i].isAdded()) {
                transaction.add(R.id.flPage, mPages[i]);
            } else if (i == page) {
                transaction.show(mPages[i]);
            } else if (mPages[i].isAdded()) {
                transaction.hide(mPages[i]);
            }
        }
        // commitNow applies the change before returning, so the tabs and pages agree as soon as
        // this returns.
        transaction.commitNow();
        findViewById(R.id.llTag).setVisibility(page == 0 ? View.VISIBLE : View.GONE);
    }
}

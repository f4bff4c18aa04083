/*
 * Walks a person search from the start screen to one archive. The start screen's tags and field
 * are checked, then a name is typed and submitted from the keyboard. Each started intent is built
 * into the next screen. The list request must carry the typed name, and the first person opens an
 * archive loaded by id vp1.
 */
package com.midarel.lingsi.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midarel.lingsi.databinding.ActivityMainPersonFileBinding;
import com.midarel.lingsi.ui.activity.MainPersonFilesActivity;
import com.midarel.lingsi.ui.activity.PersonFilesListActivity;
import com.midarel.lingsi.ui.activity.PersonalFilesActivity;
import com.midarel.lins_deploy.LinsDeployApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.PlatformServer;

/** J74: the archive tags, a name searched, one person's archive opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LinsDeployApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonArchivesTest {

    /**
     * Set before each test and stopped after it, so the request checks below see only this test's
     * traffic.
     */
    private PlatformServer server;

    @Before
    public void startServer() throws Exception {
        server = LifeTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void searchesANameAndOpensTheArchive() throws Exception {
        MainPersonFilesActivity main = Robolectric.buildActivity(MainPersonFilesActivity.class).setup().get();
        ActivityMainPersonFileBinding bind = main.getMBind();
        // The tags come from the server, so the wait is on two of them before the search start is
        // checked.
        LifeTestSupport.idleUntil(() -> bind.rvTags.getAdapter().getItemCount() == 2);
        assertEquals(2, bind.rvTags.getAdapter().getItemCount());
        LifeTestSupport.assertSearchStartShown(bind.getRoot(), bind.rvTags, bind.ivPhoto, bind.etSearch, "Person name", bind.tvExit);

        bind.etSearch.setText("Liu");
        // The check runs right after setText, so the clear icon must appear as soon as the field
        // has text.
        LifeTestSupport.assertShown(bind.ivClear);
        // onEditorAction with IME_ACTION_SEARCH plays the keyboard's search key, which is the
        // submit path this test uses.
        bind.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertNotNull("the search opened nothing", toList);
        assertEquals(PersonFilesListActivity.class.getName(), toList.getComponent().getClassName());
        // Cancel is tapped only after the list intent has been taken, so finishing the start
        // screen cannot hide a missing search intent.
        LifeTestSupport.tap(bind.tvExit);
        assertTrue("Cancel left the search open", main.isFinishing());
        // The typed text reaches the list screen through this extra, and the server through the
        // search query parameter below.
        assertEquals("Liu", toList.getStringExtra("extra_search_key"));

        PersonFilesListActivity listScreen = Robolectric.buildActivity(PersonFilesListActivity.class, toList).setup().get();
        RecyclerView list = listScreen.getMBind().personFilesRv;
        LifeTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        LifeTestSupport.advance(100);
        LifeTestSupport.assertShown(list.getChildAt(0));
        LifeTestSupport.assertShown(list.getChildAt(1));
        // The list request's search parameter must equal "Liu", the text typed on the start
        // screen.
        assertEquals("Liu", LifeTestSupport.last(server, "GET digitalProperty/v1/personnelFiles").query.get("search"));
        LifeTestSupport.tap(list.getChildAt(0));
        Intent toArchive = shadowOf(listScreen).getNextStartedActivity();
        assertNotNull("the person opened nothing", toArchive);
        assertEquals(PersonalFilesActivity.class.getName(), toArchive.getComponent().getClassName());
        // vp1 is the first person's id, and it is the id that appears in the archive's request
        // path below.
        assertEquals("vp1", toArchive.getStringExtra("extra_person_id"));

        PersonalFilesActivity archive = Robolectric.buildActivity(PersonalFilesActivity.class, toArchive).setup().get();
        TextView name = archive.getMBind().includePersonnelFilesTop.tvName;
        // The name is filled after the archive request returns, so the test waits on the text
        // before checking which request was made.
        LifeTestSupport.idleUntil(() -> "Liu Yang".contentEquals(name.getText()));
        assertTrue(LifeTestSupport.received(server, "GET mobile/v1/mobile/personnelFiles/fromVirtual/vp1"));
        LifeTestSupport.assertShown(name);
        assertEquals("Liu Yang", name.getText().toString());
    }
}

package com.ralbevel;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevel.models.OnlineNews;
import com.ralbevel.online.takip.tracker.R;
import com.ralbevel.ui.AskActivity;
import com.ralbevel.ui.NewsActivity;
import com.ralbevel.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class InfoScreensTest extends AppTest {

    @Test
    public void newsListsTheGlobalItemsAndTheOnesAddedLater() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        idle();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        OnlineNews item = new OnlineNews();
        item.title = "Fresh";
        write("newsglobal/-N0003", item);
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void turkishReadsTheTurkishNewsAndHowTo() {
        PreferencesUtils.setFirstInstall(RuntimeEnvironment.getApplication(), SERVER_TIME);
        PreferencesUtils.setLanguage(RuntimeEnvironment.getApplication(), "tr");
        OnlineNews item = new OnlineNews();
        item.title = "Taze";
        write("news/-N0003", item);
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        idle();
        assertEquals(3, news.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());

        AskActivity ask = Robolectric.buildActivity(AskActivity.class).setup().get();
        idle();
        assertEquals("Nasıl kullanılır?", ask.<TextView>findViewById(R.id.text_title).getText().toString());
    }

    @Test
    public void howToShowsTheGlobalText() {
        AskActivity ask = Robolectric.buildActivity(AskActivity.class).setup().get();
        idle();
        assertEquals("How to use", ask.<TextView>findViewById(R.id.text_title).getText().toString());
        assertEquals(read("informationglobal/info/content"), ask.<TextView>findViewById(R.id.text_content).getText().toString());
    }
}

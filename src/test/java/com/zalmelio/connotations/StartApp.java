/*
 * Starts the app from its launcher as the tests do, then prints to standard output what the main
 * screen shows. It prints the bottom tab labels, the home pager's page titles, the live room names
 * on the first page, and the post texts on the second page after a refresh. Before each read it
 * runs the main looper with Host.waitUntil until the texts have appeared, because the app receives
 * its answers on that looper.
 */
package com.zalmelio.connotations;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.connotations.android.launch.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The start command of the README (not a test: surefire's includes skip it): the app started from
 * its launcher under Robolectric, against the replacements on loopback, printing what it shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Drops MockWebServer's info-level log lines so they do not mix with the printed lines.
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        Launcher launcher = new Launcher();
        launcher.savedUser("reader", "secret1");
        launcher.post("第一条：今天的猫很可爱");
        MainActivity main = launcher.launch();
        ViewGroup tabs = main.findViewById(R.id.bottom_layout);
        TabLayout pages = main.findViewById(R.id.tab_layout);
        // Waits until the first home page shows at least one room name, which means the live list
        // has arrived.
        Host.waitUntil(() -> !texts(Launcher.homePage(main).getView(), R.id.tvNickName).isEmpty());
        print("Main screen, tabs", texts(tabs, R.id.itemText));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pages.getTabCount(); i++) titles.add(String.valueOf(pages.getTabAt(i).getText()));
        print("Home, pages", titles);
        print("Home, " + titles.get(0) + " (live rooms)", texts(Launcher.homePage(main).getView(), R.id.tvNickName));
        // Switches to the second page and presses refresh, then waits until at least one post text
        // shows, such as the post made before launch.
        pages.getTabAt(1).select();
        main.findViewById(R.id.ivRefresh).performClick();
        Host.waitUntil(() -> !texts(Launcher.homePage(main).getView(), R.id.tvContent).isEmpty());
        print("Home, " + titles.get(1) + " (feed)", texts(Launcher.homePage(main).getView(), R.id.tvContent));
        launcher.stop();
    }

    private static void print(String what, List<String> shown) {
        System.out.println("== " + what + ": " + String.join(" | ", shown));
    }

    /**
     * Goes depth-first through the tree, collecting in order the text of each TextView with the
     * given id, and returns an empty list if there is none. Unlike Host.text, it does not check
     * whether a view is shown.
     */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == id && view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        return texts;
    }
}

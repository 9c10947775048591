/*
 * Checks ChatMessageBuilder, a fluent builder that appends icon spans, a clickable name and
 * coloured text to a single SpannableStringBuilder. Icons occupy placeholder words in the plain
 * text, each followed by a space. Some icons arrive later; when they do, the builder rebuilds the
 * text and passes it to the callback set through setBuilderCallback.
 */
package com.galmeto.meshow.room.chat.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.galmeto.kkcommon.room.chat.ChatImageSpan;
import com.zalmelio.connotations.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import server.live.LiveSdkServer;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageBuilderTest {
    private LiveSdkServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.liveSdk();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void buildsOneLineFromIconsANameAndText() {
        List<Long> clicked = new ArrayList<>();
        // The lambdas are Kotlin function types, so each one must return Unit.INSTANCE.
        SpannableStringBuilder line = new ChatMessageBuilder()
                .addStealthIcon()
                .addActorLevel(3)
                .addNobilityIcon(2)
                .addIdentIcon(2, 100004)
                .addIdentIcon(6, 0)
                .appendClickable(42L, "小明", null, id -> {
                    clicked.add(id);
                    return Unit.INSTANCE;
                })
                .appendColored("：你好", Color.YELLOW)
                .getText();

        // Five icon calls produce only four placeholder words and four image spans, so one of the
        // two addIdentIcon calls adds nothing.
        assertEquals("isMys actorLv reCharge ident 小明：你好", line.toString());
        assertEquals(4, line.getSpans(0, line.length(), ChatImageSpan.class).length);
        ChatMessageBuilder.ClickableLongSpan[] names = line.getSpans(0, line.length(), ChatMessageBuilder.ClickableLongSpan.class);
        // The clickable span starts exactly at the name, not at the icons in front of it.
        assertEquals(line.toString().indexOf("小明"), line.getSpanStart(names[0]));
        names[0].onClick(new View(RuntimeEnvironment.getApplication()));
        // Clicking the span passes back the id given to appendClickable, 42 here.
        assertEquals(42L, (long) clicked.get(0));
    }

    @Test
    public void lateIconsRebuildTheLine() throws Exception {
        List<String> built = new ArrayList<>();
        ChatMessageBuilder builder = new ChatMessageBuilder().setBuilderCallback(text -> {
            built.add(text.toString());
            return Unit.INSTANCE;
        });
        builder.appendText("送出").addGift(7).addRichLevel(5, 0);
        // Right after the calls only the plain text is there, because the gift and rich-level
        // icons are loaded asynchronously.
        assertEquals("送出", builder.getText().toString());
        Host.waitUntil(() -> builder.getText().toString().equals("送出giftrich"));
        // The rebuild must also be reported to the callback, not just stored in the builder.
        assertTrue(built.contains("送出giftrich"));
    }
}

/*
 * Robolectric tests that sign up a fresh host, start a broadcast from the launcher and open the
 * dice, roulette and poll from the room's play center. Each test then checks that the server's
 * record of the room matches what the UI shows. startRoom stores the activity controller in a
 * field, and closeTheApp uses it after each test to log out and tear the activity down. The server
 * is shared by the whole class: it is started once before the first test and stopped after the
 * last. Because the looper is paused, every action is followed by Phone.settle so queued work and
 * server replies get to run.
 */
package com.obbetra.bora.ui.playcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.main.start.HostLogin;
import com.obbetra.bora.ui.playcenter.dice.DiceView;
import com.obbetra.bora.ui.roulette.RouletteView;

import app.playcenter.RouletteOptionAdapter;

import app.playcenter.dice.state.DiceFace;

import standin.server.StandInServer;
import standin.server.State;

/**
 * The play center's games in a room the user hosts, from the launcher: roll the dice, spin the
 * roulette, vote on a poll, close and delete it. Results are the stand-in server's.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayCenterJobsTest {
    /**
     * Shared by every test in the class; each test signs up a different email and reads its own
     * room by the id its fragment entered with.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Phone.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Set by startRoom; it stays null when a test fails before launching, which closeTheApp checks
     * first.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeTheApp() {
        if (controller == null) return;
        // Logging out while the activity is still alive means the next test's sign-up does not
        // find an earlier session.
        if (LoginManager.INSTANCE.getLoggedIn()) {
            Phone.logOut(controller.get());
        }
        controller.pause().stop().destroy();
        // Lets the destroy callbacks queued on the paused looper run before the next test.
        Phone.settle(500);
    }

    @Test
    public void theHostRollsTheDiceAndSeesTheServersScore() {
        LiveRoomFragment live = startRoom("dice1@example.test");
        openFromPlayCenter(live, "Dice");
        DiceOptionDialogFragment dice = (DiceOptionDialogFragment) live.getChildFragmentManager().findFragmentByTag("DiceOptionDialogFragment");
        // The assertion below expects exactly two scores, which depends on this two-dice choice.
        tap(dice.binding.rightView.getRoot()); // two dice
        tap(dice.binding.fee.cancelButton); // the title bar's OK
        // Gives the dice set-up time to reach the server and the dice view time to appear in the
        // room.
        Phone.settle(1500);

        DiceView view = live.requireView().findViewById(R.id.dice_view);
        View play = view.getBinding().playButton;
        assertEquals("the host gets the play button", View.VISIBLE, play.getVisibility());
        tap(play);
        // A long settle, so the roll request, the server's reply and the dice view's update have
        // all run before the faces are read.
        Phone.settle(8000);

        // Read after the roll, so lastScores holds the server's result, not an earlier one.
        State.Room room = room(live);
        assertNotNull("the server rolled", room.dice);
        java.util.List<Integer> scores = room.dice.lastScores;
        assertEquals(2, scores.size());
        // face() turns each server score into its DiceFace image resource, and the shadow reports
        // which resource the shown drawable came from; a score of 3 must show the image of the
        // DiceFace whose value is 3.
        assertEquals(face(scores.get(0)), shadowOf(view.getBinding().leftIcon.getDrawable()).getCreatedFromResId());
        assertEquals(face(scores.get(1)), shadowOf(view.getBinding().rightIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, for the chat line's wrap
    public void theHostSpinsTheRouletteAndSeesTheServersWinner() {
        LiveRoomFragment live = startRoom("roulette.spinner1@example.test"); // a long chat line
        openFromPlayCenter(live, "Roulette");
        RouletteOptionDialogFragment options = (RouletteOptionDialogFragment) live.getChildFragmentManager().findFragmentByTag("RouletteOptionDialogFragment");
        assertNotNull("the roulette set-up opens", options);
        // The set-up opens with one option row at position 0; tapping the container adds a second
        // row, and the settle lets the list lay it out before position 1 is looked up.
        rouletteOption(options, 0).setText("Tea");
        tap(options.binding.container); // add an option
        Phone.settle(500);
        rouletteOption(options, 1).setText("Coffee");
        tap(options.binding.includedLayout.cancelButton); // the title bar's OK
        Phone.settle(1500);
        State.Room room = room(live);
        assertNotNull("the server holds the roulette", room.roulette);
        // Options reach the server in row order: Tea first, then Coffee.
        assertEquals(java.util.Arrays.asList("Tea", "Coffee"), room.roulette.options);

        RouletteView wheel = live.requireView().findViewById(R.id.roulette_view);
        assertEquals("the host gets the play button", View.VISIBLE, wheel.binding.playButton.getVisibility());
        tap(wheel.binding.playButton);
        Phone.settle(10000);

        // room is the object fetched before the spin; its roulette field is read again here, so
        // the spin's result is visible without looking the room up again.
        assertNotNull("the server spun", room.roulette.lastWinner);
        assertEquals(room.roulette.lastWinner, wheel.binding.winOptionText.getText().toString());
        // findText needs an exact match, so the chat line must be the spinner's email, this fixed
        // phrase and the winner with nothing else.
        View line = findText(live.requireView().findViewById(R.id.list_view), "roulette.spinner1@example.test spun the roulette: " + room.roulette.lastWinner);
        // A right edge within the parent's width means the long line wrapped instead of running
        // past its row; this needs the native graphics mode set on the test.
        assertEquals("the long chat line wraps inside its row", true, line.getRight() <= ((View) line.getParent()).getWidth());
    }

    @Test
    public void theHostVotesInThePollAndTheServerCountsTheVote() {
        LiveRoomFragment live = startRoom("poll1@example.test");
        createPoll(live);
        voteFruit(live);
        // Counts follow the options' creation order, Chips then Fruit, so the single vote shows as
        // [0, 1].
        assertEquals("Fruit got the vote", java.util.Arrays.asList(0, 1), room(live).poll.counts);
    }

    @Test
    public void theHostClosesAVotedPollThenDeletesIt() {
        LiveRoomFragment live = startRoom("poll2@example.test");
        createPoll(live);
        voteFruit(live);
        // The host tapping the poll's question closes the poll.
        tap(live.requireView().findViewById(R.id.poll_view).findViewById(R.id.question_view)); // close
        Phone.settle(1500);
        assertEquals("the poll is closed", true, room(live).poll.closed);
        assertEquals("its count stays", java.util.Arrays.asList(0, 1), room(live).poll.counts);
        // shows() counts every shown text view containing the text, so expecting exactly 1 catches
        // a result line added twice.
        assertEquals("the result shows once in the room", 1, shows(live.requireView().findViewById(R.id.list_view), "\"Fruit\" got the most votes"));
        assertEquals("the poll's line shows once, with the player's name", 1, shows(live.requireView().findViewById(R.id.list_view), "poll2@example.test started a poll."));

        tap(live.requireView().findViewById(R.id.seed_button)); // stop the play item
        Phone.settle(1500);
        // Stopping the play item removes the poll from the server's room completely.
        assertNull("the poll is deleted", room(live).poll);
    }

    @Test
    public void aPollNobodyVotedInIsDeletedWhenClosed() {
        LiveRoomFragment live = startRoom("poll3@example.test");
        createPoll(live);
        tap(live.requireView().findViewById(R.id.poll_view).findViewById(R.id.question_view)); // close
        Phone.settle(1500);
        // Unlike the voted poll, a poll with no votes is gone from the server as soon as it is
        // closed.
        assertNull(room(live).poll);
    }

    /** In the room's poll, the option "Fruit" then the vote button. */
    private static void voteFruit(LiveRoomFragment live) {
        // Position 1 is Fruit because createPoll fills Chips at 0 and Fruit at 1; the short settle
        // lets the selection register before the result button sends the vote.
        View pollView = live.requireView().findViewById(R.id.poll_view);
        androidx.recyclerview.widget.RecyclerView options = pollView.findViewById(R.id.option_list);
        tap(options.findViewHolderForAdapterPosition(1).itemView);
        Phone.settle(300);
        tap(pollView.findViewById(R.id.result_view));
        Phone.settle(1500);
    }

    /** The host's poll "Best snack?" (Chips, Fruit) from the play center. */
    private void createPoll(LiveRoomFragment live) {
        openFromPlayCenter(live, "Poll");
        com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment poll = (com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment)
                live.getChildFragmentManager().findFragmentByTag("PollOptionDialogFragment");
        // The question goes into the dialog's searchInput field; the two option rows are filled by
        // adapter position next.
        poll.binding.searchInput.setText("Best snack?");
        ((android.widget.EditText) poll.binding.optionList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.option_input)).setText("Chips");
        ((android.widget.EditText) poll.binding.optionList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.option_input)).setText("Fruit");
        tap(poll.binding.titleLayout.cancelButton); // the title bar's OK
        Phone.settle(1500);
        // Failing here shows that creation never reached the server, before later steps fail for a
        // less clear reason.
        assertNotNull("the server holds the poll", room(live).poll);
    }

    private static android.widget.EditText rouletteOption(RouletteOptionDialogFragment options, int index) {
        // Returns the row's input field; findViewHolderForAdapterPosition gives null for a row not
        // yet laid out, which is why callers settle after adding a row.
        return ((RouletteOptionAdapter.RouletteOptionViewHolder) options.binding.optionList.findViewHolderForAdapterPosition(index)).binding.inputView;
    }

    private static int face(int score) {
        // A linear search over every DiceFace; a score that no face has fails the test with that
        // score as the message.
        for (DiceFace f : DiceFace.values()) if (f.value == score) return f.imageRes;
        throw new AssertionError(score);
    }

    private State.Room room(LiveRoomFragment live) {
        // Looks the room up in the server's live state by the room id the fragment entered with.
        return server.state().room(live.getEnterRoomInfo().roomInfo.getRoomId());
    }

    /** Signs a new host up, starts the app and a broadcast from the start-live screen; the room entered. */
    private LiveRoomFragment startRoom(String email) {
        HostLogin.signUp(email, "Host");
        // The launcher intent starts the app as a tap on its home-screen icon would.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Phone.granted();
        // setup() takes the activity through create, start and resume; the controller is kept for
        // closeTheApp.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Phone.settle(2000);
        MainActivity activity = controller.get();
        tap(activity.findViewById(R.id.close_button)); // the main frame's start-live button
        Phone.settle(1000);
        tap(activity.findViewById(R.id.host_button));
        Phone.settle(3000);
        // Returns the first LiveRoomFragment among the activity's fragments; the AssertionError
        // means the host never got into a room.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveRoomFragment) return (LiveRoomFragment) f;
        }
        throw new AssertionError("the room is entered");
    }

    /** The play center from the room's button, then one of its items. */
    private static void openFromPlayCenter(LiveRoomFragment live, String item) {
        tap(live.requireView().findViewById(R.id.play_center_button));
        Phone.settle(1500);
        PlayCenterDialogFragment center = null;
        // If more than one PlayCenterDialogFragment is present, the last one in the list is used.
        for (Fragment f : live.getChildFragmentManager().getFragments()) {
            if (f instanceof PlayCenterDialogFragment) center = (PlayCenterDialogFragment) f;
        }
        assertNotNull("the play center opens", center);
        // The item is matched by its exact label anywhere in the dialog window's view tree.
        tap(findText(center.requireDialog().getWindow().getDecorView(), item));
        Phone.settle(1500);
    }

    private static View findText(View view, String text) {
        // Depth-first, returning the first exact match in child order; unlike shows() and
        // TeamTest's textIn, hidden views also match.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** How many shown text views hold the text. */
    private static int shows(View view, String text) {
        // A view counts 1 only when it is shown (it and all its ancestors visible) and its text
        // contains the phrase; the counts from child views are added to it.
        int n = view.isShown() && view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text) ? 1 : 0;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) n += shows(((android.view.ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    private static void tap(View view) {
        assertNotNull(view);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
    }
}

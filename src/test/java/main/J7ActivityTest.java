package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class J7ActivityTest
{
    /** Starts the activity that the manifest's launcher intent resolves to, as the host does. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // Resolves the activity the way the launcher would: by ACTION_MAIN and CATEGORY_LAUNCHER,
        // limited to this package. If the manifest declares no launcher activity, info is null and
        // the next lines throw.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        // Sets the resolved component on the intent, so the started activity gets the same
        // explicit intent the launcher would send.
        intent.setClassName(context, info.activityInfo.name);
        // asSubclass throws ClassCastException if the resolved class is not an Activity; setup()
        // drives the activity through create, start, resume and visible before returning.
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup();
    }

    /**
     * The cast fails if the launcher activity is not J7Activity, which the first test checks
     * directly.
     */
    static J7Activity game() throws ClassNotFoundException {
        return (J7Activity) launch().get();
    }

    /** Every log line so far, as "tag: message". */
    static String log() {
        StringBuilder lines = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            lines.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return lines.toString();
    }

    /**
     * Runs every task queued on the main looper; Robolectric leaves posted work unrun until the
     * looper is idled.
     */
    static void turnLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAndStopInitAndReleaseTheSdk() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        assertTrue(controller.get() instanceof J7Activity);
        // init is logged during setup(); destroy appears only after controller.destroy().
        assertTrue(log().contains("Matrix: init main.J7Activity\n"));
        assertFalse(log().contains("Matrix: destroy"));
        controller.destroy();
        assertTrue(log().contains("Matrix: destroy main.J7Activity\n"));
    }

    @Test
    public void loginRunsOnALaterPassOfTheLooper() throws Exception {
        J7Activity game = game();
        game.startLogin();
        // Just after startLogin nothing has run yet; LoginHandle shows only once the looper turns.
        assertFalse(log().contains("LoginHandle"));
        turnLooper();
        assertTrue(log().contains("SdkUserBaseActivity: LoginHandle\n"));
    }

    @Test
    public void switchAccountRunsOnALaterPassOfTheLooper() throws Exception {
        J7Activity game = game();
        game.startSwitch();
        assertFalse(log().contains("SwitchAccountHandle"));
        turnLooper();
        assertTrue(log().contains("SdkUserBaseActivity: SwitchAccountHandle\n"));
    }

    @Test
    public void exitGameAndBackHandleQuit() throws Exception {
        J7Activity game = game();
        game.startExitGame();
        // startExitGame posts the quit, so the activity is still running until the looper turns.
        assertFalse(game.isFinishing());
        turnLooper();
        assertTrue(game.isFinishing());
        assertTrue(log().contains("SdkUserBaseActivity: doSdkQuit true\n"));

        // A second launch gives a fresh activity, because the first is already finishing;
        // BackHandle finishes it with no looper turn.
        J7Activity other = game();
        other.BackHandle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void backKeyIsConsumedAndQuitsOtherKeysGoToTheBase() throws Exception {
        J7Activity game = game();
        // Volume up falls through to the base, which returns false and does not finish; back
        // returns true and quits at once.
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(game.isFinishing());
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(game.isFinishing());
        assertTrue(log().contains("SdkUserBaseActivity: doSdkQuit true\n"));
    }

    @Test
    public void setQidSetsTheUserIdAndCallbackAndTellsTheGame() throws Exception {
        J7Activity game = game();
        game.SetQid("123", "cb");
        // The message joins its parts with no separator: "qid" + "123" + "callBack:" + "cb".
        assertTrue(log().contains("SdkUserBaseActivity: sendMessage qid123callBack:cb\n"));
        game.Pay("6", 10, "gold", "order-1", "extra");
        assertTrue(log().contains("doSdkPay id:123 callBack:cb "));
    }

    @Test
    public void payForwardsTheArgumentsUnchangedAndIsAnsweredUnpaid() throws Exception {
        J7Activity game = game();
        game.Pay("6", 10, "gold", "order-1", "extra");
        // With no SetQid first, the id and callback print as "null" through string concatenation;
        // the "true" is the stub's landscape flag.
        assertTrue(log().contains("doSdkPay id:null callBack:null true 6 10 gold order-1 extra\n"));
        assertTrue(log().contains("SdkUserBaseActivity: sendMessage pay unpaid:order-1\n"));
    }

    @Test
    public void payEchoShowsTheArgumentsInALongToast() throws Exception {
        J7Activity game = game();
        game.Pay2("6", "10", "gold", "order-1", "extra");
        // Pay2 and Pay3 only show a long toast whose labels and values are joined with no spaces;
        // they never reach doSdkPay.
        assertEquals("strAmount:6exchangeRatio10goodNamegoldstrOrderIdorder-1infoextra", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        game.Pay3("6");
        assertEquals("strAmount:6", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertFalse(log().contains("doSdkPay"));
    }

    @Test
    public void dispatchOfOtherCodesReachesNoSdkCall() throws Exception {
        J7Activity game = game();
        // Clears the launch's lines, so only lines from the calls below could match.
        ShadowLog.clear();
        for (int code : new int[] {0, 3, 4, 6, 7, 8, 9, 10, -1}) {
            game.startApi(code);
        }
        game.startUserAccount();
        game.startPay("s", "app", 6, "CNY", "desc", "role", "server", "id", "0", "1", "2", "party");
        turnLooper();
        assertFalse(log().contains("SdkUserBaseActivity"));
        assertFalse(game.isFinishing());
    }

    @Test
    public void unityPlayerActivityStarts() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(context, "main.J7Activity2");
        // Checks that the manifest declares main.J7Activity2, since resolving an explicit intent
        // succeeds only for a declared component.
        assertEquals("main.J7Activity2", context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        J7Activity2 player = Robolectric.buildActivity(J7Activity2.class, intent).setup().get();
        assertFalse(player.isFinishing());
        assertFalse(player.isDestroyed());
    }
}

package main;

import static main.J7ActivityTest.launch;
import static main.J7ActivityTest.log;
import static main.J7ActivityTest.turnLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the host launches the game's activity and the game's scripts, which Unity would run,
 * call it. Run with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
    @Test
    public void run() throws Exception {
        ActivityController<?> controller = launch();
        J7Activity game = (J7Activity) controller.get();
        game.startLogin();
        turnLooper();
        game.SetQid("123", "cb");
        game.Pay("6", 10, "gold", "order-1", "extra");
        game.startSwitch();
        turnLooper();
        game.Pay3("6");
        game.startExitGame();
        turnLooper();
        printGameLines();
        System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("finishing: " + game.isFinishing());
        ShadowLog.clear();
        controller.destroy();
        printGameLines();
    }

    /** The lines of the game's activity and the stand-ins, leaving out the host's own. */
    static void printGameLines() {
        for (String line : log().split("\n")) {
            if (line.matches("(J7Activity|Matrix|SdkUserBaseActivity): .*")) {
                System.out.println(line);
            }
        }
    }
}
